/*
 * Shows an image's detail page but hosts the web content through AgentWeb inside a LinearLayout
 * container instead of a WebView of its own. onCreate sets translucent navigation, binds the
 * views, sets the title and calls init. When a phone number is stored, init sends the two collect
 * requests, then builds the AgentWeb that loads imageUrl. Key events and resume, pause and destroy
 * go to AgentWeb first. setRequestedOrientation saves the system UI flags in uiOptions when
 * landscape is requested and restores them for portrait.
 */
package com.zz.clouddoctor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.CollectImageBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.AppManager;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class DetailActivity1 extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.header)
    RelativeLayout header;
    /**
     * A container that AgentWeb fills with its own web view, not a WebView itself; init attaches
     * that view at match-parent size.
     */
    @BindView(R.id.wb)
    LinearLayout wb;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    private String phoneNo;
    /**
     * False until the status response reports flag 1; the collect button reads it to choose
     * between a cancel and a collect request.
     */
    private boolean isShouCang;
    private String imageNo;
    private String coverUrl;
    private String imageUrl;
    /**
     * Created at the end of init, which onCreate calls, so it is set before the key and lifecycle
     * callbacks below use it.
     */
    private AgentWeb mAgentWeb;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    private View mCustomView;
    /**
     * Holds the system UI flags saved when landscape is requested. They are restored when portrait
     * is requested.
     */
    private int uiOptions;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Needs the bound views, so it runs after ButterKnife.bind; without a stored phone number no
     * request is sent and the collect views stay untouched.
     */
    protected void init() {
        phoneNo = SharedPreferencesUtils.getString(this, "phoneNo", null);
        coverUrl = getIntent().getStringExtra("coverUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        imageNo = getIntent().getStringExtra("imageNo");
        if (phoneNo != null) {
            Map<String, Object> params1 = new HashMap<String, Object>();
            params1.put("imageNo", imageNo);
            params1.put("phoneNo", phoneNo);
            // This call sends operateType 1, while the button's collect and cancel requests send
            // 0; its response is only logged.
            params1.put("operateType", 1);
            Subscribe.userCollecImage(this, params1, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.i(result);
                }

                @Override
                public void onFault(String errorMsg) {
                }
            }));
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("imageNo", imageNo);
            params.put("phoneNo", phoneNo);
            params.put("operateType", 0);
            Subscribe.isCollecImage(this, params, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    CollectImageBean imageBean = gson.fromJson(result, CollectImageBean.class);
                    // Flag 1 shows the collected icon and label and any other value the
                    // uncollected ones, keeping isShouCang and the views in step.
                    if (imageBean.getResult().getCollecImageFlag() == 1) {
                        isShouCang = true;
                        ivShoucang.setBackgroundResource(R.mipmap.shoucang_select);
                        LogUtils.i(result);
                        tvShoucang.setText("已收藏");
                    } else {
                        isShouCang = false;
                        ivShoucang.setBackgroundResource(R.mipmap.shoucang);
                        tvShoucang.setText("收藏");
                    }
                    LogUtils.i(result);
                }

                @Override
                public void onFault(String errorMsg) {
                }
            }));
        }

        // The chain runs in this order: attach to the wb container filling it, add the default
        // progress indicator, create, ready, then go loads imageUrl.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(wb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(imageUrl);
    }
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The superclass call comes first, so the orientation request is applied whatever the
        // value; the code below only changes the system bar flags.
        super.setRequestedOrientation(requestedOrientation);
        // Any requested value other than landscape or portrait is only forwarded to the superclass.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // Example: if the flags were 0 when landscape was requested, portrait sets 0 back; a
            // portrait request with no earlier landscape also applies the field's default of 0.
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // The field keeps the flags from before hiding.
            uiOptions = getWindow().getDecorView().getSystemUiVisibility();
            // These three flags are combined and replace the current flags as a whole, so any
            // other flag saved in uiOptions is off until portrait restores it.
            int hideFlags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(hideFlags);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, returning true skips the activity's default handling;
        // only otherwise does the superclass get it, for example to leave on back.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {//重写此方法表明按返回键时的操作
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The hosted page is resumed before super.onResume and paused before super.onPause, so it
        // follows the activity's state.
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause(); //暂停
        super.onPause();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_detail1);
        ButterKnife.bind(this);
        // The title is set right after binding, which must come first because tvTitle is null
        // until then.
        tvTitle.setText("详情");
        init();
    }

    /**
     * Shown when the collect button is tapped with no stored phone number; tapping outside the
     * dialog or pressing back cancels it.
     */
    private void showGoToLogin() {
        final Dialog dialog = new Dialog(DetailActivity1.this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(DetailActivity1.this).inflate(R.layout.layout_goto_login, null);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        getResources().getDisplayMetrics();
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);//外部点击取消
        dialog.setCancelable(true);
        dialog.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // OK dismisses the dialog, opens LoginActivity and passes MainActivity.class to
                // AppManager's finishActivity, while this page stays open.
                startActivity(new Intent(DetailActivity1.this, LoginActivity.class));
                AppManager.getAppManager().finishActivity(MainActivity.class);
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.iv_sure, R.id.iv_shoucang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.iv_sure:
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                ClipData clipData = ClipData.newPlainText("", imageUrl);
// 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                Toast.makeText(DetailActivity1.this, "复制成功，去分享好友", Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_shoucang:
                // When collected a cancel request is sent, otherwise a collect request, both with
                // operateType 0; the flag and views change only in onSuccess, so a failed request
                // leaves them as they were.
                if (isShouCang) {//已收藏
                    if (phoneNo != null) {
                        Map<String, Object> params1 = new HashMap<String, Object>();
                        params1.put("imageNo", imageNo);
                        params1.put("phoneNo", phoneNo);
                        params1.put("operateType", 0);
                        Subscribe.userCancelCollecImage(this, params1, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result) {
                                isShouCang = false;
                                ivShoucang.setBackgroundResource(R.mipmap.shoucang);
                                tvShoucang.setText("收藏");
                                LogUtils.i(result);
                            }

                            @Override
                            public void onFault(String errorMsg) {
                            }
                        }));
                    } else {
                        showGoToLogin();
                    }
                } else {
                    if (phoneNo != null) {
                        Map<String, Object> params1 = new HashMap<String, Object>();
                        params1.put("imageNo", imageNo);
                        params1.put("phoneNo", phoneNo);
                        params1.put("operateType", 0);
                        Subscribe.userCollecImage(this, params1, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result) {
                                isShouCang = true;
                                ivShoucang.setBackgroundResource(R.mipmap.shoucang_select);
                                LogUtils.i(result);
                                tvShoucang.setText("已收藏");
                            }

                            @Override
                            public void onFault(String errorMsg) {
                            }
                        }));
                    } else {
                        showGoToLogin();
                    }
                }
                break;
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

    };

    @Override
    protected void onDestroy() {
        // AgentWeb tears down its web view before super.onDestroy; no cookies are cleared and no
        // exit request is sent here.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
