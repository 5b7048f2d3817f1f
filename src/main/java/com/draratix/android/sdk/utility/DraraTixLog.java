/*
 * Sends debug and error messages to Android's log under one shared tag.
 */
package com.draratix.android.sdk.utility;

import android.util.Log;

public final class DraraTixLog {

    private static final String TAG = "DraraTix";

    private DraraTixLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
