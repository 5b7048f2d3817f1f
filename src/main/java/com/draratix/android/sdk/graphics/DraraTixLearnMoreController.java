package com.draratix.android.sdk.graphics;

import android.content.Context;
import android.widget.Button;

/**
 * The button that opens the offer's click-through URL.
 */
public class DraraTixLearnMoreController extends Button {

    public DraraTixLearnMoreController(Context context) {
        super(context);
        // The label is fixed English text, not a string resource.
        setText("Learn More");
    }
}
