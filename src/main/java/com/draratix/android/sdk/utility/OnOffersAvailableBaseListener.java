/*
 * Reports whether offers are available, passing the response object in both cases.
 */
package com.draratix.android.sdk.utility;

import com.draratix.android.sdk.api.data.OffersAvailableResponse;

public interface OnOffersAvailableBaseListener {
    void onNoOffersAvailable(OffersAvailableResponse response);

    void onOffersAvailable(OffersAvailableResponse response);
}
