/*
 * Drives the viewer under Robolectric against a MockWebServer whose dispatcher records every
 * request. It answers /catalog with the current player response and every other path with an empty
 * 200. Fixtures put an offer into the CacheManager with a 15000 ms video, skip offset 5 and a
 * tracking URL for each event. Network and disk work run on other threads, so tests either poll
 * with Await, which also idles the main looper, or call idle() after invoking the page bridge
 * directly.
 */
package com.draratix.android.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.draratix.android.sdk.Await;
import com.draratix.android.sdk.CacheManager;
import com.draratix.android.sdk.api.data.CancellationDialog;
import com.draratix.android.sdk.api.data.Offer;
import com.draratix.android.sdk.api.data.OfferCacheEntity;
import com.draratix.android.sdk.api.data.VastVideoTracking;
import com.draratix.android.sdk.utility.OfferJSInterface;
import com.draratix.android.sdk.utility.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The offer viewer's jobs, each started as the host starts it: the activity with an offer in its
 * intent, the offer's cache entry and asset in the CacheManager, and MockWebServer as the ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class DraraTixOfferViewerActivityTest {

    /**
     * Written by MockWebServer's threads while the test thread reads it, hence a copy-on-write
     * list.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Read by the dispatcher on a server thread; tests swap it before starting the activity to
     * change the /catalog answer.
     */
    private volatile MockResponse playerResponse = new MockResponse().setBody("{\"placeholder\":\"ph-1\"}");
    private MockWebServer server;
    private Context context;
    private Offer offer;
    private OfferCacheEntity entity;
    private File asset;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Paths are compared whole, so the /api posts and the tracker paths all get the
                // default empty response.
                return request.getPath().equals("/catalog") ? playerResponse : new MockResponse();
            }
        });
        server.start();
        // Ends in /api, so those posts arrive as /api/client_errors, /api/cta_sharing and
        // /api/duration_tracking.
        Utils.setBaseUrl(url("/api"));
        context = RuntimeEnvironment.getApplication();

        // The two constructor values reappear as transaction_id and reward_token in the player
        // request body.
        offer = new Offer("tx-1", "token-1");
        offer.id = "offer-1";
        offer.catalogFrameUrl = url("/catalog");
        offer.showCloseButton = true;
        // With these texts set, back opens a confirmation dialog; clearing exitText makes back
        // finish at once.
        offer.cancellationDialog = new CancellationDialog();
        offer.cancellationDialog.messageText = "Leave the video?";
        offer.cancellationDialog.exitText = "Exit";
        offer.cancellationDialog.continueText = "Continue";

        VastVideoTracking tracking = new VastVideoTracking();
        tracking.clicks = List.of(url("/click"));
        tracking.creativeViews = List.of(url("/creative"));
        tracking.impressionTracker = List.of(url("/impression"));
        tracking.completes = List.of(url("/complete"));
        tracking.skips = List.of(url("/skip"));
        tracking.closes = List.of(url("/close"));
        entity = new OfferCacheEntity();
        entity.vastVideoTracking = tracking;
        // Offset 5 against the 15000 ms video lets skip be offered; an offset of 20 puts it past
        // the end.
        entity.skipOffset = 5;
        entity.videoDuration = 15000;
        entity.clickThroughUrl = url("/landing");
        entity.assetKey = "asset-1";
        // The viewer finds its entry by offer id in the shared CacheManager; removing it makes the
        // viewer post a client error and finish.
        CacheManager.getInstance(context).getOfferCacheMap().put(offer.id, entity);

        // Named by assetKey under draratix_assets, the same layout CacheManagerTest relies on.
        asset = new File(context.getCacheDir(), "draratix_assets/asset-1");
        asset.getParentFile().mkdirs();
        Files.write(asset.toPath(), new byte[] {1, 2, 3});
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Utils keeps the probability in a static, so restore the unset value of -1 for the next
        // test; the base URL is rewritten in every setUp.
        Utils.setTrackingProbability(-1f);
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private ActivityController<DraraTixOfferViewerActivity> start() {
        Intent intent = new Intent(context, DraraTixOfferViewerActivity.class)
                .putExtra(DraraTixOfferViewerActivity.OFFER_KEY, offer);
        return Robolectric.buildActivity(DraraTixOfferViewerActivity.class, intent).setup();
    }

    /** Starts the offer and waits until the player request was answered and the video has its file. */
    private DraraTixVastViewController play(ActivityController<DraraTixOfferViewerActivity> activity) {
        DraraTixVastViewController vast = vast(activity);
        Await.until(() -> vast.placeholderString != null && shadowOf(vast.videoView).getVideoPath() != null);
        return vast;
    }

    private static DraraTixVastViewController vast(ActivityController<DraraTixOfferViewerActivity> activity) {
        return (DraraTixVastViewController) activity.get().controller;
    }

    private static OfferJSInterface page(DraraTixVastViewController vast) {
        // The bridge object the controller registered on its WebView; tests call its methods as
        // the page would, then idle() so the posted Events reach the controller.
        return (OfferJSInterface) shadowOf(vast.webView).getJavascriptInterface("AndroidOfferViewerJavascriptInterface");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long count(String path) {
        return requests.stream().filter(r -> r.getPath().equals(path)).count();
    }

    private List<String> bodies(String path) {
        // clone() reads a copy, so the recorded body stays intact for later calls on the same
        // request.
        return requests.stream().filter(r -> r.getPath().equals(path))
                .map(r -> r.getBody().clone().readUtf8()).collect(Collectors.toList());
    }

    private RecordedRequest awaitRequest(String path) {
        Await.until(() -> count(path) > 0);
        // Returns the first match even if the path was hit more than once.
        return requests.stream().filter(r -> r.getPath().equals(path)).findFirst().get();
    }

    private static void complete(DraraTixVastViewController vast) {
        // The shadow VideoView never plays to the end, so the registered completion listener is
        // fired by hand, with null as the player.
        shadowOf(vast.videoView).getOnCompletionListener().onCompletion(null);
    }

    @Test
    public void openingTheOfferTracksTheViewPlaysTheCachedFileAndSendsThePlayerRequest() throws Exception {
        DraraTixVastViewController vast = play(start());

        assertEquals(asset.getAbsolutePath(), shadowOf(vast.videoView).getVideoPath());
        awaitRequest("/creative");
        awaitRequest("/impression");
        JSONObject body = new JSONObject(awaitRequest("/catalog").getBody().readUtf8());
        assertEquals("offer-1", body.getString("offer_id"));
        assertEquals("tx-1", body.getString("transaction_id"));
        assertEquals("token-1", body.getString("reward_token"));
        // Counted after waiting, so each of the view and impression trackers fired exactly once.
        assertEquals(1, count("/creative"));
        assertEquals(1, count("/impression"));
        assertEquals("POST", awaitRequest("/catalog").getMethod());
    }

    @Test
    public void completionTracksLoadsTheThankYouPageAndFinishesEightSecondsLater() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        // Preparing the player hides the video controls.
        shadowOf(vast.videoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.INVISIBLE, vast.videoController.getVisibility());
        // Reaching the thank-you page before completion is what lets completion show that page in
        // the web view.
        page(vast).thankYouReached(url("/thanks"), null, null);
        idle();

        complete(vast);

        awaitRequest("/complete");
        assertEquals(View.VISIBLE, vast.webView.getVisibility());
        assertEquals(url("/thanks"), shadowOf(vast.webView).getLastLoadedUrl());
        // idleFor advances the looper clock: 7900 ms after completion the activity is still open,
        // at 8000 ms it is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertFalse(activity.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void skipIsOfferedOnlyInsideTheVideoAndEndsItWithoutCompletes() {
        // Offset 20 lies past the 15000 ms video, so the skip control is never attached to a
        // parent.
        entity.skipOffset = 20;
        assertNull(play(start()).skipController.getParent());

        entity.skipOffset = 5;
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        assertEquals(vast.container, vast.skipController.getParent());
        // Seeking to 5000 ms and running 100 ms of looper time brings the remaining skip time to
        // zero, so the control acts on the click.
        vast.videoView.seekTo(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        vast.skipController.performClick();

        awaitRequest("/skip");
        awaitRequest("/close");
        // Skipping sends the skip and close trackers but no complete.
        assertEquals(0, count("/complete"));
        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void learnMoreOpensTheClosableWebViewAndBackResumesPlayback() throws Exception {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        // The viewing id reported here shows up later in the CTA sharing body.
        page(vast).reportAdEngagement("viewing-1");
        idle();
        // Seek first so the position restored after back can be checked.
        vast.videoView.seekTo(3000);

        // Learn more pauses playback, loads clickThroughUrl in the closable web view and sends the
        // CTA sharing post and the click tracker.
        vast.learnMoreController.performClick();

        assertFalse(vast.videoView.isPlaying());
        assertEquals(url("/landing"), shadowOf(vast.closableWebView).getLastLoadedUrl());
        JSONObject cta = new JSONObject(awaitRequest("/api/cta_sharing").getBody().readUtf8());
        assertEquals("viewing-1", cta.getString("viewing_id"));
        awaitRequest("/click");

        // Back closes that web view, sets the field to null and resumes at the saved 3000 ms.
        activity.get().onBackPressed();

        assertNull(vast.closableWebView);
        assertTrue(vast.videoView.isPlaying());
        assertEquals(3000, vast.videoView.getCurrentPosition());
    }

    @Test
    public void backClosesAFullscreenPageViewFirstThenWalksTheClosableWebViewHistory() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        DraraTixWebChromeClient chrome = (DraraTixWebChromeClient) shadowOf(vast.webView).getWebChromeClient();
        View fullscreen = new View(context);
        boolean[] hidden = {false};
        // The chrome client adds a page's fullscreen view to the container.
        chrome.onShowCustomView(fullscreen, () -> hidden[0] = true);
        assertEquals(vast.container, fullscreen.getParent());

        // The first back press only hides the fullscreen view and calls its callback; no
        // cancellation dialog appears.
        activity.get().onBackPressed();
        idle();

        assertNull(fullscreen.getParent());
        assertTrue(hidden[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        page(vast).openURL(url("/page"), null);
        idle();
        // Two history entries let back go back inside the page instead of closing it.
        shadowOf(vast.closableWebView).pushEntryToHistory(url("/page"));
        shadowOf(vast.closableWebView).pushEntryToHistory(url("/next"));
        activity.get().onBackPressed();

        assertEquals(1, shadowOf(vast.closableWebView).getGoBackInvocations());
        assertEquals(vast.container, vast.closableWebView.getParent());
    }

    @Test
    public void backAsksBeforeClosingAndExitTracksTheCloseOnce() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        page(vast).reportAdEngagement("viewing-1");
        idle();

        // Back now asks first: the dialog is up and the activity is still open.
        activity.get().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.get().isFinishing());
        // The negative button exits, and the viewing id is put in the activity's intent under
        // draratix_viewing_id_key.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertTrue(activity.get().isFinishing());
        assertEquals("viewing-1", activity.get().getIntent().getStringExtra("draratix_viewing_id_key"));
        awaitRequest("/close");
        // A second close after the exit must not send another close tracker.
        vast.close();
        Await.settle();
        assertEquals(1, count("/close"));

        // With exitText cleared, back finishes at once.
        offer.cancellationDialog.exitText = null;
        ActivityController<DraraTixOfferViewerActivity> withoutTexts = start();
        play(withoutTexts);
        withoutTexts.get().onBackPressed();
        assertTrue(withoutTexts.get().isFinishing());
    }

    @Test
    public void aFailedPlayerRequestShowsTheNetworkErrorDialogWhoseOkFinishes() {
        // A 500 on /catalog fails the player request, so the test waits for the dialog instead of
        // calling play().
        playerResponse = new MockResponse().setResponseCode(500);
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = vast(activity);
        Await.until(() -> vast.networkErrorDialog != null);

        assertTrue(vast.networkErrorDialog.isShowing());
        // Its negative button finishes the activity.
        vast.networkErrorDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertTrue(activity.get().isFinishing());
    }

    @Test
    public void pageEventsMarkThePayoutOpenUrlsAndFinishThePlacement() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        page(vast).thankYouReached(url("/thanks"), "custom", "client");
        idle();
        assertTrue(vast.payoutComplete);
        // Once paid out, back finishes without asking.
        activity.get().onBackPressed();
        assertTrue(activity.get().isFinishing());

        ActivityController<DraraTixOfferViewerActivity> other = start();
        DraraTixVastViewController otherVast = play(other);
        // An http URL opens in the closable web view; a market: URL is not http or https, so it
        // leaves as an ACTION_VIEW intent.
        page(otherVast).openURL(url("/page"), null);
        page(otherVast).openURL("market://details?id=app", null);
        idle();
        assertEquals(url("/page"), shadowOf(otherVast.closableWebView).getLastLoadedUrl());
        Intent started = shadowOf(other.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=app", started.getDataString());

        // placementFinished from the page finishes the activity.
        page(otherVast).placementFinished();
        idle();
        assertTrue(other.get().isFinishing());
    }

    @Test
    public void aRecreatedViewerShowsThePagePaidForOrCloses() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        page(play(activity)).thankYouReached(url("/thanks"), null, null);
        idle();

        // Recreated after payout, the controller skips the video and shows the thank-you page.
        activity.recreate();
        DraraTixVastViewController restored = vast(activity);
        assertEquals(View.VISIBLE, restored.webView.getVisibility());
        assertEquals(url("/thanks"), shadowOf(restored.webView).getLastLoadedUrl());
        assertNull(restored.videoView);

        // Running the page-load callbacks and loading another page makes that page the one
        // restored next time.
        shadowOf(restored.webView).performSuccessfulPageLoadClientCallbacks();
        restored.webView.loadUrl(url("/page"));
        idle();
        activity.recreate();
        assertEquals(url("/page"), shadowOf(vast(activity).webView).getLastLoadedUrl());

        // Recreated before any payout, the viewer just finishes.
        ActivityController<DraraTixOfferViewerActivity> unpaid = start();
        play(unpaid);
        unpaid.recreate();
        assertTrue(unpaid.get().isFinishing());
    }

    @Test
    public void aMissingCacheEntryOrAssetReportsAClientErrorAndFinishes() throws Exception {
        CacheManager cacheManager = CacheManager.getInstance(context);
        cacheManager.getOfferCacheMap().remove(offer.id);
        // With no cache entry the viewer finishes during setup and posts a client error of the
        // VAST player type.
        ActivityController<DraraTixOfferViewerActivity> noEntry = start();
        assertTrue(noEntry.get().isFinishing());
        JSONObject error = new JSONObject(awaitRequest("/api/client_errors").getBody().readUtf8());
        assertEquals("HYPRErrorTypeVastPlayerError", error.getString("error_type"));

        cacheManager.getOfferCacheMap().put(offer.id, entity);
        // An incomplete asset also finishes it, deletes the file and posts a second client error;
        // both happen off the main thread, so they are awaited.
        cacheManager.setAssetIncomplete(entity.assetKey);
        ActivityController<DraraTixOfferViewerActivity> incomplete = start();
        Await.until(() -> incomplete.get().isFinishing() && !asset.exists());
        Await.until(() -> count("/api/client_errors") == 2);
    }

    @Test
    public void aPlaybackErrorShowsTheErrorTextAndDropsTheAssetOnceDiskIOResumes() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);

        // A playback error shows the loading error text in the video controls.
        shadowOf(vast.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);

        assertTrue(vast.videoController.isShown());
        assertTrue(shadowOf(vast.videoController).innerText().contains(Utils.getErrorLoadingMessage(activity.get())));
        // The asset survives while the activity lives, since disk IO stays paused; destroying it
        // lets the removal run.
        Await.settle();
        assertTrue(asset.exists());
        activity.pause().stop().destroy();
        Await.until(() -> !asset.exists());
    }

    @Test
    public void pauseKeepsThePositionResumeSeeksThereAndAudioFocusLossPauses() {
        ActivityController<DraraTixOfferViewerActivity> activity = start();
        DraraTixVastViewController vast = play(activity);
        // Pause must record 3000 ms and hide the video.
        vast.videoView.seekTo(3000);

        activity.pause();
        assertFalse(vast.videoView.isPlaying());
        assertEquals(View.GONE, vast.videoView.getVisibility());
        // Seeking to 0 while paused proves that resume goes to the saved position, not the current
        // one.
        vast.videoView.seekTo(0);

        activity.resume();
        assertEquals(View.VISIBLE, vast.videoView.getVisibility());
        assertTrue(vast.videoView.isPlaying());
        assertEquals(3000, vast.videoView.getCurrentPosition());

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Losing audio focus pauses playback too.
        shadowOf(audioManager).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(vast.videoView.isPlaying());
    }

    /** Plays the offer to its end with every random draw at 0.1. */
    private void playToTheEnd(String playerAnswer) {
        playerResponse = new MockResponse().setBody(playerAnswer);
        DraraTixVastViewController vast = play(start());
        // Replaced after play() and before completion, so the tracking draw made at the end
        // returns 0.1.
        vast.random = new Random() {
            @Override
            public float nextFloat() {
                return 0.1f;
            }
        };
        // The tracked position is this 4000 ms, sent as the string 4000.
        vast.videoView.seekTo(4000);
        complete(vast);
    }

    @Test
    public void durationIsTrackedByTheGlobalThenTheAnsweredThenTheDefaultProbability() throws Exception {
        // Answered 0.05 with no global value: 0.1 is not below 0.05, so nothing is tracked.
        playToTheEnd("{\"placeholder\":\"answered\",\"trackingProbability\":0.05}");
        // Wait for the close of this run before checking that no duration was tracked.
        awaitRequest("/close");
        assertEquals(List.of(), bodies("/api/duration_tracking"));

        // A global 0.5 wins over the answered 0.0, and 0.1 is below 0.5, so it tracks; with
        // neither set, the default probability also tracks a draw of 0.1.
        Utils.setTrackingProbability(0.5f);
        playToTheEnd("{\"placeholder\":\"global\",\"trackingProbability\":0.0}");
        Utils.setTrackingProbability(-1f);
        playToTheEnd("{\"placeholder\":\"default\"}");

        Await.until(() -> count("/api/duration_tracking") == 2);
        List<String> tracked = bodies("/api/duration_tracking");
        // The two runs' requests may arrive in either order, so each is picked by its placeholder
        // text.
        JSONObject global = new JSONObject(tracked.get(0).contains("global") ? tracked.get(0) : tracked.get(1));
        assertEquals("offer-1", global.getString("id"));
        assertEquals("4000", global.getString("position"));
        assertTrue(tracked.get(0).contains("default") || tracked.get(1).contains("default"));
    }
}
