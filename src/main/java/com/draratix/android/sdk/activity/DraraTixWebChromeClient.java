/*
 * Tracks at most one fullscreen view at a time, with its callback; both are null when none shows.
 * onShowCustomView adds the view over the controller's container, and onHideCustomView removes it
 * and tells the page later. onHandleBackPressed lets the back key close it first. Each optional
 * view or bitmap given to the constructor may be null, and then the WebChromeClient default is
 * used, or nothing is updated.
 */
package com.draratix.android.sdk.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows a page's fullscreen view over the controller's container, and, when given them, the page's
 * progress, its title, a poster for its videos and a view for videos that are loading.
 */
public class DraraTixWebChromeClient extends WebChromeClient {

    private final ProgressBar progressBar;
    private final TextView titleView;
    private final Bitmap defaultVideoPoster;
    private final Handler handler;
    private final View videoLoadingProgressView;
    private final DraraTixBaseViewController controller;

    private View customView;
    private CustomViewCallback customViewCallback;

    public DraraTixWebChromeClient(ProgressBar progressBar, TextView titleView, Bitmap defaultVideoPoster,
                                   Handler handler, View videoLoadingProgressView,
                                   DraraTixBaseViewController controller) {
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.defaultVideoPoster = defaultVideoPoster;
        this.handler = handler;
        this.videoLoadingProgressView = videoLoadingProgressView;
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return defaultVideoPoster != null ? defaultVideoPoster : super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return videoLoadingProgressView != null ? videoLoadingProgressView : super.getVideoLoadingProgressView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second fullscreen request while one shows is refused at once through its own callback,
        // and the first view stays.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // The view is added last, so it draws above the container's other children.
        controller.getContainer().addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        // Hides arriving when nothing shows do nothing, so repeated calls are ignored.
        if (customView == null) {
            return;
        }
        controller.getContainer().removeView(customView);
        customView = null;
        // The callback is kept in a local because the field is cleared before the posted runnable
        // runs, leaving the client ready for a new fullscreen view at once.
        final CustomViewCallback callback = customViewCallback;
        customViewCallback = null;
        // The page learns that its fullscreen view is gone once the removal has run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onCustomViewHidden();
            }
        });
    }

    /**
     * Closes the page's fullscreen view, if one shows; says whether back was handled.
     */
    public boolean onHandleBackPressed() {
        if (customView == null) {
            return false;
        }
        // Goes through the normal hide path, so here too the page's callback is posted.
        onHideCustomView();
        return true;
    }
}
