/*
 * Builds the "mine" tab: the user's avatar, nick name, masked phone number and cache size, plus
 * entries for profile, records, password, shop, favourites, cache clearing and login/logout.
 * initData reads the stored token; with a token it loads the user's info from the server, without
 * one it turns the logout button into a login/register button. Most entries need the token and
 * otherwise show a dialog that leads to the login screen. Profile editing is opened for a result,
 * and a matching result reloads the user info. Logging out clears all stored preferences before
 * going to the login screen.
 */
package com.zz.clouddoctor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.activity.ChangePasswordActivity;
import com.zz.clouddoctor.activity.LoginActivity;
import com.zz.clouddoctor.activity.MineActivity;
import com.zz.clouddoctor.activity.RecodeActivity;
import com.zz.clouddoctor.activity.ShopActivity;
import com.zz.clouddoctor.activity.ShouCangActivity;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.bean.MineBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.AppManager;
import com.zz.clouddoctor.utils.CleanDataUtils;
import com.zz.clouddoctor.utils.GlideCircleTransform;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.rl_recode)
    RelativeLayout rlRecode;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_shop)
    RelativeLayout rlShop;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    /**
     * Read once in initData; null means no user is logged in, and every token check in
     * onViewClicked uses this value.
     */
    private String token;

    /**
     * The arguments bundle is empty; nothing in this fragment reads from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        token = SharedPreferencesUtils.getString(context, "token", null);
        if (token != null) {
            getUserInfor();
        } else {
            // Turns the logout button into a login/register button, which onViewClicked handles in
            // its no-token branch.
            tvLoginOut.setText("登录/注册");
        }

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.tv_login_out, R.id.rl_mine, R.id.rl_recode, R.id.rl_change_password, R.id.rl_clear, R.id.rl_shop, R.id.rl_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_out:
                // With a token the user must confirm logout; without one the button acts as login,
                // clearing preferences and going straight to the login screen.
                if (token != null) {
                    showLoginOut();
                } else {
                    SharedPreferencesUtils.clear(context);
                    startActivity(new Intent(context, LoginActivity.class));
                    AppManager.getAppManager().finishActivity(MainActivity.class);
                }

                break;
            case R.id.rl_mine:
                if (token != null) {
                    // Request code 11 is matched, together with result code 22, in
                    // onActivityResult to reload the user info.
                    startActivityForResult(new Intent(context, MineActivity.class), 11);
                } else {
                    showGoToLogin();
                }
                break;

            case R.id.rl_recode:
                if (token != null) {
                    startActivity(new Intent(context, RecodeActivity.class));
                } else {
                    showGoToLogin();
                }
                break;
            case R.id.rl_change_password:
                if (token != null) {
                    startActivity(new Intent(context, ChangePasswordActivity.class));
                } else {
                    showGoToLogin();
                }
                break;
            case R.id.rl_clear:
                showClearCacheDialog();
                break;
            case R.id.rl_shop:
                if (token != null) {
                    startActivity(new Intent(context, ShopActivity.class));
                } else {
                    showGoToLogin();
                }
                break;
            case R.id.rl_shoucang:
                if (token != null) {
                    startActivity(new Intent(context, ShouCangActivity.class));
                } else {
                    showGoToLogin();
                }
                break;
        }
    }

    /**
     * Same dialog as in the market list: 70% of the screen width, and its OK button opens login
     * and has AppManager finish MainActivity.
     */
    private void showGoToLogin() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_goto_login, null);

        TextView tv_ok = view.findViewById(R.id.tv_ok);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(context, LoginActivity.class));
                AppManager.getAppManager().finishActivity(MainActivity.class);
            }
        });

    }

    private void getUserInfor() {
        // Shows the current cache size first, then asks the server for the profile of the phone
        // number stored in preferences; exceptions raised while this method runs are printed and
        // otherwise dropped.
        try {
            tvCache.setText(CleanDataUtils.getTotalCacheSize(context));
            String phoneNo = SharedPreferencesUtils.getString(context, "phoneNo", null);
            Map<String, Object> map = new HashMap<>();
            map.put("phoneNo", phoneNo);
            Subscribe.getUserInfo(context, map, new OnSuccessAndFaultSub(context, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    MineBean mineBean = new Gson().fromJson(result, MineBean.class);
                    // The raw response JSON is stored under the "useInfor" key.
                    SharedPreferencesUtils.saveString(context, "useInfor", result);

                    // Memory and disk caching are both skipped, so each load fetches the avatar
                    // again; a failed load shows the default head image, and the result is cropped
                    // to a circle.
                    Glide.with(context)
                            .load(mineBean.getResult().getAvatar())
                            .error(R.mipmap.head)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .bitmapTransform(new GlideCircleTransform(context))
                            .into(ivHead);

                    // An 11-digit number such as 13812345678 is shown as 138****5678 by the next
                    // line; a number with no run of 11 digits stays as it is.
                    tvNickName.setText(mineBean.getResult().getNickName());
                    // Mask the middle four digits of the phone number
                    tvUserName.setText(mineBean.getResult().getPhoneNo().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

                    LogUtils.i(result);
                }

                // On failure the views keep what they showed before.
                @Override
                public void onFault(String errorMsg) {

                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the profile screen opened with code 11 that returns 22 triggers a reload; any other
        // result leaves the views as they are.
        if (requestCode == 11 && resultCode == 22) {
            getUserInfor();
        }
    }

    /**
     * Confirmation dialog at half the screen width, e.g. 540 px on a 1080 px wide screen; cancel
     * only dismisses it.
     */
    private void showLoginOut() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_login_out, null);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText("是否确认退出");
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Clearing all preferences removes the token and stored user data before the login
                // screen opens, and AppManager is asked to finish MainActivity.
                SharedPreferencesUtils.clear(context);
                startActivity(new Intent(context, LoginActivity.class));
                AppManager.getAppManager().finishActivity(MainActivity.class);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * This dialog's width is not changed, so the window keeps the width its style gives it.
     */
    private void showClearCacheDialog() {
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_clear_cache, null);
        TextView tv_cache = view.findViewById(R.id.tv_cache);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        getResources().getDisplayMetrics();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        tv_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing runs before the dialog is dismissed. The size is read again 2000 ms
                // later, without holding up the main thread.
                CleanDataUtils.clearAllCache(context);
                try {
                    dialog.dismiss();
                    tvCache.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tvCache.setText(CleanDataUtils.getTotalCacheSize(context));
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

}
