/*
 * Stand-in for the AppLovin SDK 9.x (an outside ad SDK; Maven Central serves it only from 11.3.1, where
 * MaxAdListener takes a MaxError instead of an int): only the type that the Xamarin listener
 * peers name, with the members they implement.
 */
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userDeclinedToViewAd(AppLovinAd ad);

    void userOverQuota(AppLovinAd ad, Map<String, String> response);

    void userRewardRejected(AppLovinAd ad, Map<String, String> response);

    void userRewardVerified(AppLovinAd ad, Map<String, String> response);

    void validationRequestFailed(AppLovinAd ad, int errorCode);
}
