/*
 * requestFailed is the only outcome reported. It fires on a JSON error, when no valid base URL is
 * set, on a network failure, or on an unsuccessful status; success calls nothing. The network
 * cases call it from OkHttp's callback thread, the others from the caller's thread.
 */
package com.draratix.android.sdk.utility;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Tells the ad server that the user tapped the call to action of a viewing.
 */
public class CTASharingRequest {

    public interface RequestListener {
        void requestFailed();
    }

    private final String viewingId;

    public CTASharingRequest(String viewingId) {
        this.viewingId = viewingId;
    }

    public void enqueue(final RequestListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("viewing_id", viewingId);
        } catch (JSONException e) {
            listener.requestFailed();
            return;
        }

        boolean sent = HttpRequest.postToBaseUrl("/cta_sharing", body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.requestFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing first frees the connection; the status code can still be read after
                // close.
                response.close();
                if (!response.isSuccessful()) {
                    listener.requestFailed();
                }
            }
        });
        if (!sent) {
            listener.requestFailed();
        }
    }
}
