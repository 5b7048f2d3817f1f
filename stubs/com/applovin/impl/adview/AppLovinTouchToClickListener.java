/*
 * Stand-in for the AppLovin SDK (an outside ad SDK that no registry here serves): only the type that the
 * Xamarin listener peers name, with the members they implement.
 */
package com.applovin.impl.adview;

import android.graphics.PointF;
import android.view.View;

public class AppLovinTouchToClickListener {

    public interface OnClickListener {
        void onClick(View view, PointF point);
    }
}
