package com.draratix.android.sdk.api.data;

/**
 * What the cache holds for an offer whose video asset was downloaded.
 */
public class OfferCacheEntity {

    public VastVideoTracking vastVideoTracking;
    // seconds into the video before the skip button is offered
    public int skipOffset;
    // milliseconds
    public int videoDuration;
    public String clickThroughUrl;
    /**
     * Names the asset's file in CacheManager's asset folder.
     */
    public String assetKey;
}
