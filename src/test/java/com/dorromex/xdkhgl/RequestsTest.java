/*
 * Sends requests through the app's OkGoRequest to StubServer, which is set as the proxy, and
 * checks typed answers, a server refusal and a failure to connect. Answer records whichever
 * callback fires; post waits for it by polling the main looper, returns the data or rethrows the
 * exception, and error turns that exception into its message. The one test chains its calls: a
 * code is sent, registration uses the code StubServer recorded, and login then returns the user.
 */
package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorromex.stubserver.StubServer;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.lzy.okgo.model.HttpParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;

import okhttp3.Call;
import okhttp3.Response;

/** Requests through the app's own net code to the server stand-in: typed data, a refusal, no server. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    /**
     * Stops StubServer after each test, including one that fails part way through.
     */
    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void requestsReachTheServerAndItsAnswers() throws Exception {
        // The port that start returns goes to useAsProxy, so requests to the example hosts reach
        // StubServer.
        StubServer.useAsProxy(StubServer.start(0));
        HttpParams code = new HttpParams();
        code.put("phone", "13800138000");
        code.put("type", "1");
        assertEquals(1, post("http://api.example/Api/Public/sendSmsCode", code, new Answer<LazyResponse<Object>>() { }).getStatus());
        HttpParams register = new HttpParams();
        register.put("phone", "13800138000");
        register.put("password", "secret1");
        // Registration needs the SMS code, read back from what StubServer recorded for this phone.
        register.put("code", StubServer.lastCode("13800138000"));
        post("http://api.example/Api/Public/register", register, new Answer<LazyResponse<Object>>() { });
        HttpParams login = new HttpParams();
        login.put("username", "13800138000");
        login.put("password", "secret1");
        LoginBean user = post("http://crm.example/Api/Public/login", login,
                new Answer<LazyResponse<LoginBean>>() { }).getData();
        assertEquals("13800138000", user.getPhone());
        assertNotNull(user.getToken());

        HttpParams token = new HttpParams();
        token.put("token", "unknown");
        // An unknown token makes the request fail, and the failure's message carries the server's
        // text.
        assertEquals("token验证失败", error("http://crm.example/Api/Member/buy_app", token));

        int closed;
        // Binds any free port and closes it at once, leaving a port where nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        StubServer.useAsProxy(closed);
        // With the proxy pointed at the closed port, the request must still end in a reported
        // error rather than in silence.
        assertNotNull(error("http://crm.example/Api/Member/buy_app", token));
    }

    /** Records the answer; an anonymous subclass keeps the full data type for the parser. */
    private static class Answer<T> extends JsonCallback<T> {
        /**
         * Stays null until one of the callbacks runs; post polls it.
         */
        Object value;

        @Override
        public void onSuccess(T response, Call call, Response raw) {
            value = response;
        }

        @Override
        public void onError(Call call, Response raw, Exception e) {
            value = e;
        }
    }

    private static <T> T post(String url, HttpParams params, Answer<T> answer) throws Exception {
        OkGoRequest.post(url, "test", params, answer);
        // Polls every 20 ms for up to 10 s, idling the main looper so callbacks queued on it can
        // run; after the timeout, null is returned.
        long end = System.currentTimeMillis() + 10000;
        while (answer.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A failure reaches the caller as the exception itself, so error() can read its message.
        if (answer.value instanceof Exception) {
            throw (Exception) answer.value;
        }
        return (T) answer.value;
    }

    private static String error(String url, HttpParams params) {
        // The request is expected to fail; a success falls through to the AssertionError.
        try {
            post(url, params, new Answer<LazyResponse<String>>() { });
        } catch (Exception e) {
            return e.getMessage();
        }
        throw new AssertionError("no error from " + url);
    }
}
