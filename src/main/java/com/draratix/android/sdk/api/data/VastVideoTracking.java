package com.draratix.android.sdk.api.data;

import java.util.List;

/**
 * The tracking URLs of a VAST video, one list per event.
 */
public class VastVideoTracking {

    /**
     * Each list may hold several URLs for its event.
     */
    public List<String> clicks;
    public List<String> creativeViews;
    public List<String> impressionTracker;
    public List<String> completes;
    public List<String> skips;
    public List<String> closes;
}
