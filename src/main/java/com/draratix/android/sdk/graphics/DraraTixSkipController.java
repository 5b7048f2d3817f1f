package com.draratix.android.sdk.graphics;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Counts down to the skip offset beside the video's progress, then becomes the "Skip" button.
 * Clicks do nothing until emphasize().
 */
public class DraraTixSkipController extends LinearLayout {

    public interface OnSkipOffsetReachedListener {
        void onSkipOffsetReached();
    }

    /** The same callback, under the name that the Xamarin listener peer implements. */
    public interface Listener extends OnSkipOffsetReachedListener {
    }

    private final TextView label;
    private final ProgressBar progressBar;
    private OnSkipOffsetReachedListener skipOffsetReachedListener;
    private OnClickListener skipClickListener;
    private boolean skipOffsetReached;

    /**
     * The view starts disabled. Until emphasize, the counter shows but does not act.
     */
    public DraraTixSkipController(Context context, int skipOffsetSeconds) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);

        label = new TextView(context);
        label.setTextColor(Color.LTGRAY);
        label.setText("Skip in " + skipOffsetSeconds);
        addView(label);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setEnabled(false);
        // super is called here because this class's override only stores the listener. Every click
        // therefore passes the isEnabled check.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnabled() && skipClickListener != null) {
                    skipClickListener.onClick(view);
                }
            }
        });
    }

    public void setOnSkipOffsetReachedListener(OnSkipOffsetReachedListener listener) {
        skipOffsetReachedListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The listener is stored and never set on the view, so callers cannot get past the enabled
        // check.
        skipClickListener = listener;
    }

    public void updatePercentComplete(int percentComplete) {
        // The bar's max is 100, so callers pass 0 to 100.
        progressBar.setProgress(percentComplete);
    }

    /**
     * Shows the seconds left; the first time none are left, tells the listener, once.
     */
    public void updateRemainingSeconds(int seconds) {
        // After the offset is reached, later counts are ignored. The label keeps its last count
        // until emphasize. For example, 3, 2, 1, 0 shows "Skip in 3" to "Skip in 1" and calls the
        // listener once, at 0. A negative count also counts as reached.
        if (skipOffsetReached) {
            return;
        }
        if (seconds > 0) {
            label.setText("Skip in " + seconds);
            return;
        }
        skipOffsetReached = true;
        if (skipOffsetReachedListener != null) {
            skipOffsetReachedListener.onSkipOffsetReached();
        }
    }

    public void emphasize() {
        setEnabled(true);
        setBackgroundColor(Color.WHITE);
        label.setTextColor(Color.BLACK);
        label.setText("Skip");
    }

    /**
     * Once emphasized, the skip button stays shown when the video controls are toggled off.
     */
    @Override
    public void setVisibility(int visibility) {
        // Only INVISIBLE is ignored, so GONE still hides the button.
        if (visibility == INVISIBLE && isEnabled()) {
            return;
        }
        super.setVisibility(visibility);
    }

    public void forceVisibility(int visibility) {
        // This bypasses the rule above, for when the button must hide anyway.
        super.setVisibility(visibility);
    }
}
