/*
 * Sets a new password for the phone number saved at login, using two server calls. Tapping the
 * code button starts a 60-second countdown and asks the server to send a code of type 1 to that
 * number. Submitting checks that the code is not empty and that the password passes
 * StringUtils.isPassword. It then sends the number, the code and the MD5 hash of the password. On
 * success it toasts the server's message and closes the screen; the countdown timer is the only
 * state that outlives a tap.
 */
package com.zz.clouddoctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.bean.SuccessBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.CountDownInter;
import com.zz.clouddoctor.utils.CountDownUtil;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.MD5utils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;
import com.zz.clouddoctor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new password for the signed-in phone number, confirmed by a verification code (code type 1).
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText etCode;
    private EditText etPsd;
    private TextView tvGetCode;
    private CountDownUtil countDownUtil;
    /**
     * Read in init from preferences key "phoneNo", which LoginActivity writes. It is null if
     * nothing was saved, and then both requests carry a null number.
     */
    private String phoneNo;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initview() {
        etCode = findViewById(R.id.et_code);
        etPsd = findViewById(R.id.et_psd);
        tvGetCode = findViewById(R.id.tv_get_code);
        setHeader("修改密码");
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("提交");
        tvSure.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        phoneNo = SharedPreferencesUtils.getString(this, "phoneNo", null);
        ((TextView) findViewById(R.id.tv_userName)).setText(phoneNo);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code: {
                // The countdown starts before the request and does not depend on its outcome;
                // onFault is empty, so a failed send still keeps the button locked until the timer
                // ends.
                countDown();
                Map<String, Object> map = new HashMap<>();
                map.put("phoneNo", phoneNo);
                map.put("veriCodeType", 1);
                Subscribe.sendCode(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.i(result);
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
                break;
            }
            case R.id.tv_sure: {
                // Both inputs are trimmed, so a code of only spaces counts as empty and leading or
                // trailing spaces never reach the password check.
                String code = etCode.getText().toString().trim();
                String psd = etPsd.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("验证码不能为空");
                    return;
                }
                if (!StringUtils.isPassword(psd)) {
                    showToast("密码为8-20位数字+字母");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("phoneNo", phoneNo);
                map.put("securityCode", code);
                // The password is sent as MD5 of the trimmed text, the same transform
                // LoginActivity applies, so the new password matches at the next login.
                map.put("credential", MD5utils.MD5(psd));
                Subscribe.updatePassword(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Toasts respMsg from the server's reply, then closes the screen; on
                        // failure the form stays as typed.
                        showToast(new Gson().fromJson(result, SuccessBean.class).getRespMsg());
                        finish();
                    }

                    @Override
                    public void onFault(String errorMsg) {

                    }
                }));
                break;
            }
        }
    }

    /**
     * The code button counts 60 seconds down and can't be tapped meanwhile.
     */
    private void countDown() {
        // Cancelling the previous timer first keeps two timers from writing to the same button.
        if (countDownUtil != null) {
            countDownUtil.cancle();
        }
        countDownUtil = new CountDownUtil(60000, 1000, new CountDownInter() {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setClickable(false);
                // Integer division truncates the seconds; for example, 59400 ms left shows "59S".
                tvGetCode.setText(millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
            }
        });
        countDownUtil.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks do not touch the views of a destroyed activity.
        if (countDownUtil != null) {
            countDownUtil.cancle();
        }
        super.onDestroy();
    }
}
