/*
 * Static helpers shared across the SDK. Two process-wide settings live in volatile fields, so a
 * write on one thread is seen by readers on others. The rest are a main-thread guard, a
 * rotation-to-orientation mapping, URL and scheme checks, and launching a URL in another app.
 */
package com.draratix.android.sdk.utility;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import com.draratix.android.sdk.activity.DraraTixBaseViewController;

import okhttp3.HttpUrl;

public final class Utils {

    // The ad server that client errors, CTA sharing and duration tracking go to.
    private static volatile String baseUrl;
    // A negative probability means none was configured.
    private static volatile float trackingProbability = -1.0f;

    /**
     * Only static members; the private constructor keeps the class from being instantiated.
     */
    private Utils() {
    }

    public static void assertRunningOnMainThread() {
        // A thread without a looper gets null here, which also fails the check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("This must run on the main thread.");
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static float getTrackingProbability() {
        return trackingProbability;
    }

    public static void setTrackingProbability(float probability) {
        trackingProbability = probability;
    }

    public static int getCurrentScreenOrientation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean rotated = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;

        // In landscape, ROTATION_270 or ROTATION_180 gives REVERSE_LANDSCAPE and ROTATION_0 or
        // ROTATION_90 gives LANDSCAPE; in portrait, ROTATION_90 or ROTATION_180 gives
        // REVERSE_PORTRAIT and the rest PORTRAIT.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return rotated ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180
                ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static String getActivityNetworkErrorMsg(Activity activity) {
        return "No network connection. Please check your connection and try again.";
    }

    public static String getErrorLoadingMessage(Activity activity) {
        return "There was an error loading the video.";
    }

    public static boolean isValidUrl(String url) {
        // The null check comes first so HttpUrl.parse, which returns null for anything that is not
        // a well-formed http or https URL, never sees null.
        return url != null && HttpUrl.parse(url) != null;
    }

    public static boolean isSupportedUriForBrowserActivity(String scheme) {
        // Calling equalsIgnoreCase on the literal makes a null scheme yield false instead of
        // throwing.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public static boolean openUrlInNewActivity(Activity activity, String url, DraraTixBaseViewController controller) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity is null when no installed app handles the URL; returning false then
        // keeps startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
