/*
 * Checks that calls made on OfferJSInterface from a background thread reach the registered
 * OnJSEventListener on the main thread, with their arguments intact and in call order, and only
 * once the main looper runs. A listener records each callback as a string after asserting its
 * thread. A worker thread fires all six page calls, and the test confirms nothing has arrived yet.
 * It then runs the main looper and compares the record.
 */
package com.draratix.android.sdk.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferJSInterfaceTest {

    @Test
    public void deliversEachPageCallToItsCallbackOnTheMainThread() throws Exception {
        List<String> calls = new ArrayList<>();
        OfferJSInterface page = new OfferJSInterface();
        page.setOnJSEventListener(new OfferJSInterface.OnJSEventListener() {
            private void record(String call) {
                // A callback run on any other thread throws here instead of recording, so a direct
                // call from pageThread would leave calls short.
                assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
                calls.add(call);
            }

            @Override
            public void onThankYouReached(String url, String customParameter, String clientParameter) {
                record("thankYou " + url + " " + customParameter + " " + clientParameter);
            }

            @Override
            public void onInitComplete() {
                record("init");
            }

            @Override
            public void onPlacementFinished() {
                record("finished");
            }

            @Override
            public void onLog(String logLevel, String message) {
                record("log " + logLevel + " " + message);
            }

            @Override
            public void onOpenURL(String url, String customParams) {
                record("open " + url + " " + customParams);
            }

            @Override
            public void onReportAdEngagement(String viewingId) {
                record("engagement " + viewingId);
            }
        });

        Thread pageThread = new Thread(() -> {
            page.thankYouReached("u", "c", "p");
            page.initComplete();
            page.placementFinished();
            page.log("info", "m");
            page.openURL("u2", "x");
            page.reportAdEngagement("v");
        });
        pageThread.start();
        pageThread.join();
        // An empty list after join shows the interface queued the deliveries rather than running
        // them on pageThread.
        assertTrue(calls.isEmpty());
        // Runs the deliveries queued on the main looper, in the order they were posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("thankYou u c p", "init", "finished", "log info m", "open u2 x", "engagement v"), calls);
    }
}
