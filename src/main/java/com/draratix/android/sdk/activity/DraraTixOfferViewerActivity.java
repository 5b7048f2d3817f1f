/*
 * Creates its controller in each onCreate, passing the saved state so a recreated activity can
 * restore it, then forwards every lifecycle callback to it. The controller handles pause and
 * destroy before the framework does, and saves its state after the framework's own save. Back
 * presses go only to the controller, never to Activity's default. The activity therefore finishes
 * only when the controller calls onControllerClosed.
 */
package com.draratix.android.sdk.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.draratix.android.sdk.ApiHelperImpl;
import com.draratix.android.sdk.CacheManager;
import com.draratix.android.sdk.api.data.Offer;

/**
 * Shows the VAST video offer of its intent's "draratix_offer_key" extra and hands its life cycle to
 * the DraraTixVastViewController.
 */
public class DraraTixOfferViewerActivity extends Activity implements DraraTixBaseViewController.ControllerListener {

    public static final String OFFER_KEY = "draratix_offer_key";

    DraraTixBaseViewController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent carries no such extra; the controller receives it as is.
        Offer offer = (Offer) getIntent().getSerializableExtra(OFFER_KEY);
        // The handler uses the main looper, so work posted through it runs on the UI thread.
        controller = new DraraTixVastViewController(this, savedInstanceState, offer, new ApiHelperImpl(),
                CacheManager.getInstance(this), new Handler(Looper.getMainLooper()), this);
        controller.setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    protected void onPause() {
        controller.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Only stopping suspends the controller's network dialog; pausing alone does not.
        controller.suspendNetworkDialog();
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        controller.saveState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        controller.onLayoutChanged();
    }

    @Override
    public void onBackPressed() {
        controller.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        controller.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onControllerClosed() {
        finish();
    }
}
