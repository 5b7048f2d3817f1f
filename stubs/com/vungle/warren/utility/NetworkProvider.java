/*
 * Stand-in for the Vungle SDK (an outside ad SDK that no registry here serves): only the type that the
 * Xamarin listener peers name, with the members they implement.
 */
package com.vungle.warren.utility;

public class NetworkProvider {

    public interface NetworkListener {
        void onChanged(int type);
    }
}
