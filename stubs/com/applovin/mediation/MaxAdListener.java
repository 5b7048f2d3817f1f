/*
 * Stand-in for the AppLovin SDK (an outside ad SDK that no registry here serves): only the type that the
 * Xamarin listener peers name, with the members they implement.
 */
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdClicked(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, int errorCode);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdLoadFailed(String adUnitId, int errorCode);

    void onAdLoaded(MaxAd ad);
}
