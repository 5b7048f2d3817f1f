/*
 * setupViews must run before addNewClosableWebView, since that adds to the container it creates.
 * Only the latest closable web view is tracked. onDestroy tears down any web view still open, and
 * close leaves finishing to the listener.
 */
package com.draratix.android.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * What every offer-viewer controller shares: the activity's content container, the closable web
 * view that opens over it, and closing through the ControllerListener.
 */
public abstract class DraraTixBaseViewController {

    public interface ControllerListener {
        void onControllerClosed();
    }

    protected final Activity activity;
    private final ControllerListener controllerListener;

    protected RelativeLayout container;
    /**
     * One match-parent params object sizes both the container and each closable web view.
     */
    protected RelativeLayout.LayoutParams layoutParams;
    protected boolean payoutComplete;
    protected DraraTixWebView closableWebView;

    protected DraraTixBaseViewController(Activity activity, ControllerListener controllerListener) {
        this.activity = activity;
        this.controllerListener = controllerListener;
    }

    void setupViews() {
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container = new RelativeLayout(activity);
        activity.setContentView(container, layoutParams);
    }

    void addNewClosableWebView() {
        closableWebView = new DraraTixWebView(activity);
        container.addView(closableWebView, layoutParams);
    }

    /**
     * Removes, destroys and forgets the web view; with none open, it does nothing. In this class
     * withTransition has no effect.
     */
    public void removeNewClosableWebViewAndResumeOffer(boolean withTransition) {
        if (closableWebView != null) {
            container.removeView(closableWebView);
            closableWebView.destroy();
            closableWebView = null;
        }
    }

    protected void close() {
        controllerListener.onControllerClosed();
    }

    protected void onResume() {
    }

    void onDestroy() {
        // Reuses the removal path, so a web view still open when the activity ends is destroyed.
        removeNewClosableWebViewAndResumeOffer(false);
    }

    abstract void saveState(Bundle outState);

    abstract void onPause();

    abstract void onBackPressed();

    abstract void onLayoutChanged();

    abstract void suspendNetworkDialog();

    abstract ViewGroup getContainer();
}
