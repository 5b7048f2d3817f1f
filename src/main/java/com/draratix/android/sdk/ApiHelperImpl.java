/*
 * Builds JSON bodies for the ApiHelper calls. Client errors are posted to /client_errors without
 * waiting for an answer, while the player body is returned for the caller to send.
 */
package com.draratix.android.sdk;

import com.draratix.android.sdk.utility.DraraTixErrorType;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.draratix.android.sdk.utility.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiHelperImpl implements ApiHelper {

    public interface OnGaidFetchedListener {
        void onGaidFetched();
    }

    @Override
    public void sendClientError(DraraTixErrorType errorType, String message, int severity) {
        JSONObject body = new JSONObject();
        try {
            // The server receives the enum constant's name, so renaming a constant changes the
            // reported type.
            body.put("error_type", errorType.name());
            body.put("message", message);
            body.put("severity", severity);
        } catch (JSONException e) {
            DraraTixLog.e("Client error body failed: " + e.getMessage());
            return;
        }

        // When no valid base URL is set, this only logs and the report is dropped.
        HttpRequest.postToBaseUrl("/client_errors", body, HttpRequest.logFailure("Client error report"));
    }

    @Override
    public JSONObject getPlayerRequestBody(String offerId, String transactionId, String rewardToken) {
        try {
            JSONObject body = new JSONObject();
            body.put("offer_id", offerId);
            body.put("transaction_id", transactionId);
            body.put("reward_token", rewardToken);
            return body;
        } catch (JSONException e) {
            DraraTixLog.e("Player request body failed: " + e.getMessage());
            // Callers get null, not a partial body, when building fails.
            return null;
        }
    }
}
