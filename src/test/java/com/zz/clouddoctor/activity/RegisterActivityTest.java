/*
 * Registration tests for the phone PHONE against the test server. fill types the phone, password
 * and nickname. pickTypeAndAddress picks the first user type from its popup, accepts the address
 * dialog, and then types the department and duty. The main test adds an avatar chosen through
 * ImageGridActivity, registers, checks the stored user and logs in. The other tests check four
 * things: a wrong code is refused by the server, a duty retyped after a registration stopped by an
 * empty nickname is the one sent, a password without letters is stopped with no request showing,
 * and the privacy link opens the agreement screen.
 */
package com.zz.clouddoctor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zz.clouddoctor.AppTest;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class RegisterActivityTest extends AppTest {
    private static final String PHONE = "13900001111";

    @Test
    public void registersWithAvatarAndAddressThenLogsIn() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, null);
        fill(activity, "abc12345");
        click(activity.findViewById(R.id.tv_get_code));
        // The code is read back from the test server with 0 as the second argument, as in each
        // registration test here.
        waitFor(() -> server.code(PHONE, 0) != null);
        type(activity, R.id.et_code, server.code(PHONE, 0));
        pickTypeAndAddress(activity);
        assertEquals("普通观众(非医护)", text(activity, R.id.tv_user_level));
        assertEquals("上海市-上海市-静安区", text(activity, R.id.tv_address));

        // The avatar: a picture in Pictures, picked in the image grid and uploaded at once.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(pictures.isDirectory() || pictures.mkdirs());
        // An 8 by 8 bitmap saved as PNG gives the picker exactly one picture to show. The later
        // wait checks for a single cell whose thumbnail has been drawn.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(activity.findViewById(R.id.iv_head));
        // The click only records the intent, so the picker is built from that same intent and
        // driven by hand.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().visible().get();
        // Child 1 of the picker's root layout is taken as the grid, and child 0 as the top bar
        // whose first child is the done button.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        GridView cells = (GridView) root.getChildAt(1);
        waitFor(() -> cells.getChildCount() == 1 && ((ImageView) cells.getChildAt(0)).getDrawable() != null);
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        TextView done = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        assertEquals("完成(1/1)", done.getText().toString());
        click(done);
        assertTrue(grid.isFinishing());
        // The picker finishes with result code 1004. receiveResult hands that code and the
        // picker's result intent back to the register screen, as if the picker had returned on its
        // own. waitForAnswers then lets the avatar upload finish, which the later /files/ avatar
        // check relies on.
        assertEquals(1004, shadowOf(grid).getResultCode());
        shadowOf(activity).receiveResult(pick, 1004, shadowOf(grid).getResultIntent());
        waitForAnswers();

        click(activity.findViewById(R.id.tv_register));
        waitFor(activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.user(PHONE);
        assertEquals("新用户", user.get("nickName").getAsString());
        assertEquals("静安区", user.get("district").getAsString());
        assertEquals("市场部", user.get("userDepartmentMsg").getAsString());
        assertTrue(user.get("avatar").getAsString().startsWith(server.url() + "/files/"));

        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_tel, PHONE);
        type(login, R.id.et_psd, "abc12345");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        // The stored token must be 36 characters of lowercase hex digits and dashes, for example a
        // UUID such as 123e4567-e89b-12d3-a456-426614174000.
        assertTrue(SharedPreferencesUtils.getString(app, "token", "").matches("[0-9a-f-]{36}"));
        assertEquals(PHONE, SharedPreferencesUtils.getString(app, "phoneNo", null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, null);
        fill(activity, "abc12345");
        type(activity, R.id.et_code, "000000");
        pickTypeAndAddress(activity);
        click(activity.findViewById(R.id.tv_register));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(server.user(PHONE));
    }

    @Test
    public void aDutyRetypedAfterAStoppedRegistrationIsTheOneSent() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, null);
        fill(activity, "abc12345");
        // The nickname is cleared so the first register click stops on the nickname toast after
        // type and address are already set. The duty typed afterwards must then replace the value
        // "专员" that pickTypeAndAddress entered.
        type(activity, R.id.et_nick_name, "");
        click(activity.findViewById(R.id.tv_get_code));
        waitFor(() -> server.code(PHONE, 0) != null);
        type(activity, R.id.et_code, server.code(PHONE, 0));
        pickTypeAndAddress(activity);
        click(activity.findViewById(R.id.tv_register));
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_userDuty, "主管");
        type(activity, R.id.et_nick_name, "新用户");
        click(activity.findViewById(R.id.tv_register));
        waitFor(activity::isFinishing);
        assertEquals("主管", server.user(PHONE).get("userDutyMsg").getAsString());
    }

    @Test
    public void aPasswordWithoutLettersIsStoppedBeforeAnyRequest() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, null);
        // The screen's own startup requests are let finish first, so a dialog still showing after
        // the click below could only come from a register request.
        waitForAnswers();
        fill(activity, "12345678");
        type(activity, R.id.et_code, "123456");
        click(activity.findViewById(R.id.tv_register));
        assertEquals("密码为8-20位数字+字母", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no request under way
        assertFalse(activity.isFinishing());
        assertNull(server.user(PHONE));
    }

    @Test
    public void thePrivacyLinkOpensTheAgreement() {
        RegisterActivity activity = start(RegisterActivity.class, null);
        click(activity.findViewById(R.id.tv_yinsi));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgreeMentActivity.class.getName(), intent.getComponent().getClassName());
        // The agreement screen is started with the very intent that the link produced, so its
        // extras decide the title and content checked below.
        AgreeMentActivity agreement = start(AgreeMentActivity.class, intent);
        assertEquals("隐私协议", text(agreement, R.id.tv_title));
        assertFalse(text(agreement, R.id.tv_content).trim().isEmpty());
        click(agreement.findViewById(R.id.layout_back));
        assertTrue(agreement.isFinishing());
    }

    /**
     * Fills only the phone, the given password and the nickname. The code, type, address,
     * department and duty are left to each test.
     */
    private static void fill(RegisterActivity activity, String password) {
        type(activity, R.id.et_tel, PHONE);
        type(activity, R.id.et_psd, password);
        type(activity, R.id.et_nick_name, "新用户");
    }

    /** Picks the first user type from its popup and the preselected address, then types department and duty. */
    private static void pickTypeAndAddress(RegisterActivity activity) throws Exception {
        // The popup's content view is the options RecyclerView, and the test waits until all four
        // options are laid out before tapping the first.
        waitForAnswers(); // the user types have arrived
        click(activity.findViewById(R.id.tv_user_level));
        RecyclerView options = (RecyclerView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> options.getChildCount() == 4);
        click(options.getChildAt(0));
        click(activity.findViewById(R.id.tv_address));
        // The address dialog is awaited as an AlertDialog that is not a ProgressDialog. A
        // ProgressDialog is itself an AlertDialog, and the latest one may still be a loading
        // dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        type(activity, R.id.et_userDepartment, "市场部"); // typed once the type has set the fields up
        type(activity, R.id.et_userDuty, "专员");
    }


    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
