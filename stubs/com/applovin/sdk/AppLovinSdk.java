/*
 * Stand-in for the AppLovin SDK (an outside ad SDK that no registry here serves): only the type that the
 * Xamarin listener peers name, with the members they implement.
 */
package com.applovin.sdk;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
