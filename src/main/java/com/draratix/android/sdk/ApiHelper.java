/*
 * Declares two server helpers: reporting a client error and building the player's request body.
 */
package com.draratix.android.sdk;

import com.draratix.android.sdk.utility.DraraTixErrorType;

import org.json.JSONObject;

public interface ApiHelper {

    void sendClientError(DraraTixErrorType errorType, String message, int severity);

    JSONObject getPlayerRequestBody(String offerId, String transactionId, String rewardToken);
}
