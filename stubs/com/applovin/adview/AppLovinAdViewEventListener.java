/*
 * Stand-in for the AppLovin SDK (an outside ad SDK that no registry here serves): only the type that the
 * Xamarin listener peers name, with the members they implement.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {
    void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView);

    void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode code);

    void adLeftApplication(AppLovinAd ad, AppLovinAdView adView);

    void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView);
}
