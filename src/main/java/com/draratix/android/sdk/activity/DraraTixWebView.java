package com.draratix.android.sdk.activity;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view opened over the offer for a landing page. Links load inside it, and back walks its
 * history before it closes.
 */
public class DraraTixWebView extends WebView {

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }

    public DraraTixWebView(Context context) {
        super(context);
        // JavaScript is enabled for landing pages.
        getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient makes links load inside this view instead of leaving the app.
        setWebViewClient(new WebViewClient());
    }

    public void popWebViewFromBackStack(DraraTixBaseViewController controller) {
        if (canGoBack()) {
            goBack();
        } else {
            // Back on the first page closes the web view.
            controller.removeNewClosableWebViewAndResumeOffer(true);
        }
    }
}
