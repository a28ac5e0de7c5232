/*
 * Changes the demo user's password end to end. After logging in, the test asks for a code and
 * types the code the test server recorded for the phone, using 1 as the second argument where
 * registration uses 0. It sets a new password and expects the screen to close with the success
 * toast. It then logs in with the new password, and finally sends a direct login request with the
 * MD5 of the old password, expecting the server's wrong-credentials message.
 */
package com.zz.clouddoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.MD5utils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivityTest extends AppTest {

    @Test
    public void theNewPasswordLogsInAndTheOldOneIsRefused() throws Exception {
        login(DEMO_PHONE, DEMO_PASSWORD);
        ChangePasswordActivity activity = start(ChangePasswordActivity.class, null);
        assertEquals(DEMO_PHONE, ((TextView) activity.findViewById(R.id.tv_userName)).getText().toString());

        click(activity.findViewById(R.id.tv_get_code));
        waitFor(() -> server.code(DEMO_PHONE, 1) != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(server.code(DEMO_PHONE, 1));
        ((EditText) activity.findViewById(R.id.et_psd)).setText("xyz98765");
        click(activity.findViewById(R.id.tv_sure));
        waitFor(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The token is read before the second login, so a newly issued token can be told apart
        // from the one the first login stored.
        String oldToken = SharedPreferencesUtils.getString(app, "token", null);
        login(DEMO_PHONE, "xyz98765");
        assertNotEquals(oldToken, SharedPreferencesUtils.getString(app, "token", null));

        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", DEMO_PHONE);
        map.put("credential", MD5utils.MD5(DEMO_PASSWORD));
        // The test waits until either slot is set, and reads slot 1 as the failure message.
        String[] answer = new String[2];
        Subscribe.login(app, map, new OnSuccessAndFaultSub(recorder(answer)));
        waitFor(() -> answer[0] != null || answer[1] != null);
        assertEquals("手机号或密码错误", answer[1]);
    }
}
