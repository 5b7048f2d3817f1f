package com.draratix.android.sdk.api.data;

/**
 * The answer to an offers-available request, handed to OnOffersAvailableBaseListener.
 */
public class OffersAvailableResponse {
}
