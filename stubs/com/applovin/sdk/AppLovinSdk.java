/*
 * Stand-in for the AppLovin SDK 9.x (an outside ad SDK; Maven Central serves it only from 11.3.1, where
 * MaxAdListener takes a MaxError instead of an int): only the type that the Xamarin listener
 * peers name, with the members they implement.
 */
package com.applovin.sdk;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
