/*
 * Keeps a per-process registry of cached offers and a set of asset keys marked incomplete, and
 * coordinates two single-thread executors. Lookups run on their own thread, so they never queue
 * behind paused disk work. pauseAndRetrieveAssetFilePath raises the pause flag before its lookup,
 * and removals on the disk thread block until resumeDiskIOExecutor clears it. Each pause therefore
 * needs a later resume, or queued removals never run.
 */
package com.draratix.android.sdk;

import android.app.Activity;
import android.content.Context;

import com.draratix.android.sdk.api.data.OfferCacheEntity;
import com.draratix.android.sdk.utility.BaseThreadPoolExecutor;
import com.draratix.android.sdk.utility.DraraTixLog;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * The offers cached in this process and their video assets, one file per asset key in a folder
 * under the app's cache dir. Disk writes and removals run on one executor, which waits while a
 * player reads an asset.
 */
public class CacheManager {

    public interface CacheLoadListener {
        void onCacheJournalLoaded();
    }

    public interface RetrieveAssetFileListener {
        void onResult(String path);
    }

    /**
     * Guarded by the synchronized getInstance; a call that brings a different application context
     * replaces it.
     */
    private static CacheManager instance;

    private final Context context;
    private final File assetDir;
    /**
     * getOfferCacheMap hands out this map itself, so callers read and write it directly, from any
     * thread.
     */
    private final Map<String, OfferCacheEntity> offerCacheMap = new ConcurrentHashMap<>();
    /**
     * Keys are only ever added in this class, so once marked, an asset is reported as missing for
     * the life of the instance.
     */
    private final Set<String> incompleteAssets = ConcurrentHashMap.newKeySet();
    /**
     * One thread, so removals run one at a time, in the order queued.
     */
    private final ExecutorService diskIOExecutor = BaseThreadPoolExecutor.newFixedThreadPool("disk_io_thread", 1);
    private final ExecutorService lookupExecutor = BaseThreadPoolExecutor.newFixedThreadPool("asset_lookup_thread", 1);
    private final Object pauseLock = new Object();
    /**
     * Read and written only while holding pauseLock; the lock is what makes a change seen by the
     * disk thread.
     */
    private boolean diskIOPaused;

    private CacheManager(Context context) {
        this.context = context;
        this.assetDir = new File(context.getCacheDir(), "draratix_assets");
    }

    public static synchronized CacheManager getInstance(Context context) {
        // One per application, and so one per process.
        Context application = context.getApplicationContext();
        // Comparing against the stored application context means calls from any activity of the
        // same application return the same instance.
        if (instance == null || instance.context != application) {
            instance = new CacheManager(application);
        }
        return instance;
    }

    public Map<String, OfferCacheEntity> getOfferCacheMap() {
        return offerCacheMap;
    }

    /**
     * The asset key becomes the file name under assetDir.
     */
    private File getAssetFile(String assetKey) {
        return new File(assetDir, assetKey);
    }

    public void setAssetIncomplete(String assetKey) {
        incompleteAssets.add(assetKey);
    }

    /**
     * Pauses disk IO, then delivers the asset's path, or null when it is missing or incomplete,
     * later on the main thread.
     */
    public void pauseAndRetrieveAssetFilePath(final String assetKey, final RetrieveAssetFileListener listener,
                                              final Activity activity) {
        // Set before the lookup is queued, so a removal that starts afterward waits rather than
        // deleting the file while it is found and handed over.
        synchronized (pauseLock) {
            diskIOPaused = true;
        }
        lookupExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File file = getAssetFile(assetKey);
                // A file counts only if it exists as a regular file and its key was never marked
                // incomplete; otherwise the listener gets null.
                final String path = file.isFile() && !incompleteAssets.contains(assetKey)
                        ? file.getAbsolutePath() : null;
                // The result reaches the listener on the activity's UI thread, not on the lookup
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(path);
                    }
                });
            }
        });
    }

    public void resumeDiskIOExecutor() {
        synchronized (pauseLock) {
            diskIOPaused = false;
            // Wakes every removal blocked in pauseLock.wait so that each rechecks the flag.
            pauseLock.notifyAll();
        }
    }

    public void removeAssetFromDisk(final String assetKey) {
        diskIOExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (pauseLock) {
                        // A loop rather than an if, so a removal woken while the flag is set again
                        // goes back to waiting.
                        while (diskIOPaused) {
                            pauseLock.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    // Restores the interrupt status and gives up on this removal, leaving the file
                    // on disk.
                    Thread.currentThread().interrupt();
                    return;
                }
                // delete returns false for a missing file, so removing an absent asset logs
                // nothing.
                if (getAssetFile(assetKey).delete()) {
                    DraraTixLog.d("Removed asset " + assetKey);
                }
            }
        });
    }
}
