/*
 * Stacks the overlay above the controls row, where the progress bar takes whatever width the
 * optional close button leaves. Its setVisibility and getVisibility act on the controls row and
 * keep the root shown unless GONE. The overlay stays under its own control through
 * setOverlayVisibility.
 */
package com.draratix.android.sdk.graphics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The bar under the video: its progress and a close button, with an overlay above them that shows
 * a spinner and a loading or error text.
 */
public class DraraTixVideoController extends LinearLayout {

    private final LinearLayout overlay;
    private final ProgressBar overlaySpinner;
    private final TextView overlayText;
    private final LinearLayout controls;
    private final ProgressBar progressBar;
    private final Button closeButton;

    public DraraTixVideoController(Context context, boolean showCloseButton) {
        super(context);
        // generateViewId gives an id that does not clash with any resource id.
        setId(generateViewId());
        setOrientation(VERTICAL);

        overlay = new LinearLayout(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setBackgroundColor(0x99000000);
        overlaySpinner = new ProgressBar(context);
        overlay.addView(overlaySpinner);
        overlayText = new TextView(context);
        overlayText.setTextColor(Color.WHITE);
        overlayText.setText("Loading...");
        overlay.addView(overlayText);
        addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        controls.setBackgroundColor(0xCC000000);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The maximum is 100, so updatePercentComplete expects a percentage from 0 to 100.
        progressBar.setMax(100);
        // Zero width with weight 1 lets the bar fill the space the close button does not take.
        controls.addView(progressBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (showCloseButton) {
            closeButton = new Button(context);
            closeButton.setText("Close");
            controls.addView(closeButton);
        } else {
            // Null without a close button; setCloseButtonOnClickListener must not be called then.
            closeButton = null;
        }
        addView(controls, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static RelativeLayout.LayoutParams getVideoControllerLayout(Activity activity) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the bar, full width, to the bottom of a RelativeLayout parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * INVISIBLE hides the controls alone, so the overlay still shows while they are hidden; GONE
     * hides both.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility == GONE ? GONE : VISIBLE);
        // controls is null only before the constructor assigns it; a call before then acts on the
        // root alone.
        if (controls != null) {
            controls.setVisibility(visibility);
        }
    }

    @Override
    public int getVisibility() {
        // Reports the controls' state, so after setVisibility(INVISIBLE) this returns INVISIBLE
        // while the root itself is still VISIBLE.
        return controls == null ? super.getVisibility() : controls.getVisibility();
    }

    public void setCloseButtonOnClickListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void updatePercentComplete(int percentComplete) {
        progressBar.setProgress(percentComplete);
    }

    public void setOverlayVisibility(int visibility) {
        overlay.setVisibility(visibility);
    }

    public void setOverlayText(String text) {
        overlayText.setText(text);
    }

    public void setOverlayProgressSpinnerVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the spinner frees its space and the text alone is
        // centered.
        overlaySpinner.setVisibility(visible ? VISIBLE : GONE);
    }
}
