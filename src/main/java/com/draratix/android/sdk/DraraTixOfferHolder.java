/*
 * Only declares the callback that answers whether an ad can show.
 */
package com.draratix.android.sdk;

public class DraraTixOfferHolder {

    public interface OnCanShowAdListener {
        void onCanShowAd(boolean canShowAd);
    }
}
