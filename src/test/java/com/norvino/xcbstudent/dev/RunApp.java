package com.norvino.xcbstudent.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Plain main(): starts stubs/server as its own process, then the app's LAUNCHER activity through JUnit
 * (Robolectric only starts from a JUnit runner), then stops the server.
 * Run: mvn -q test-compile exec:exec
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        Process server = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "stubserver.StubServer")
                .inheritIO().start();
        Thread.sleep(1500);
        Result r;
        try {
            r = new JUnitCore().run(Request.aClass(Class.forName(args.length > 0 ? args[0] : LaunchApp.class.getName())));
        } finally {
            server.destroy();
        }
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.println((r.getRunCount() - r.getFailureCount()) + " passed, " + r.getFailureCount() + " failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
