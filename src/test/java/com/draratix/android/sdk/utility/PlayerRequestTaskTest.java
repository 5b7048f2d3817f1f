/*
 * Checks PlayerRequestTask against a local MockWebServer: one task posts a JSON body and gets a
 * 200 answer, and a second gets a 404. Each callback's success flag and response are recorded as
 * one string. The test expects the 2xx body passed through with true, the failure reported as
 * false with a null response, and the first request's body sent unchanged.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;

import com.draratix.android.sdk.Await;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerRequestTaskTest {

    @Test
    public void postsTheBodyAndReportsA2xxAnswerWithItsBodyAndAnyOtherAsFailure() throws Exception {
        // Callbacks add to this list while Await polls it from the test thread, so it must
        // tolerate concurrent access.
        List<String> results = new CopyOnWriteArrayList<>();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"placeholder\":\"p\"}"));
            server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
            String url = server.url("/catalog").toString();

            new PlayerRequestTask((success, response) -> results.add(success + " " + response), url)
                    .executeOnExecutor(executor, new JSONObject().put("offer_id", "o"));
            // Waiting for the first result before starting the second keeps results in the same
            // order as the enqueued responses.
            Await.until(() -> results.size() == 1);
            new PlayerRequestTask((success, response) -> results.add(success + " " + response), url)
                    .executeOnExecutor(executor, new JSONObject());
            Await.until(() -> results.size() == 2);

            assertEquals(List.of("true {\"placeholder\":\"p\"}", "false null"), results);
            // takeRequest returns the earliest recorded request, which is the one that carried
            // offer_id.
            assertEquals("{\"offer_id\":\"o\"}", server.takeRequest().getBody().readUtf8());
        } finally {
            executor.shutdown();
        }
    }
}
