package com.draratix.android.sdk.utility;

/**
 * The kinds of client error reported to the ad server.
 */
public enum DraraTixErrorType {
    /**
     * sendClientError sends the constant's name, so renaming a constant changes the reported
     * value.
     */
    HYPRErrorTypeSDKInternalError,
    HYPRErrorTypeVastPlayerError
}
