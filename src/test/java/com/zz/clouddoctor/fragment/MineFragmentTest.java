/*
 * Robolectric tests of the account tab (fragment tag "tab3") and of MineActivity, which edits the
 * account. showTab optionally logs in, starts MainActivity, switches to the tab and waits.
 * openMine goes on to tap rl_mine, takes the intent that was started, and starts MineActivity from
 * it by hand, because Robolectric does not launch started activities itself. The helpers fill
 * main, tab and mineIntent, which the tests and text() then read. Save tests check the server's
 * stored copy of the demo user, not only the screen.
 */
package com.zz.clouddoctor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.activity.LoginActivity;
import com.zz.clouddoctor.activity.MineActivity;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class MineFragmentTest extends AppTest {
    /**
     * These are set only by showTab and openMine, so each test calls one of them before touching
     * them.
     */
    private MainActivity main;
    private View tab;
    private Intent mineIntent;

    @Test
    public void showsTheAccountAndANicknameEditedInMineActivity() throws Exception {
        MineActivity mine = openMine();
        ((EditText) mine.findViewById(R.id.et_nick_name)).setText("新昵称");
        click(mine.findViewById(R.id.tv_sure));
        // The activity finishes only once the save has gone through, so the test waits before
        // reading the server's copy.
        waitFor(mine::isFinishing);
        assertEquals("新昵称", server.user(DEMO_PHONE).get("nickName").getAsString());
        assertEquals(22, shadowOf(mine).getResultCode());

        // Robolectric does not hand a finished activity's result back to its caller, so the result
        // code 22 and the result intent are delivered to MainActivity by hand.
        shadowOf(main).receiveResult(mineIntent, 22, shadowOf(mine).getResultIntent());
        // The nickname on the tab changes after the result is handled, not at once, so it is
        // polled.
        waitFor(() -> "新昵称".equals(text(R.id.tv_nick_name)));
    }

    @Test
    public void aMalformedEmailStopsTheSave() throws Exception {
        MineActivity mine = openMine();
        ((EditText) mine.findViewById(R.id.et_nick_name)).setText("新昵称");
        ((EditText) mine.findViewById(R.id.et_email)).setText("demo@example");
        // The toast appears synchronously on the click, because the address "demo@example" has no
        // dot after the @.
        click(mine.findViewById(R.id.tv_sure));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        // After pending answers are waited for, the activity is still open and the server still
        // has the old nickname and no email field, so nothing was saved.
        waitForAnswers();
        assertFalse(mine.isFinishing());
        JsonObject user = server.user(DEMO_PHONE);
        assertEquals("演示用户", user.get("nickName").getAsString());
        assertFalse(user.has("email"));
    }

    @Test
    public void aFreeTextDutyLeftEmptyIsAskedForAndSavedOnceTyped() throws Exception {
        MineActivity mine = openMine();
        click(mine.findViewById(R.id.tv_userTypeMsg));
        // The user-type tap opens a popup whose content view is the RecyclerView of options,
        // reached through the application's shadow.
        RecyclerView options = (RecyclerView) shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView();
        // The options are bound after the popup appears, so the test waits for all four children
        // before tapping the first one.
        waitFor(() -> options.getChildCount() == 4);
        click(options.getChildAt(0)); // 普通观众(非医护): department and duty become free text, emptied
        ((EditText) mine.findViewById(R.id.et_userDepartment)).setText("行政部");
        click(mine.findViewById(R.id.tv_sure));
        // Duty is still empty here, so the save is refused with a toast on the spot and no request
        // is waited for.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        ((EditText) mine.findViewById(R.id.et_userDuty)).setText("主管");
        click(mine.findViewById(R.id.tv_sure));
        waitFor(mine::isFinishing);
        // The typed duty is stored on the server under userDutyMsg.
        assertEquals("主管", server.user(DEMO_PHONE).get("userDutyMsg").getAsString());
    }

    @Test
    public void logoutAsksThenClearsTheTokenAndOpensLogin() throws Exception {
        showTab(true);
        // Logged in, tv_login_out logs out, but only after a confirmation dialog.
        click(tab.findViewById(R.id.tv_login_out));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog.findViewById(R.id.tv_ok));
        // Confirming closes the dialog, removes the stored token and replaces the main screen with
        // LoginActivity.
        assertFalse(dialog.isShowing());
        assertNull(SharedPreferencesUtils.getString(app, "token", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedOutTheEntriesAskToLogInFirst() throws Exception {
        showTab(false);
        // Logged out, the same view reads as a login/register entry instead of a logout button.
        assertEquals("登录/注册", text(R.id.tv_login_out));
        click(tab.findViewById(R.id.rl_shop));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_ok) != null);
        // The entry only shows the login prompt; no screen is started until the user confirms.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clearingTheCacheEmptiesTheCacheDir() throws Exception {
        // An 8192-byte file makes the cache size non-zero, so the label cannot already read "0K".
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8192]);
        }
        showTab(true);
        assertFalse("0K".equals(text(R.id.tv_cache)));
        click(tab.findViewById(R.id.rl_clear));
        long tapped = SystemClock.uptimeMillis();
        // In the clear-cache dialog, tv_cache is the confirm button, not the size label of the
        // same id on the tab.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cache));
        assertTrue(SystemClock.uptimeMillis() - tapped < 2000); // the main thread is not held up
        // The file is already gone when the click returns, but the size label is refreshed later,
        // so it is polled.
        assertFalse(junk.exists());
        waitFor(() -> "0K".equals(text(R.id.tv_cache)));
    }

    /** Starts the app (logged in as the demo user or not), opens the account tab and waits for its requests. */
    private void showTab(boolean loggedIn) throws Exception {
        if (loggedIn) {
            login(DEMO_PHONE, DEMO_PASSWORD);
        }
        main = start(MainActivity.class, null);
        click(main.findViewById(R.id.rb_mine));
        // The tab's root view is kept for text() and for clicks. isShown confirms the rb_mine tap
        // really switched tabs.
        tab = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        assertTrue(tab.isShown());
        waitForAnswers();
    }

    /** Logged in, the tab shows the account; its rl_mine opens MineActivity, built here from that intent. */
    private MineActivity openMine() throws Exception {
        showTab(true);
        assertEquals("演示用户", text(R.id.tv_nick_name));
        // The phone number is shown with its middle four digits hidden.
        assertEquals("138****5678", text(R.id.tv_userName));
        click(tab.findViewById(R.id.rl_mine));
        mineIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), mineIntent.getComponent().getClassName());
        // The captured intent is used to build the activity by hand, so MineActivity gets exactly
        // the extras the tab put in.
        MineActivity mine = start(MineActivity.class, mineIntent);
        // MineActivity fills its form from a request, so the nickname field is checked only after
        // answers arrive.
        waitForAnswers();
        assertEquals("演示用户", ((EditText) mine.findViewById(R.id.et_nick_name)).getText().toString());
        return mine;
    }

    /**
     * Reads a TextView on the account tab, so it is valid only after showTab has set tab.
     */
    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }
}
