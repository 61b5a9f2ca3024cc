package com.norvino.xcbstudent;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test support: the one stubs/server of the test JVM (127.0.0.1, ports 80, 90, 100), and waiting for replies. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    /** The running server, started on first use; its store is shared by all tests of the JVM. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(80, 90, 100);
            server.start();
        }
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper (where Volley delivers) until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
