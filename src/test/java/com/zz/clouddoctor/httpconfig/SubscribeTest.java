/*
 * Tests of the Subscribe request helpers against the test's server. Each call is given an
 * OnSuccessAndFaultSub whose listener writes into answer: slot 0 gets the success JSON and slot 1
 * the fault message. observer() clears both slots before building a subscriber, so waitForAnswer
 * waits for the current call only. The cases cover the token requirement, refusals and network
 * failures, the progress dialog and its cancel, the newest-version lookup, what the OkHttp logger
 * records, and that a failed exchange is sent once.
 */
package com.zz.clouddoctor.httpconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;
import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.utils.MD5utils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class SubscribeTest extends AppTest {
    /** What the last call reached: onSuccess's JSON text, onFault's message. */
    private final String[] answer = new String[2];

    /**
     * Clearing first matters, because the slots are shared by every call in a test; a leftover
     * answer would end waitForAnswer at once.
     */
    private OnSuccessAndFaultSub observer() {
        answer[0] = answer[1] = null;
        return new OnSuccessAndFaultSub(recorder(answer));
    }

    private void waitForAnswer() throws Exception {
        waitFor(() -> answer[0] != null || answer[1] != null);
    }

    @Test
    public void tokenCallsCarryTheStoredTokenAndAreRefusedWithout() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Subscribe.getUserInfo(app, new HashMap<>(), observer());
        waitForAnswer();
        // The JSON is passed as the assert message so a failure prints what actually came back.
        assertTrue(answer[0], answer[0].contains("\"nickName\":\"演示用户\""));

        // Clearing the preferences drops the stored token, so the next call that needs one ends in
        // onFault with the login prompt and no success text.
        SharedPreferencesUtils.clear(app);
        Subscribe.queryScoreInfo(app, new HashMap<>(), observer());
        waitForAnswer();
        assertNull(answer[0]);
        assertEquals("请先登录", answer[1]);
    }

    @Test
    public void aRefusedCallAndANetworkFailureBothReachOnFault() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", DEMO_PHONE);
        map.put("credential", "wrong");
        Subscribe.login(app, map, observer());
        waitForAnswer();
        assertNull(answer[0]);
        assertEquals("手机号或密码错误", answer[1]);

        // With the server stopped, the call fails at the network level and is reported through
        // onFault with the generic connection message.
        server.stop();
        Subscribe.queryMedicalImageTypes(app, observer());
        waitForAnswer();
        assertNull(answer[0]);
        assertEquals("网络连接失败，请稍后重试", answer[1]);
    }

    @Test
    public void withAContextAFaultIsToastedAndCancellingTheProgressDialogDropsTheCall() throws Exception {
        // Passing an Activity gives the subscriber a context, which is what makes it toast the
        // fault and show a progress dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnSuccessAndFaultListener listener = recorder(answer);
        Subscribe.queryScoreInfo(activity, new HashMap<>(), new OnSuccessAndFaultSub(activity, listener));
        waitFor(() -> answer[1] != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // The same listener is reused instead of calling observer(), so its fault slot is reset by
        // hand.
        answer[1] = null;
        OnSuccessAndFaultSub cancelled = new OnSuccessAndFaultSub(activity, listener);
        Subscribe.queryMedicalImageTypes(activity, cancelled);
        // Cancelling the progress dialog must dispose the subscriber before any answer arrives.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(cancelled::isDisposed);
        // The sleep leaves time for a response that was not dropped to come back, and the
        // always-true waitFor gives it one pass before both slots are checked as still empty.
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(answer[0]);
        assertNull(answer[1]);
    }

    @Test
    public void queryNewestAppVersionAnswersTheNewestOfThatPlatform() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "android");
        Subscribe.queryNewestAppVersion(app, map, observer());
        waitForAnswer();
        assertTrue(answer[0], answer[0].contains("\"versionName\":\"1.1.0\""));
    }

    @Test
    public void theHttpLogKeepsNeitherThePasswordNorTheToken() throws Exception {
        List<String> lines = new ArrayList<>();
        // Collects every message sent to the logger named after OkHttpClient, which is where
        // OkHttp writes its log through java.util.logging.
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger okhttp = Logger.getLogger(OkHttpClient.class.getName());
        okhttp.addHandler(handler);
        try {
            login(DEMO_PHONE, DEMO_PASSWORD);
            Subscribe.getUserInfo(app, new HashMap<>(), observer());
            waitForAnswer();
        } finally {
            // The handler is removed in finally so it does not keep collecting in later tests,
            // even when this one fails.
            okhttp.removeHandler(handler);
        }
        String log = String.join("\n", lines);
        // The login path must appear, which shows logging was on. The password's MD5, which login
        // sends, and the token it stored must not appear.
        assertTrue(log, log.contains("/medicalUser/login"));
        assertFalse(log, log.contains(MD5utils.MD5(DEMO_PASSWORD)));
        assertFalse(log, log.contains(SharedPreferencesUtils.getString(app, "token", null)));
    }

    @Test
    public void aFailedExchangeIsNotSentAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 makes the system pick a free port. The handler counts requests and answers each
        // with status 500 and no body, since -1 means no response body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // Subscribe builds its URLs from Constants.IP, so pointing it here sends the exchange
            // to the failing server.
            Constants.IP = "http://127.0.0.1:" + failing.getAddress().getPort();
            Map<String, Object> map = new HashMap<>();
            map.put("productNo", "P01");
            Subscribe.exchangeProduct(app, map, observer());
            waitForAnswer();
        } finally {
            failing.stop(0);
        }
        assertNull(answer[0]);
        // Exactly one request means the failed exchange was not retried.
        assertEquals(1, requests.get());
    }
}
