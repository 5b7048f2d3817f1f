/*
 * Each enqueue posts the placeholder, id and given position to /duration_tracking without waiting.
 * Failures are only logged, and nothing is sent when no valid base URL is set.
 */
package com.draratix.android.sdk.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports to the ad server how far a sampled viewing played.
 */
public class DurationTrackingRequest {

    private final String placeholder;
    private final String id;

    public DurationTrackingRequest(String placeholder, String id) {
        this.placeholder = placeholder;
        this.id = id;
    }

    public void enqueue(String position) {
        JSONObject body = new JSONObject();
        try {
            body.put("placeholder", placeholder);
            body.put("id", id);
            // position is sent as a string; a null value for any field leaves its key out of the
            // body.
            body.put("position", position);
        } catch (JSONException e) {
            DraraTixLog.e("Duration tracking body failed: " + e.getMessage());
            return;
        }

        HttpRequest.postToBaseUrl("/duration_tracking", body, HttpRequest.logFailure("Duration tracking"));
    }
}
