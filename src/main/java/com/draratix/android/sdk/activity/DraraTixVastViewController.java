/*
 * Plays a cached VAST video offer inside the host activity, puts control, skip and learn-more
 * views over it, and then shows a thank-you page in a WebView. setupViews builds the WebView and
 * its JavaScript bridge. It then either restores a saved payout state or looks up the offer's
 * cache entry, starts a player request for a placeholder string, and asks the cache manager for
 * the video file path, which goes to a VideoView. Two handler runnables share the progressRunning
 * flag: one refreshes percent complete every 100 ms, and the other checks every 500 ms whether the
 * position has reached the cached duration. Playback finishes in end(), which sends tracking URLs,
 * may report the watched duration, loads the thank-you URL and closes eight seconds later. close()
 * tears down only once, guarded by the closed flag.
 */
package com.draratix.android.sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.draratix.android.sdk.ApiHelper;
import com.draratix.android.sdk.CacheManager;
import com.draratix.android.sdk.api.data.Offer;
import com.draratix.android.sdk.api.data.OfferCacheEntity;
import com.draratix.android.sdk.api.data.VastVideoTracking;
import com.draratix.android.sdk.graphics.DraraTixLearnMoreController;
import com.draratix.android.sdk.graphics.DraraTixSkipController;
import com.draratix.android.sdk.graphics.DraraTixVideoController;
import com.draratix.android.sdk.utility.BaseThreadPoolExecutor;
import com.draratix.android.sdk.utility.CTASharingRequest;
import com.draratix.android.sdk.utility.DetachableClickListener;
import com.draratix.android.sdk.utility.DurationTrackingRequest;
import com.draratix.android.sdk.utility.HttpRequest;
import com.draratix.android.sdk.utility.DraraTixErrorType;
import com.draratix.android.sdk.utility.DraraTixLog;
import com.draratix.android.sdk.utility.DraraTixViewUtilities;
import com.draratix.android.sdk.utility.OfferJSInterface;
import com.draratix.android.sdk.utility.PlayerRequestTask;
import com.draratix.android.sdk.utility.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Overrides the base controller's lifecycle hooks (setupViews, saveState, onResume, onPause,
 * onDestroy, onBackPressed, close) so that the video, the WebView and the dialogs follow the
 * hosting activity.
 */
public class DraraTixVastViewController extends DraraTixBaseViewController {

    /**
     * Fixed view ID given to the primary WebView in setupViews.
     */
    public static final int DRARATIX_PRIMARY_WEBVIEW = 350;

    /**
     * Static, so every instance shares one worker thread, and player requests run one at a time
     * off the main thread.
     */
    private static final ExecutorService executor =
            BaseThreadPoolExecutor.newFixedThreadPool("player_request_thread", 1);

    /**
     * Main-thread handler that schedules the progress and end-check runnables and the delayed
     * close after the thank-you page.
     */
    final Handler handler;
    final ApiHelper apiHelper;
    final CacheManager cacheManager;

    WebView webView;
    private final Offer offer;
    String offerId;
    private String videoPath;

    String viewingId;

    /**
     * Both runnables post themselves again only while progressRunning is true.
     * startProgressTracking and stopProgressTracking flip that flag, so a repeated start never
     * creates a second chain.
     */
    Runnable endCheckRunnable;
    Runnable progressUpdateRunnable;
    boolean progressRunning;

    VastVideoTracking vastTracking;

    /**
     * Makes sure creative-view and impression trackers fire at most once per controller.
     */
    private boolean creativeViewsSent;

    DraraTixVideoController videoController;
    VideoView videoView;
    /**
     * Non-null only when the activity was recreated. setupViews then restores the payout state
     * instead of building the video views.
     */
    private Bundle savedState;
    /**
     * Set by the first close() so that later calls do nothing.
     */
    private boolean closed;
    /**
     * Set when suspendNetworkDialog hides the network dialog, so that onResume shows it again.
     */
    private boolean networkDialogDismissed;

    /**
     * Taken from the offer. It decides whether the video controller has a close button and whether
     * Back opens the cancellation dialog.
     */
    private boolean showCloseButton = true;
    /*
     * the skipOffset is how far into the video
     * the 'skip' button will be displayed
     */
    private int skipOffset;
    // duration of the video in milliseconds (skipOffset is in seconds)
    private int videoDuration;

    // playback position to resume from
    private int savedPosition;

    /**
     * Position to seek to when the video prepares
     */
    int pendingSeekPosition;

    /**
     * Set on the first onPrepared callback. Later prepare callbacks are ignored, and taps on the
     * container toggle the controls only once this is true.
     */
    boolean videoPrepared;
    boolean videoStarted;
    /**
     * Set by the completion listener or the end-check runnable just before end(true).
     */
    boolean videoCompleted;
    /**
     * Set by the error listener, which at the same time shows the error overlay.
     */
    boolean videoErrored;
    /**
     * When true, Back closes the offer at once instead of asking through the cancellation dialog.
     */
    boolean closeRequested;

    /**
     * Set by the skip button. Once set, it blocks resumePlayback, the position save in
     * pausePlayback, progress updates and learn-more clicks.
     */
    boolean skipRequested;

    /**
     * Comes from the page's thank-you event or from saved state. end() loads it, and if it is
     * null, end() closes with a problem toast instead.
     */
    String thankYouUrl;
    /**
     * The last URL the WebView finished loading. On restore it is preferred over thankYouUrl.
     */
    String recoveryUrl;
    /**
     * Read from the cache entry. A non-null value turns on the learn-more button.
     */
    String clickThroughUrl;

    /**
     * Cache entry for the offer id. It supplies the tracking lists, skip offset, duration,
     * click-through URL and asset key.
     */
    OfferCacheEntity offerCacheEntity;

    AlertDialog cancellationDialog;
    AlertDialog networkErrorDialog;
    DraraTixSkipController skipController;
    DraraTixLearnMoreController learnMoreController;
    /**
     * Created in setupViews and used only by shouldTrackDuration.
     */
    Random random;

    /**
     * Created lazily by the first trackDuration call and reused after that.
     */
    DurationTrackingRequest durationTrackingRequest;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Filled from the player request response. end() reports the watched duration only when this
     * is set.
     */
    String placeholderString;
    /**
     * -1 means the player response gave no probability, so shouldTrackDuration falls back to its
     * default.
     */
    float trackingProbability = -1.0f;

    private DraraTixWebChromeClient webChromeClient;

    /**
     * Only stores collaborators; views are built later in setupViews. It must be called on the
     * main thread.
     */
    public DraraTixVastViewController(Activity context, Bundle savedState, Offer offer,
                                    ApiHelper apiHelper, CacheManager cacheManager,
                                    Handler handler, DraraTixBaseViewController.ControllerListener listener) {
        super(context, listener);

        Utils.assertRunningOnMainThread();

        this.savedState = savedState;
        this.offer = offer;

        this.apiHelper = apiHelper;
        this.cacheManager = cacheManager;
        this.handler = handler;
    }

    /**
     * Samples whether this viewing reports its duration, with three tiers. A non-negative global
     * probability wins (for example 0.5 gives true about half the time). Next comes a probability
     * from the player response (0.1 gives about 10%). Otherwise about 20% of viewings are sampled.
     * Relies on random having been created in setupViews.
     */
    boolean shouldTrackDuration() {
        Utils.assertRunningOnMainThread();

        // A globally configured probability takes precedence over the offer's own value
        if (Utils.getTrackingProbability() >= 0.0f) {
            return random.nextFloat() < Utils.getTrackingProbability();
        }

        if (trackingProbability != -1.0f) {
            return random.nextFloat() < trackingProbability;
        }

        return random.nextFloat() <= 0.2f;
    }

    /**
     * Only the first call's placeholder and id build the request. Later calls just enqueue another
     * position, sent as a decimal string of milliseconds, for example 12345 becomes "12345".
     */
    void trackDuration(int position, String placeholder, String id) {
        Utils.assertRunningOnMainThread();

        if (durationTrackingRequest == null) {
            durationTrackingRequest = new DurationTrackingRequest(placeholder, id);
        }

        durationTrackingRequest.enqueue(Integer.toString(position));
    }

    /**
     * Called from onPageFinished, so each completed page load becomes the recovery point saved in
     * saveState.
     */
    private void setRecoveryUrl(String url) {
        Utils.assertRunningOnMainThread();
        recoveryUrl = url;
    }

    /**
     * Stops the runnables and releases audio focus even when nothing is playing. The position is
     * saved and the view hidden only for a video that is really playing and not skipped, so
     * resumePlayback can seek back to that spot.
     */
    final void pausePlayback() {
        Utils.assertRunningOnMainThread();
        stopProgressTracking();
        setAudioFocus(false);
        if (!skipRequested && videoView != null && videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();

            videoView.pause();

            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until setupViews has fetched the AudioManager, which happens only on the
     * fresh-offer path. Requesting and abandoning use the same listener, so the abandon call
     * releases the earlier request.
     */
    private void setAudioFocus(boolean shouldRequest) {
        Utils.assertRunningOnMainThread();

        if (audioManager == null)
            return;

        if (shouldRequest)
            audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        else
            audioManager.abandonAudioFocus(audioFocusListener);
    }

    /**
     * Returns early in four cases: a network error dialog exists (the field is never cleared, so
     * video stays stopped for the session), the user skipped, the video view is not built yet, or
     * the video is already playing.
     */
    final void resumePlayback() {
        Utils.assertRunningOnMainThread();

        if (networkErrorDialog != null) {
            return;
        }

        if (skipRequested || (videoView == null || videoView.isPlaying())) {
            return;
        }

        // Shows the learn-more button again, since its own click hides it before leaving for the
        // landing page.
        if (clickThroughUrl != null) {
            learnMoreController.setVisibility(View.VISIBLE);
        }

        startProgressTracking();
        setAudioFocus(true);

        videoView.setVisibility(View.VISIBLE);
        // Seeks to the position pausePlayback saved and starts again. The controllers are hidden
        // and reappear on a tap.
        videoView.seekTo(savedPosition);
        videoView.start();
        videoController.setVisibility(View.INVISIBLE);
        skipController.setVisibility(View.INVISIBLE);
    }

    /**
     * A null list is allowed because a tracking event may have no URLs. Each URL is sent as its
     * own request.
     */
    private void addTrackingUrls(List<String> urls) {
        Utils.assertRunningOnMainThread();

        if (urls == null) {
            return;
        }

        for (String url : urls) {
            sendTrackingUrl(url);
        }
    }

    /**
     * Places the skip button above the video controller at the right edge, 25 dp from the bottom.
     * The right margin is 7 dp in portrait or reverse portrait and 20 dp otherwise.
     * videoController must already exist because its ID anchors the rule. onLayoutChanged calls
     * this again after rotation.
     */
    private RelativeLayout.LayoutParams createSkipLayoutParams() {
        int orientation = Utils.getCurrentScreenOrientation(activity);

        int rightMarginSkip = 20;
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            rightMarginSkip = 7;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ABOVE, videoController.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0,
                0,
                DraraTixViewUtilities.convertDpToPixel(rightMarginSkip, activity),
                DraraTixViewUtilities.convertDpToPixel(25, activity));

        return params;
    }

    /**
     * Mirrors createSkipLayoutParams on the left edge: 7 dp left margin in portrait or reverse
     * portrait, 20 dp otherwise, and 25 dp from the bottom above the video controller.
     */
    private RelativeLayout.LayoutParams createLearnMoreLayoutParams() {
        int orientation = Utils.getCurrentScreenOrientation(activity);

        int leftMarginLearnMore = 20;
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            leftMarginLearnMore = 7;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.ABOVE, videoController.getId());
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMargins(DraraTixViewUtilities.convertDpToPixel(leftMarginLearnMore, activity),
                0,
                0,
                DraraTixViewUtilities.convertDpToPixel(25, activity));

        return params;
    }

    /**
     * If the offer lacks the dialog or any of its three texts, the offer closes at once without
     * asking. JavaScript is turned off before close so the page runs no further script.
     */
    final void showCancellationDialog() {
        Utils.assertRunningOnMainThread();

        if (offer.cancellationDialog == null ||
                offer.cancellationDialog.messageText == null ||
                offer.cancellationDialog.exitText == null ||
                offer.cancellationDialog.continueText == null)  {
            webView.getSettings().setJavaScriptEnabled(false);
            close();
            return;
        }

        final DetachableClickListener listener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancellationDialog != null && cancellationDialog.isShowing()) {
                            dialog.dismiss();
                        }
                        webView.getSettings().setJavaScriptEnabled(false);
                        close();
                    }
                });

        // The exit button closes the offer. The continue button has no listener, so it only
        // dismisses the dialog and playback carries on.
        cancellationDialog = new AlertDialog.Builder(activity)
                .setMessage(offer.cancellationDialog.messageText)
                .setNegativeButton(offer.cancellationDialog.exitText, listener)
                .setPositiveButton(offer.cancellationDialog.continueText, null)
                .setCancelable(true)
                .create();

        cancellationDialog.setCanceledOnTouchOutside(true);

        // The dialog is created in any case but shown only while the activity is not finishing.
        if (!activity.isFinishing()) {
            cancellationDialog.show();
        }

        listener.clearOnDetach(cancellationDialog);
    }

    /**
     * Shows or hides the video and skip controllers together, based only on the video controller's
     * visibility. Container taps call it once the video is prepared.
     */
    private void toggleVideoControls() {
        Utils.assertRunningOnMainThread();

        if (videoController.getVisibility() == View.INVISIBLE) {
            videoController.setVisibility(View.VISIBLE);
            skipController.setVisibility(View.VISIBLE);
            return;
        }

        videoController.setVisibility(View.INVISIBLE);
        skipController.setVisibility(View.INVISIBLE);
    }

    /**
     * The dialog cannot be cancelled, so its Ok button, which closes the offer, is the only way
     * out. Keeping the field set also keeps resumePlayback from restarting the video.
     */
    private void showNetworkErrorDialog() {
        Utils.assertRunningOnMainThread();

        String message = Utils.getActivityNetworkErrorMsg(activity);

        final DetachableClickListener listener = DetachableClickListener.wrap(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
                            dialog.dismiss();
                        }
                        close();
                    }
                });

        networkErrorDialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("Ok", listener)
                .setCancelable(false)
                .create();

        networkErrorDialog.setCanceledOnTouchOutside(false);

        if (!activity.isFinishing()) {
            networkErrorDialog.show();
        }

        listener.clearOnDetach(networkErrorDialog);
    }

    /**
     * Runs each runnable once straight away, and each then keeps posting itself. The flag check
     * keeps repeated resumes from stacking extra chains.
     */
    private void startProgressTracking() {
        Utils.assertRunningOnMainThread();

        if (!progressRunning) {
            progressRunning = true;

            progressUpdateRunnable.run();
            endCheckRunnable.run();
        }
    }

    /**
     * removeCallbacks drops pending posts, and clearing the flag stops a runnable that is running
     * right now from posting itself again.
     */
    final void stopProgressTracking() {
        Utils.assertRunningOnMainThread();

        if (progressRunning) {
            progressRunning = false;

            handler.removeCallbacks(progressUpdateRunnable);
            handler.removeCallbacks(endCheckRunnable);
        }
    }

    /**
     * Builds the WebView first, because both the restored-state path and the thank-you page need
     * it. The video views are built only for a fresh offer.
     */
    @Override
    final void setupViews() {
        super.setupViews();
        Utils.assertRunningOnMainThread();

        // Create the primary DraraTix WebView.
        webView = new WebView(activity);

        // Tag the webView.
        webView.setTag(WebView.class.getSimpleName());

        // Assign view ID.
        webView.setId(DRARATIX_PRIMARY_WEBVIEW);

        WebSettings webSettings = webView.getSettings();

        // Enable JavaScript.
        webSettings.setJavaScriptEnabled(true);

        // DOM Storage.
        webSettings.setDomStorageEnabled(true);

        // Plugins are off. Multiple windows and script-opened windows are allowed, so pop-ups
        // reach the chrome client.
        webView.getSettings().setPluginState(WebSettings.PluginState.OFF);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setBackgroundColor(Color.BLACK);

        // Set up WebChromeClient.
        webChromeClient = new DraraTixWebChromeClient(null, null, null, handler, null, this);
        webView.setWebChromeClient(webChromeClient);

        // Add WebViewClient to handle url loading.
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Once the activity is finishing, a page load no longer updates the recovery URL.
                if (DraraTixVastViewController.this.activity.isFinishing()) {
                    return;
                }

                DraraTixLog.d("Vast Webview done loading " + url);

                setRecoveryUrl(url);
            }
        });

        OfferJSInterface jsInterface = new OfferJSInterface();

        jsInterface.setOnJSEventListener(new OfferJSInterface.OnJSEventListener() {
            @Override
            public void onThankYouReached(String url, String customParameter, String clientParameter) {
                DraraTixLog.d("onThankYouReached. url=" + url);
                // Marks the payout complete. After that, Back closes directly, and end() shows
                // this URL as the thank-you page.
                thankYouUrl = url;
                payoutComplete = true;
            }

            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPlacementFinished() {
                DraraTixLog.d("onPlacementFinished.");

                DraraTixVastViewController.this.close();
            }

            @Override
            public void onLog(String logLevel, String message) {
                // Web console messages are not forwarded to the system log.
            }

            @Override
            public void onOpenURL(String url, String customParams) {
                DraraTixLog.d("onOpenURL: " + url);

                // URL Scheme for the landing page
                String urlScheme = Uri.parse(url).getScheme();

                if (Utils.isSupportedUriForBrowserActivity(urlScheme)) {
                    addNewClosableWebView();
                    closableWebView.loadUrl(url);
                } else {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }

            @Override
            public void onReportAdEngagement(String viewingId) {
                // Stored for the CTA sharing request and copied onto the activity intent in
                // close().
                DraraTixVastViewController.this.viewingId = viewingId;
            }
        });

        // The page's JavaScript reaches this listener under this interface name.
        webView.addJavascriptInterface(jsInterface, "AndroidOfferViewerJavascriptInterface");

        // Added hidden. It becomes visible only for the thank-you page or a restored payout.
        container.addView(webView, layoutParams);
        webView.setVisibility(View.GONE);

        // On recreation the video is not rebuilt. A completed payout reloads the recovery page, or
        // else the thank-you page, and a missing URL is reported before closing. An incomplete
        // payout simply closes. The return skips all video setup.
        if (savedState != null) {
            // Restore the state of an activity that was recreated.
            payoutComplete = savedState.getBoolean("payout_complete");
            thankYouUrl = savedState.getString("thank_you_url");
            viewingId = savedState.getString("viewing_id");
            recoveryUrl = savedState.getString("recovery_url");

            if (payoutComplete) {
                webView.setVisibility(View.VISIBLE);

                if (recoveryUrl != null) {
                    webView.loadUrl(recoveryUrl);
                } else if (thankYouUrl != null) {
                    webView.loadUrl(thankYouUrl);
                } else {
                    DraraTixLog.e("thank_you_url cannot be null, when payout is complete.");
                    apiHelper.sendClientError(DraraTixErrorType.HYPRErrorTypeSDKInternalError,
                            "thank_you_url cannot be null, when payout is complete.", 4);
                    close();
                }
            } else {
                close();
            }
            return;
        }

        if (offer != null) {
            showCloseButton = offer.showCloseButton;
            offerId = offer.id;

            audioManager = (AudioManager) activity.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            // Permanent and transient focus loss both pause through onPause. Gaining focus does
            // nothing here; playback restarts from onResume.
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                    Utils.assertRunningOnMainThread();

                    switch(focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            onPause();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            onPause();
                            break;
                    }
                }
            };

            // Without a cache entry there is no asset or tracking data, so the error is reported
            // and the offer closes.
            offerCacheEntity = cacheManager.getOfferCacheMap().get(offer.id);
            if (offerCacheEntity == null) {
                String errorMessage = "Offer state is not valid. The operation could not be completed.";
                DraraTixLog.e(errorMessage);
                this.apiHelper.sendClientError(DraraTixErrorType.HYPRErrorTypeVastPlayerError, errorMessage, 4);

                close();
                return;
            }

            vastTracking = offerCacheEntity.vastVideoTracking;
            skipOffset = offerCacheEntity.skipOffset;
            videoDuration = offerCacheEntity.videoDuration;
            clickThroughUrl = offerCacheEntity.clickThroughUrl;

            // The player request fetches the placeholder string and optional tracking probability
            // for duration sampling. A "[]" body means no placeholder. A missing key or bad JSON
            // throws and is only logged. A failed request opens the network error dialog.
            if (thankYouUrl == null) {
                JSONObject postData = apiHelper.getPlayerRequestBody(offer.id, offer.getTransactionId(), offer.getRewardToken());
                if (postData != null) {
                    PlayerRequestTask playerRequestTask = new PlayerRequestTask(new PlayerRequestTask.PlayerRequestListener() {
                        @Override
                        public void requestComplete(boolean success, String response) {
                            if (success) {
                                if (response.equals("[]")) {
                                    DraraTixLog.d("Error fetching placeholder string.");
                                } else {
                                    try {
                                        JSONObject json = new JSONObject(response);
                                        placeholderString = json.getString("placeholder");
                                        if (placeholderString != null) {
                                            if (json.has("trackingProbability")) {
                                                trackingProbability = (float) json.getDouble("trackingProbability");
                                            }
                                        } else {
                                            DraraTixLog.d("placeholderString is null.");
                                        }
                                    } catch (Exception e) {
                                        DraraTixLog.d("Error in PlayerRequestTask due to: " + e.getMessage());
                                    }
                                }
                            } else {
                                onNetworkError();
                                DraraTixLog.d("Failed to fetch placeholder string.");
                            }
                        }
                    }, offer.catalogFrameUrl);
                    // Runs on the shared single-thread executor.
                    playerRequestTask.executeOnExecutor(executor, postData);
                }
            }

            // Created here so that shouldTrackDuration has a generator before any end() call.
            random = new Random();

            progressRunning = false;

            // -1 marks that no position has been saved or requested yet.
            savedPosition = -1;
            pendingSeekPosition = -1;
            // Looks up the cached video file. The matching resumeDiskIOExecutor calls are in end,
            // close and onDestroy. A null path means the asset marked complete is missing, so it
            // is marked incomplete, deleted from disk and reported, and the offer closes.
            cacheManager.pauseAndRetrieveAssetFilePath(offerCacheEntity.assetKey, new CacheManager.RetrieveAssetFileListener() {
                @Override
                public void onResult(String path) {
                    Utils.assertRunningOnMainThread();

                    if (path == null) {
                        String errorString = "Video does not exist, even though assetCacheEntity " +
                                " is stating it is completed.";

                        DraraTixLog.e(errorString);
                        cacheManager.setAssetIncomplete(offerCacheEntity.assetKey);

                        // The cached video is missing or broken, so remove it.
                        cacheManager.removeAssetFromDisk(offerCacheEntity.assetKey);

                        apiHelper.sendClientError(DraraTixErrorType.HYPRErrorTypeVastPlayerError, errorString, 4);
                        close();

                        return;
                    }

                    videoPath = path;
                    videoView.setVideoPath(videoPath);
                }
            }, this.activity);

            videoView = createVideoView();

            // set up our video controller
            videoController = new DraraTixVideoController(activity.getApplicationContext(), showCloseButton);

            // The close button exists only when the offer asks for it, and it leads through the
            // cancellation dialog.
            if (showCloseButton) {
                videoController.setCloseButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancellationDialog();
                    }
                });
            }

            // Starts hidden and appears when the user taps the prepared video.
            videoController.setVisibility(View.INVISIBLE);

            container.addView(videoController, DraraTixVideoController.getVideoControllerLayout(activity));

            // Created in every case, so visibility calls elsewhere always have an object. It is
            // wired and shown only when the offer is really skippable. For example, a 5 s offset
            // with a 30000 ms video gives 5000 < 30000, so it is shown. A 30 s offset with the
            // same video is not shown.
            skipController = new DraraTixSkipController(activity, skipOffset);
            if (skipOffset != 0 && skipOffset * 1000 < videoDuration) {
                skipController.setOnSkipOffsetReachedListener(new DraraTixSkipController.OnSkipOffsetReachedListener() {
                    @Override
                    public void onSkipOffsetReached() {
                        skipController.emphasize();
                    }
                });

                skipController.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addTrackingUrls(vastTracking.skips);
                        // Skip trackers are sent and the flag is set before end(false), so
                        // complete trackers are not sent and progress updates stop.
                        skipRequested = true;
                        end(false);
                    }
                });

                container.addView(skipController, createSkipLayoutParams());
            }

            // Created in every case so end() and resumePlayback can change its visibility. It is
            // wired and added only when there is a click-through URL.
            learnMoreController = new DraraTixLearnMoreController(activity);
            if (clickThroughUrl != null) {
                learnMoreController.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (skipRequested) {
                            return;
                        }

                        learnMoreController.setVisibility(View.INVISIBLE);
                        videoController.setVisibility(View.INVISIBLE);
                        skipController.forceVisibility(View.INVISIBLE);

                        pausePlayback();

                        // URL Scheme for the landing page
                        String urlScheme = Uri.parse(clickThroughUrl).getScheme();

                        // We try to open the clickthrough URL in a new activity; if that fails
                        // the `closableWebView` is used as a fallback.
                        if (!Utils.openUrlInNewActivity(activity, clickThroughUrl,
                                DraraTixVastViewController.this)
                                && Utils.isSupportedUriForBrowserActivity(urlScheme)) {
                            addNewClosableWebView();
                            closableWebView.loadUrl(clickThroughUrl);
                        }

                        if (viewingId == null) {
                            DraraTixLog.e("The Viewing ID was never received before the user tapped the Learn More button");
                        }

                        // Sent even when viewingId is null; that case is only logged first.
                        new CTASharingRequest(viewingId).enqueue(new CTASharingRequest.RequestListener() {
                            @Override
                            public void requestFailed() {
                                DraraTixLog.e("CTA Sharing Request failed.");
                            }
                        });
                        addTrackingUrls(vastTracking.clicks);
                    }
                });

                container.addView(learnMoreController, createLearnMoreLayoutParams());
                learnMoreController.setVisibility(View.VISIBLE);

            }

            // Each bringToFront puts that view above the ones raised before it, so learn-more ends
            // up on top.
            videoView.bringToFront();
            videoController.bringToFront();
            skipController.bringToFront();
            learnMoreController.bringToFront();

            // Creative-view and impression trackers fire once, when the video views are first set
            // up.
            if (!creativeViewsSent) {
                creativeViewsSent = true;

                addTrackingUrls(vastTracking.creativeViews);
                addTrackingUrls(vastTracking.impressionTracker);
            }

            // Every 100 ms while tracking and not skipped, it turns the position into a percentage
            // of the cached duration. For example, 15000 of 30000 ms gives 50. The skip countdown
            // is skipOffset minus whole seconds played: with a 5 s offset at 3200 ms that is 5 - 3
            // = 2.
            progressUpdateRunnable = new Runnable() {
                @Override
                public void run() {

                    Utils.assertRunningOnMainThread();
                    if (progressRunning && !skipRequested) {
                        handler.postDelayed(this, 100);

                        int percentComplete = (int) (videoView.getCurrentPosition() / (float) videoDuration * 100);

                        videoController.updatePercentComplete(percentComplete);
                        skipController.updatePercentComplete(percentComplete);
                        skipController.updateRemainingSeconds(skipOffset - (int) (videoView.getCurrentPosition() / 1000f));
                    }
                }
            };

            // Posts itself every 500 ms while tracking, but checks the position on every run. Once
            // the position reaches the cached duration (for example 30000 ms of 30000), it ends
            // the video as completed even without a completion callback.
            endCheckRunnable = new Runnable() {
                @Override
                public void run() {
                    Utils.assertRunningOnMainThread();
                    if (progressRunning) {
                        handler.postDelayed(this, 500);
                    }
                    if (videoView != null && videoView.getCurrentPosition() >= videoDuration) {
                        videoCompleted = true;
                        end(true);
                    }
                }
            };

            // Inserted at index 0, below the WebView and the controllers added earlier.
            container.addView(videoView, 0, layoutParams);
        } else {
            // A null offer means the asset was removed before presentation, so the error is
            // reported and the offer closes.
            String errorMessage = "Offer is null. The operation could not be completed. VAST Asset Removed before Offer presented.";
            DraraTixLog.e(errorMessage);
            this.apiHelper.sendClientError(DraraTixErrorType.HYPRErrorTypeSDKInternalError, errorMessage, 4);
            close();
        }
    }

    /**
     * Saves exactly the four values setupViews restores. The video position is not saved, so
     * recreation shows only the recovery or thank-you page, or closes.
     */
    @Override
    final void saveState(Bundle outState) {
        outState.putBoolean("payout_complete", payoutComplete);
        outState.putString("thank_you_url", thankYouUrl);
        outState.putString("recovery_url", recoveryUrl);
        outState.putString("viewing_id", viewingId);
    }

    /**
     * Fire-and-forget GET. Invalid URLs are skipped, failures are only logged, and each response
     * is closed to release its connection. An IllegalStateException while building or enqueueing
     * the request is caught and logged.
     */
    final void sendTrackingUrl(final String url) {
        if (Utils.isValidUrl(url)) {
            try {
                HttpRequest.createGet(url).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        DraraTixLog.d("Failed to hit tracking endpoint: " + url);
                    }

                    @Override
                    public void onResponse(final Call call, Response response) throws IOException {
                        response.close();
                    }
                });
            } catch (IllegalStateException e) {
                DraraTixLog.e("Error sending vast tracking "
                        + "for url " + url + " with error msg - " + e.getMessage());
            }
        }
    }

    /**
     * Order matters here. Overlays are hidden and the closable WebView is removed without a
     * transition, so resumePlayback is not triggered. Focus and tracking stop before the sampled
     * duration is read from the still-present video view. Complete trackers fire only for a
     * finished video.
     */
    final void end(boolean completed) {
        Utils.assertRunningOnMainThread();

        cacheManager.resumeDiskIOExecutor();

        videoController.setVisibility(View.GONE);
        skipController.setVisibility(View.GONE);
        learnMoreController.setVisibility(View.GONE);

        removeNewClosableWebViewAndResumeOffer(false);

        setAudioFocus(false);
        stopProgressTracking();

        // A viewing sampled for duration tracking reports how far the video played.
        if (placeholderString != null && shouldTrackDuration()) {
            trackDuration(videoView.getCurrentPosition(), placeholderString, offerId);
        }

        // postplay completes
        if (completed) {
            addTrackingUrls(vastTracking.completes);
        }

        // With a thank-you URL, the page is shown and the offer closes after 8000 ms. Without one,
        // a toast is shown and the offer closes at once, unless the activity is already finishing.
        if (thankYouUrl != null) {
            // set up thank you screen
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(thankYouUrl);
            // we want to close the offer after 8 seconds
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DraraTixVastViewController.this.close();
                }
            }, 8000);
        } else if (!activity.isFinishing()) {
            DraraTixViewUtilities.showProblemToast(activity, "There was a problem with the network call.");
            DraraTixLog.d("Error with call to catalog frame for vast");
            close();
        }

        if (cancellationDialog != null && cancellationDialog.isShowing()) {
            cancellationDialog.dismiss();
        }

        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the network dialog again if it was showing or had been suspended. Playback restarts
     * only when no closable WebView covers the video.
     */
    @Override
    protected final void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }

        if (networkErrorDialog != null &&
                (networkErrorDialog.isShowing() || networkDialogDismissed)) {
            showNetworkErrorDialog();
            networkDialogDismissed = false;
        }

        if (closableWebView == null) {
            // Playback is only resumed when no closable web view is open.
            resumePlayback();
        }
    }

    /**
     * Runs once. It blanks the WebView so its page stops, sends close trackers, and leaves the
     * viewing id on the activity intent under this key before the base close.
     */
    @Override
    protected final void close() {
        Utils.assertRunningOnMainThread();

        if (!closed) {
            if (cacheManager != null) {
                cacheManager.resumeDiskIOExecutor();
            }

            closed = true;

            if (webView != null) {
                webView.loadUrl("about:blank");
            }

            if (vastTracking != null) {
                addTrackingUrls(vastTracking.closes);
            }

            activity.getIntent().putExtra("draratix_viewing_id_key", viewingId);

            super.close();
        }
    }

    /**
     * pausePlayback saves the position so onResume can continue from it.
     */
    @Override
    final void onPause() {
        pausePlayback();

        if (webView != null) {
            webView.onPause();
        }
    }

    /**
     * Built with the application context. The listeners set here link the video's lifecycle to the
     * controllers and the cache.
     */
    private VideoView createVideoView() {
        Utils.assertRunningOnMainThread();

        VideoView videoView = new VideoView(activity.getApplicationContext());

        videoView.setTag(VideoView.class.getSimpleName());

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Handles only the first prepare. It hides the loading overlay, runs one progress
                // update, crops the video to fill the view and takes audio focus. Starting
                // playback is left to resumePlayback.
                if (videoPrepared) {
                    return;
                }

                videoPrepared = true;

                videoController.setOverlayVisibility(View.INVISIBLE);

                progressUpdateRunnable.run();

                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                setAudioFocus(true);
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Don't end the video while the cancellation dialog is showing
                if (cancellationDialog != null &&  cancellationDialog.isShowing()) {
                    return;
                }

                videoCompleted = true;
                end(true);
            }
        });

        // Taps anywhere in the container toggle the controls, but only after the video has
        // prepared.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoController != null) {
                    if (videoPrepared) {
                        toggleVideoControls();
                    }
                }
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Utils.assertRunningOnMainThread();
                // Shows the error text over the video, hides the spinner, then marks the asset
                // incomplete and deletes it from disk. Returning true marks the error as handled,
                // so the completion listener is not called for it.
                videoErrored = true;
                videoController.setOverlayVisibility(View.VISIBLE);
                videoController.setOverlayText(Utils.getErrorLoadingMessage(activity));
                videoController.setOverlayProgressSpinnerVisible(false);

                cacheManager.setAssetIncomplete(offerCacheEntity.assetKey);
                cacheManager.removeAssetFromDisk(offerCacheEntity.assetKey);

                return true;
            }
        });

        videoView.requestFocus();
        return videoView;
    }

    /**
     * Ignored while the activity finishes. Otherwise it blanks the WebView, stops a playing video
     * and shows the dialog whose Ok button closes the offer.
     */
    protected final void onNetworkError() {
        Utils.assertRunningOnMainThread();

        if (activity.isFinishing()) {
            return;
        }

        if (webView != null) {
            webView.loadUrl("about:blank");
        }

        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        showNetworkErrorDialog();
    }

    /**
     * Handled in priority order: the chrome client first, then a visible closable WebView going
     * back, then a direct close after payout or when a close was requested. Last, when a close
     * button is allowed, the cancellation dialog is toggled. Otherwise Back is ignored.
     */
    @Override
    void onBackPressed() {
        if (webChromeClient.onHandleBackPressed()) return;

        if (closableWebView != null && closableWebView.getVisibility() == View.VISIBLE) {
            closableWebView.popWebViewFromBackStack(this);
        } else if (payoutComplete || closeRequested) {
            close();
        } else if (showCloseButton)  {
            if (cancellationDialog != null && cancellationDialog.isShowing()) {
                cancellationDialog.dismiss();
            } else {
                showCancellationDialog();
            }
        }
    }

    /**
     * Resumes the video only when removed with a transition; end() passes false so a finished
     * video stays stopped.
     */
    @Override
    public void removeNewClosableWebViewAndResumeOffer(boolean withTransition) {
        DraraTixLog.d("Removing WebView with closable nav bar.");
        super.removeNewClosableWebViewAndResumeOffer(withTransition);

        if (withTransition) {
            resumePlayback();
        }
    }

    /**
     * After payout the controllers are not relaid out, since the thank-you page has replaced them.
     */
    @Override
    final void onLayoutChanged() {
        if (!payoutComplete) {
            learnMoreController.setLayoutParams(createLearnMoreLayoutParams());
            skipController.setLayoutParams(createSkipLayoutParams());
            videoController.setLayoutParams(DraraTixVideoController.getVideoControllerLayout(activity));
        }
    }

    /**
     * Releases disk I/O, audio focus, the video and the WebView. The WebView is detached from the
     * container before destroy(), and open dialogs are dismissed so they do not outlive the
     * activity.
     */
    @Override
    final void onDestroy() {
        if (cacheManager != null) {
            cacheManager.resumeDiskIOExecutor();
        }

        setAudioFocus(false);

        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }

        if (webView != null) {
            if (webView.getParent() != null){
                Utils.assertRunningOnMainThread();
                container.removeView(webView);
            }

            webView.destroy();
            webView = null;
        }

        if (cancellationDialog != null && cancellationDialog.isShowing()) {
            cancellationDialog.dismiss();
        }

        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Hides the network dialog and remembers that it did, so onResume can show it again.
     */
    @Override
    final void suspendNetworkDialog() {
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkDialogDismissed = true;
            networkErrorDialog.dismiss();
        }
    }

    @Override
    final ViewGroup getContainer() {
        Utils.assertRunningOnMainThread();
        return container;
    }

}
