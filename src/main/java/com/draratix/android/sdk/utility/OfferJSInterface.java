/*
 * Each bridge method does nothing on the calling thread except post an Event to a handler on the
 * main looper. The Event reads the listener only when it runs, so whichever listener is set at
 * delivery time receives the call, and a call that arrives while none is set is dropped. Events
 * run in the order they were posted, each carrying the arguments captured as final parameters.
 */
package com.draratix.android.sdk.utility;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The JavaScript interface of the offer page. Pages call it on a background thread; each call is
 * handed to the listener on the main thread.
 */
public class OfferJSInterface {

    public interface OnJSEventListener {
        void onThankYouReached(String url, String customParameter, String clientParameter);

        void onInitComplete();

        void onPlacementFinished();

        void onLog(String logLevel, String message);

        void onOpenURL(String url, String customParams);

        void onReportAdEngagement(String viewingId);
    }

    /**
     * Bound to the main looper, so every posted Event runs there, one at a time in post order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a listener set from any thread is seen by the main thread when an Event runs;
     * null until set.
     */
    private volatile OnJSEventListener listener;

    public void setOnJSEventListener(OnJSEventListener listener) {
        this.listener = listener;
    }

    /** One page call, delivered to the listener on the main thread. */
    private abstract class Event implements Runnable {
        /**
         * Each subclass forwards the arguments it captured to one listener method.
         */
        abstract void deliver(OnJSEventListener listener);

        @Override
        public void run() {
            // Read once into a local so the null check and the call use the same listener even if
            // it is replaced meanwhile.
            OnJSEventListener current = listener;
            if (current != null) {
                deliver(current);
            }
        }
    }

    @JavascriptInterface
    public void thankYouReached(final String url, final String customParameter, final String clientParameter) {
        mainHandler.post(new Event() {
            @Override
            void deliver(OnJSEventListener listener) {
                listener.onThankYouReached(url, customParameter, clientParameter);
            }
        });
    }

    @JavascriptInterface
    public void initComplete() {
        mainHandler.post(new Event() {
            @Override
            void deliver(OnJSEventListener listener) {
                listener.onInitComplete();
            }
        });
    }

    @JavascriptInterface
    public void placementFinished() {
        mainHandler.post(new Event() {
            @Override
            void deliver(OnJSEventListener listener) {
                listener.onPlacementFinished();
            }
        });
    }

    @JavascriptInterface
    public void log(final String logLevel, final String message) {
        mainHandler.post(new Event() {
            @Override
            void deliver(OnJSEventListener listener) {
                listener.onLog(logLevel, message);
            }
        });
    }

    @JavascriptInterface
    public void openURL(final String url, final String customParams) {
        mainHandler.post(new Event() {
            @Override
            void deliver(OnJSEventListener listener) {
                listener.onOpenURL(url, customParams);
            }
        });
    }

    @JavascriptInterface
    public void reportAdEngagement(final String viewingId) {
        mainHandler.post(new Event() {
            @Override
            void deliver(OnJSEventListener listener) {
                listener.onReportAdEngagement(viewingId);
            }
        });
    }
}
