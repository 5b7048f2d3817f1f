/*
 * Only declares DraraTixListener, the callbacks that report no content, a cancelled or completed
 * offer, and an opt-out.
 */
package com.draratix.android.sdk;

import com.draratix.android.sdk.api.data.Offer;

public class DraraTixHelper {

    public interface DraraTixListener {
        void onNoContentAvailable();

        void onOfferCancelled(Offer offer);

        void onOfferCompleted(Offer offer);

        void onUserOptedOut();
    }
}
