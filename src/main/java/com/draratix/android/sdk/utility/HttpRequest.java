package com.draratix.android.sdk.utility;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client for every request, so all calls share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private HttpRequest() {
    }

    public static Call createGet(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }

    public static Call createPost(String url, JSONObject body) {
        // The body is sent as the JSONObject's string, encoded as UTF-8 as the media type
        // declares.
        return client.newCall(new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build());
    }

    /**
     * POSTs the body to a path of the ad server's base URL; false when no valid base URL is set.
     */
    public static boolean postToBaseUrl(String path, JSONObject body, Callback callback) {
        String baseUrl = Utils.getBaseUrl();
        if (baseUrl == null || !Utils.isValidUrl(baseUrl + path)) {
            DraraTixLog.e("No valid base URL for " + path);
            // The callback never runs on this path, so callers that wait for an answer must handle
            // false.
            return false;
        }
        // enqueue is asynchronous, and the callback runs on an OkHttp thread.
        createPost(baseUrl + path, body).enqueue(callback);
        return true;
    }

    /**
     * A callback for a request whose answer nobody waits for: a failure is only logged.
     */
    public static Callback logFailure(final String requestName) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DraraTixLog.d(requestName + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed so the connection returns to the pool. Non-2xx answers
                // are not logged.
                response.close();
            }
        };
    }
}
