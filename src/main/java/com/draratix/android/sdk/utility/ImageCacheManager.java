/*
 * Callback for the result of loading an image, reported with its URL on success or failure.
 */
package com.draratix.android.sdk.utility;

public class ImageCacheManager {

    public interface OnImageLoadedListener {
        void onImageLoaded(String url, Object image);

        void onLoadFailure(String url, Object image);
    }
}
