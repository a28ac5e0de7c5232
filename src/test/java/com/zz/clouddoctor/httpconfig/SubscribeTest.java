package com.zz.clouddoctor.httpconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class SubscribeTest extends AppTest {
    /** What a call reached: onSuccess's JSON text or onFault's message. */
    private String success;
    private String fault;

    private OnSuccessAndFaultSub observer() {
        success = null;
        fault = null;
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                success = result;
            }

            @Override
            public void onFault(String errorMsg) {
                fault = errorMsg;
            }
        });
    }

    private void waitForAnswer() throws Exception {
        waitFor(() -> success != null || fault != null);
    }

    @Test
    public void tokenCallsCarryTheStoredTokenAndAreRefusedWithout() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        Subscribe.getUserInfo(app, new HashMap<>(), observer());
        waitForAnswer();
        assertTrue(success, success.contains("\"nickName\":\"演示用户\""));

        SharedPreferencesUtils.clear(app);
        Subscribe.queryScoreInfo(app, new HashMap<>(), observer());
        waitForAnswer();
        assertNull(success);
        assertEquals("请先登录", fault);
    }

    @Test
    public void aRefusedCallAndANetworkFailureBothReachOnFault() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", DEMO_PHONE);
        map.put("credential", "wrong");
        Subscribe.login(app, map, observer());
        waitForAnswer();
        assertNull(success);
        assertEquals("手机号或密码错误", fault);

        server.stop();
        Subscribe.queryMedicalImageTypes(app, observer());
        waitForAnswer();
        assertNull(success);
        assertEquals("网络连接失败，请稍后重试", fault);
    }

    @Test
    public void withAContextAFaultIsToastedAndCancellingTheProgressDialogDropsTheCall() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] answer = new String[1];
        OnSuccessAndFaultListener listener = new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                answer[0] = result;
            }

            @Override
            public void onFault(String errorMsg) {
                answer[0] = errorMsg;
            }
        };
        Subscribe.queryScoreInfo(activity, new HashMap<>(), new OnSuccessAndFaultSub(activity, listener));
        waitFor(() -> answer[0] != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        answer[0] = null;
        OnSuccessAndFaultSub cancelled = new OnSuccessAndFaultSub(activity, listener);
        Subscribe.queryMedicalImageTypes(activity, cancelled);
        ShadowDialog.getLatestDialog().cancel();
        waitFor(cancelled::isDisposed);
        Thread.sleep(500);
        waitFor(() -> true);
        assertNull(answer[0]);
    }

    @Test
    public void queryNewestAppVersionAnswersTheNewestOfThatPlatform() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("appType", "android");
        Subscribe.queryNewestAppVersion(app, map, observer());
        waitForAnswer();
        assertTrue(success, success.contains("\"versionName\":\"1.1.0\""));
    }
}
