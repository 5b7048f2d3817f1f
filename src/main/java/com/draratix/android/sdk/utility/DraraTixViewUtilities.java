/*
 * Small view helpers: dp to pixel conversion and a long toast.
 */
package com.draratix.android.sdk.utility;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class DraraTixViewUtilities {

    private DraraTixViewUtilities() {
    }

    public static int convertDpToPixel(int dp, Context context) {
        // Example: 10 dp at density 2.0 gives 20 px; 5 dp at density 1.5 gives 7.5, which rounds
        // to 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void showProblemToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
