/*
 * Shows one image's detail page in a full-screen WebView and lets the user copy the image link or
 * mark the image as collected. onCreate binds the views, sets the title and status bar, then reads
 * the stored phone number and the intent extras. When a phone number is stored, it sends two
 * requests whose callbacks, arriving later, log the result and set the collect state. The
 * isShouCang flag is shared between that status response and the collect button, which sends the
 * opposite request and flips the flag only on success. onDestroy clears cookies and cache, tears
 * down the WebView and reports that viewing ended.
 */
package com.zz.clouddoctor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zz.clouddoctor.MainActivity;
import com.zz.clouddoctor.R;
import com.zz.clouddoctor.bean.CollectImageBean;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultListener;
import com.zz.clouddoctor.httpconfig.OnSuccessAndFaultSub;
import com.zz.clouddoctor.httpconfig.Subscribe;
import com.zz.clouddoctor.utils.AndroidBug5497Workaround;
import com.zz.clouddoctor.utils.AppManager;
import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;
import com.zz.clouddoctor.utils.StatusBarUtil;
import com.zz.clouddoctor.view.BaseWebChromeClient;
import com.zz.clouddoctor.view.LollipopFixedWebView;
import com.zz.clouddoctor.view.VideoImpl;

import java.util.HashMap;
import java.util.Map;

public class DetailActivity extends Activity {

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
    @BindView(R.id.wb)
    LollipopFixedWebView wb;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    /**
     * Read from shared preferences in init; when it is null no request is sent and the collect
     * button opens the login prompt instead.
     */
    private String phoneNo;
    /**
     * False until the status response reports flag 1, so a tap on the collect button before that
     * response arrives sends a collect request, not a cancel.
     */
    private boolean isShouCang;
    /**
     * Intent extra read once in init and sent as the image key in every request.
     */
    private String imageNo;
    private String coverUrl;
    /**
     * Intent extra that is both the page loaded into the WebView and the text the share button
     * copies.
     */
    private String imageUrl;
    private Window window;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    static int systemUiVisibility;
    /**
     * tvTitle is null until ButterKnife has bound the views, so onCreate calls this only after
     * bind.
     */
    public void initview() {
        tvTitle.setText("详情");
        StatusBarUtil.setColorStatusBar(true,getResources().getColor(R.color.text_color),DetailActivity.this);;
    }
    /**
     * Touches wb and the collect views, so it must run after binding; neither request waits for
     * the other in this method.
     */
    protected void init() {
        phoneNo = SharedPreferencesUtils.getString(DetailActivity.this,"phoneNo",null);
        coverUrl = getIntent().getStringExtra("coverUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        imageNo = getIntent().getStringExtra("imageNo");
        // With no stored phone number both requests are skipped, leaving isShouCang false and the
        // collect views untouched.
        if (phoneNo!=null){
            Map<String, Object> params1 = new HashMap<String, Object>();
            params1.put("imageNo", imageNo);
            params1.put("phoneNo", phoneNo);
            // This userCollecImage call sends operateType 1, while the collect button's requests
            // send 0; its response is only logged and changes no state.
            params1.put("operateType",1);
            Subscribe.userCollecImage(DetailActivity.this, params1, new OnSuccessAndFaultSub(DetailActivity.this, new OnSuccessAndFaultListener() {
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
            params.put("operateType",0);
            Subscribe.isCollecImage(DetailActivity.this, params, new OnSuccessAndFaultSub(DetailActivity.this, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    Gson gson=new Gson();
                    CollectImageBean imageBean = gson.fromJson(result,CollectImageBean.class);
                    // Flag 1 shows the collected icon and label and any other value shows the
                    // uncollected ones, so isShouCang and the views always agree after this
                    // response.
                    if (imageBean.getResult().getCollecImageFlag()==1){
                        isShouCang=true;
                        ivShoucang.setBackgroundResource(R.mipmap.shoucang_select);
                        LogUtils.i(result);
                        tvShoucang.setText("已收藏");
                    }else {
                        isShouCang=false;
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

        WebSettings webSettings = wb.getSettings();

        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        // Wide viewport plus overview mode lays the page out at its declared or wide width, then
        // zooms out so that full width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);// 设置不允许访问文件数据
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Compatibility mode lets an HTTPS page load some insecure subresources, following
        // WebView's own rules for which kinds are allowed.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Used only for pages that do not declare their own charset.
        webSettings.setDefaultTextEncodingName("GBK");
        // The chrome client wraps a VideoImpl built from this activity and this web view.
        wb.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(this, wb)));
        wb.loadUrl(imageUrl);
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //利用WebView进行跳转
                view.loadUrl(url);
                // Returning true after loading the URL in the same view keeps each followed link
                // inside this WebView instead of handing it to another app.
                return true;
            }
        });

        window = this.getWindow();

        // Translucent navigation lets the content draw behind the navigation bar; ImmersionBar
        // then hides both bars for a full-screen layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        ImmersionBar.with(this)
                .fullScreen(true)
                .barColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //检查屏幕方向
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE: {//横屏
                // The two window flags oppose each other, so each branch clears one before adding
                // the other: landscape ends with FLAG_FULLSCREEN set, portrait with
                // FLAG_FORCE_NOT_FULLSCREEN.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Both orientations reapply the same ImmersionBar settings as init, so the bars
                // stay hidden after rotation.
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .barColor(R.color.white)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .init();
            }
                break;
            case Configuration.ORIENTATION_PORTRAIT: {//竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                ImmersionBar.with(this)
                        .fullScreen(true)
                        .barColor(R.color.white)
                        .hideBar(BarHide.FLAG_HIDE_BAR)
                        .init();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind can find the views, and both setup
        // methods need the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        initview();
        init();
    }

    /**
     * Shown when the collect button is tapped without a stored phone number; touching outside the
     * dialog or pressing back dismisses it.
     */
    private void showGoToLogin() {
        final Dialog dialog = new Dialog(DetailActivity.this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(DetailActivity.this).inflate(R.layout.layout_goto_login, null);
        TextView tvOk=inflate.findViewById(R.id.tv_ok);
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
                // AppManager's finishActivity; this detail page itself stays open.
                startActivity(new Intent(DetailActivity.this, LoginActivity.class));
                AppManager.getAppManager().finishActivity(MainActivity.class);
            }
        });
    }

    /**
     * ButterKnife routes clicks on all three views here, and the view id picks the action.
     */
    @OnClick({R.id.layout_back, R.id.iv_sure,R.id.iv_shoucang})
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
                Toast.makeText(DetailActivity.this,"复制成功，去分享好友",Toast.LENGTH_SHORT).show();
                break;
            case R.id.iv_shoucang:
                // isShouCang picks the request: when the image is collected a cancel is sent,
                // otherwise a collect; both send operateType 0.
                if (isShouCang){//已收藏
                    if (phoneNo!=null) {
                        Map<String, Object> params1 = new HashMap<String, Object>();
                        params1.put("imageNo", imageNo);
                        params1.put("phoneNo", phoneNo);
                        params1.put("operateType",0);
                        Subscribe.userCancelCollecImage(DetailActivity.this, params1, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result) {
                                // The flag and views change only when the request succeeds; a
                                // failure leaves them as they were, so the next tap retries the
                                // same action.
                                isShouCang=false;
                                ivShoucang.setBackgroundResource(R.mipmap.shoucang);
                                tvShoucang.setText("收藏");
                                LogUtils.i(result);
                            }

                            @Override
                            public void onFault(String errorMsg) {
                            }
                        }));
                    }else {
                        showGoToLogin();
                    }
                }else {
                    if (phoneNo!=null) {
                        Map<String, Object> params1 = new HashMap<String, Object>();
                        params1.put("imageNo", imageNo);
                        params1.put("phoneNo", phoneNo);
                        params1.put("operateType", 0);
                        Subscribe.userCollecImage(DetailActivity.this, params1, new OnSuccessAndFaultSub(this, new OnSuccessAndFaultListener() {
                            @Override
                            public void onSuccess(String result) {
                                isShouCang=true;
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

    @Override
    protected void onDestroy() {
        //退出清除webview缓存
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();//同步一下cookie

        // The clients are detached and JavaScript is turned off before destroy, so no callback
        // reaches this activity while it is going away; clearCache(true) also deletes the disk
        // cache files.
        wb.setWebChromeClient(null);
        wb.setWebViewClient(null);
        wb.getSettings().setJavaScriptEnabled(false);
        wb.clearCache(true);
        wb.destroy();

        if (phoneNo != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("imageNo",imageNo);
            params.put("phoneNo",phoneNo);
            // The exit report is sent after the WebView is destroyed but before super.onDestroy;
            // OnSuccessAndFaultSub is built here without the activity, unlike the other requests,
            // and the result is only logged.
            Subscribe.userExitWatch(DetailActivity.this, params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.i(result);
                }

                @Override
                public void onFault(String errorMsg) {
                }
            }));

        }
        super.onDestroy();
    }
}
