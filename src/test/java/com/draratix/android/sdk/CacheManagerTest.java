/*
 * Uses a one-byte file under the cache directory to check three things about CacheManager. It
 * delivers asset paths on the main thread only after the call returns, and it yields null for a
 * missing or incomplete asset. A disk removal waits until disk IO is resumed.
 */
package com.draratix.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void deliversAssetPathsLaterOnTheMainThreadAndHoldsRemovalsWhileDiskIOIsPaused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheManager cache = CacheManager.getInstance(activity);
        // An asset key maps to a file of that name under draratix_assets in the cache directory,
        // as the path assertion below confirms.
        File asset = new File(activity.getCacheDir(), "draratix_assets/video");
        asset.getParentFile().mkdirs();
        Files.write(asset.toPath(), new byte[] {1});
        List<String> paths = new ArrayList<>();
        CacheManager.RetrieveAssetFileListener listener = path -> {
            assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
            paths.add(path);
        };

        cache.pauseAndRetrieveAssetFilePath("video", listener, activity);
        // Nothing arrives synchronously; the path comes only after Await idles the main looper.
        assertTrue(paths.isEmpty());
        Await.until(() -> paths.size() == 1);
        assertEquals(asset.getAbsolutePath(), paths.get(0));

        cache.pauseAndRetrieveAssetFilePath("missing", listener, activity);
        Await.until(() -> paths.size() == 2);
        assertNull(paths.get(1));
        // Once marked incomplete, an existing file is reported as null too.
        cache.setAssetIncomplete("video");
        cache.pauseAndRetrieveAssetFilePath("video", listener, activity);
        Await.until(() -> paths.size() == 3);
        assertNull(paths.get(2));

        cache.removeAssetFromDisk("video");
        // The retrievals above paused disk IO, so after settling the file must still be there.
        Await.settle();
        assertTrue(asset.exists());
        cache.resumeDiskIOExecutor();
        Await.until(() -> !asset.exists());
    }
}
