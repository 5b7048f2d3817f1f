/*
 * Adds nothing to WebViewClient itself. It only declares a listener whose methods mirror the
 * page-start, page-finish, error and URL-loading callbacks.
 */
package com.draratix.android.sdk.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DraraTixWebViewClient extends WebViewClient {

    public interface DraraTixWebViewClientListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onWebViewClientPageFinished(WebView view, String url);

        void onWebViewClientReceivedError(WebView view, int errorCode, String description, String failingUrl);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
}
