package com.zz.clouddoctor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;
import com.zz.clouddoctor.httpconfig.Constants;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.server.StandInServer;
import com.zz.clouddoctor.utils.MD5utils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * What the app's tests share: a stand-in server per test with Constants.IP pointed at it, a wait that runs the
 * main looper until the app has what the test waits for, and a login as the seed's demo user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DEMO_PHONE = "13812345678";
    protected static final String DEMO_PASSWORD = "abc12345";

    protected StandInServer server;
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        Constants.IP = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock moving on with the real one, until the condition holds, for at most ten
     * seconds.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Waits until every call made with a screen's progress dialog has been answered.
     */
    public static void waitForAnswers() throws Exception {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * A listener that keeps what a call reached: onSuccess's JSON text in answer[0], onFault's message in
     * answer[1].
     */
    public static OnSuccessAndFaultListener recorder(String[] answer) {
        return new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFault(String errorMsg) {
                answer[1] = errorMsg;
            }
        };
    }

    /**
     * Logs in through Subscribe.login and keeps the token and phone number as LoginActivity does.
     */
    protected void login(String phone, String password) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", phone);
        map.put("credential", MD5utils.MD5(password));
        String[] answer = new String[2];
        Subscribe.login(app, map, new OnSuccessAndFaultSub(recorder(answer)));
        waitFor(() -> answer[0] != null || answer[1] != null);
        String token = JsonParser.parseString(answer[0]).getAsJsonObject()
                .getAsJsonObject("result").get("token").getAsString();
        SharedPreferencesUtils.saveString(app, "token", token);
        SharedPreferencesUtils.saveString(app, "phoneNo", phone);
    }

    /** An address on this machine where nothing listens, for calls that are to fail. */
    protected static String nowhere() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
