/*
 * Shows the view a WebView hands over for full-screen display in a black frame on top of the
 * window's decor view, hides the WebView and sets the fullscreen flag. Hiding undoes each step and
 * tells the page through the saved callback. Only one such view shows at a time, and a hide with
 * nothing showing does nothing.
 */
package com.zz.clouddoctor.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a page's full-screen video over the whole window and gives the page back when the video ends.
 */
public class VideoImpl {
    private final Activity activity;
    private final WebView webView;
    private FrameLayout videoLayout;
    private WebChromeClient.CustomViewCallback callback;

    public VideoImpl(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while one is showing is declined at once by reporting it hidden.
        if (videoLayout != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.callback = callback;
        videoLayout = new FrameLayout(activity);
        videoLayout.setBackgroundColor(Color.BLACK);
        videoLayout.addView(view);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(videoLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView.setVisibility(View.GONE);
    }

    public void onHideCustomView() {
        if (videoLayout == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(videoLayout);
        // Clearing videoLayout lets the next show go ahead and makes a repeated hide return early.
        videoLayout = null;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView.setVisibility(View.VISIBLE);
        callback.onCustomViewHidden();
        callback = null;
    }
}
