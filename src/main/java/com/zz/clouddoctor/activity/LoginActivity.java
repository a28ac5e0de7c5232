/*
 * Signs a user in with phone number and password, or opens RegisterActivity. login rejects an
 * empty phone or password, then sends the phone and the MD5 of the password. On success it saves
 * the returned token under "token" and the typed phone under "phoneNo", starts MainActivity and
 * finishes itself. ChangePasswordActivity and RecodeActivity later read "phoneNo" from those
 * preferences.
 */
package com.zz.clouddoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseActivity;
import com.zz.clouddoctor.bean.LoginBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.MD5utils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login by phone number and password. Success keeps the token and phone number and opens the main screen.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText etTel;
    private EditText etPsd;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void initview() {
        etTel = findViewById(R.id.et_tel);
        etPsd = findViewById(R.id.et_psd);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_login:
                login();
                break;
        }
    }

    private void login() {
        // Final because the success callback saves it; the stored number is the trimmed input, not
        // a value returned by the server.
        final String phone = etTel.getText().toString().trim();
        String psd = etPsd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            showToast("密码不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNo", phone);
        // Only the hash leaves the device, and it must match the hash other screens send for the
        // same password.
        map.put("credential", MD5utils.MD5(psd));
        Subscribe.login(this, map, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                LoginBean bean = new Gson().fromJson(result, LoginBean.class);
                // Both keys are written before MainActivity starts, so screens opened from it can
                // already read them.
                SharedPreferencesUtils.saveString(LoginActivity.this, "token", bean.getResult().getToken());
                SharedPreferencesUtils.saveString(LoginActivity.this, "phoneNo", phone);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // finish drops the login screen from the back stack, so Back from the main screen
                // does not return here.
                finish();
            }

            // On failure nothing happens here; the fields keep their text so the user can retry.
            @Override
            public void onFault(String errorMsg) {

            }
        }));
    }
}
