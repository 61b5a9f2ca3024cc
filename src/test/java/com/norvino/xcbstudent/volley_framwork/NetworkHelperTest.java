/*
 * Sends GetServiceTimeRequest through the app's Volley path and records what reaches its
 * UIDataListener: data goes into bean and error codes into errorCode. One test uses the stub
 * backend's service-time endpoint. The other runs a local HttpServer on a free port and shows that
 * a JSON error code, a non-JSON body and a refused connection each arrive as an error code.
 */
package com.norvino.xcbstudent.volley_framwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.comm.ServiceTimeBean;
import com.norvino.xcbstudent.ui.dataRequest.GetServiceTimeRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;

/** The request path every screen uses: a first-commit request class through NetworkHelper and Volley. */
@RunWith(RobolectricTestRunner.class)
public class NetworkHelperTest {
    /**
     * Written by the listener and read by the tests. JUnit makes a new instance per test, so both
     * fields start null.
     */
    private ServiceTimeBean bean;
    private Integer errorCode;

    private GetServiceTimeRequest request() {
        GetServiceTimeRequest request = new GetServiceTimeRequest(AppContext.getInstance());
        request.setUiDataListener(new UIDataListener<ServiceTimeBean>() {
            @Override
            public void onDataChanged(ServiceTimeBean data) {
                bean = data;
            }

            @Override
            public void onErrorHappened(int code, String msg) {
                errorCode = code;
            }
        });
        return request;
    }

    @Test
    public void serverTimeIsParsed() throws Exception {
        Backend.server();
        request().sendGETRequest(SystemParams.GET_SERVICE_TIME, null);
        // Either callback ends the wait, so an error shows up at assertNull rather than as a wait
        // for a bean that never comes.
        Backend.await(() -> bean != null || errorCode != null);
        assertNull(errorCode);
        // The server's now string is parsed with the app's DATE_TYPE_2 pattern in the default time
        // zone and must lie within 60 s of the test's clock. A different format makes parse throw.
        long now = new SimpleDateFormat(SystemParams.DATE_TYPE_2).parse(bean.getNow()).getTime();
        assertTrue(Math.abs(now - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void errorsReachTheListenerAsTheRequestsCodes() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            // /html gets a non-JSON body and every other path a JSON body with code 7, all with
            // status 200, so the errors come from the body and not from the HTTP status.
            byte[] body = ex.getRequestURI().getPath().equals("/html") ? "<html>down</html>".getBytes()
                    : "{\"code\":7,\"msg\":\"no\"}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        String base = "http://127.0.0.1:" + other.getAddress().getPort();
        try {
            request().sendGETRequest(base + "/code", null);
            Backend.await(() -> errorCode != null);
            assertEquals(7, (int) errorCode);

            // Cleared before each request so that the next wait sees only the new callback.
            errorCode = null;
            request().sendGETRequest(base + "/html", null);
            Backend.await(() -> errorCode != null);
            // A body that is not JSON arrives as SystemParams.RESPONSE_ERROR rather than as a
            // parsed code.
            assertEquals(SystemParams.RESPONSE_ERROR, (int) errorCode);
        } finally {
            // Stopped in finally so the port is released even when an assertion fails; the next
            // request then reaches a port nothing listens on.
            other.stop(0);
        }
        errorCode = null;
        request().sendGETRequest(base + "/gone", null);
        Backend.await(() -> errorCode != null);
        // The failed connection also maps to RESPONSE_ERROR, and no request in this test produced
        // a bean.
        assertEquals(SystemParams.RESPONSE_ERROR, (int) errorCode);
        assertNull(bean);
    }
}
