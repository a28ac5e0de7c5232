/*
 * A WebChromeClient that forwards the page's requests to show and hide a full-screen custom view
 * to the VideoImpl given at construction, which does the window work.
 */
package com.zz.clouddoctor.view;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Hands a page's full-screen video view to VideoImpl.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final VideoImpl video;

    public BaseWebChromeClient(VideoImpl video) {
        this.video = video;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        video.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        video.onHideCustomView();
    }
}
