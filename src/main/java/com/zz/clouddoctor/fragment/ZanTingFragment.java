/*
 * Shows a remote web page in a WebView inside a fragment, with a loading image the user can tap to
 * set the WebView up and load the page again. initListener does all the work: it configures the
 * settings, attaches the chrome and navigation clients and starts the load.
 */
package com.zz.clouddoctor.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zz.clouddoctor.R;
import com.zz.clouddoctor.base.BaseFragment;
import com.zz.clouddoctor.view.BaseWebChromeClient;
import com.zz.clouddoctor.view.LollipopFixedWebView;
import com.zz.clouddoctor.view.VideoImpl;

public class ZanTingFragment extends BaseFragment {


    @BindView(R.id.wb)
    LollipopFixedWebView wb;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;


    /**
     * Attaches an empty argument bundle, so getArguments() returns a bundle rather than null.
     */
    public static ZanTingFragment newInstance() {
        ZanTingFragment fragment = new ZanTingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zanting;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        WebSettings setting = wb.getSettings();
        setting.setJavaScriptEnabled(true);// 启用JS
        setting.setUseWideViewPort(true);// 将图片调整到适合WebView的大小
        setting.setLoadWithOverviewMode(true);// 初始加载时使用
        setting.setLoadsImagesAutomatically(true);// 支持自动加载图片的设置
        setting.setDomStorageEnabled(true);// 启用或禁用DOM缓存
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(false); // 远程页面，不允许访问文件数据
        setting.setSupportZoom(true);// 支持Zoom
        setting.setBuiltInZoomControls(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Pages loaded over HTTPS may not pull in HTTP resources.
        setting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        wb.setFocusable(false);
        // Text with no declared charset is decoded as GBK.
        setting.setDefaultTextEncodingName("GBK");
        wb.setWebChromeClient(new BaseWebChromeClient(new VideoImpl(getActivity(), wb)));
        wb.loadUrl("http://promo.example/h5/");
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link the page follows is loaded in this same WebView, and returning true
                // tells the WebView the app has handled the navigation.
                webView.loadUrl(url);
                return true;
            }
        });
    }


    /**
     * Re-runs the whole setup, so each tap rebuilds both clients and reloads the page from the
     * start.
     */
    @OnClick(R.id.iv_loading)
    public void onViewClicked() {
        initListener();
    }
}
