package com.draratix.android.sdk.utility;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;

/**
 * POSTs the player request body to the offer's catalog frame URL off the main thread, and reports
 * the answer on the main thread.
 */
public class PlayerRequestTask extends AsyncTask<JSONObject, Void, String> {

    public interface PlayerRequestListener {
        void requestComplete(boolean success, String response);
    }

    private final PlayerRequestListener listener;
    private final String url;

    public PlayerRequestTask(PlayerRequestListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    protected String doInBackground(JSONObject... bodies) {
        // Only the first body is sent. Try-with-resources closes the response on every path.
        try (Response response = HttpRequest.createPost(url, bodies[0]).execute()) {
            // A non-2xx answer yields null, which the listener sees as a failure.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException | IllegalArgumentException e) {
            // Errors become a null answer instead of escaping the background thread.
            DraraTixLog.e("Player request to " + url + " failed: " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // Runs on the main thread; success means exactly that a body came back.
        listener.requestComplete(response != null, response);
    }
}
