/*
 * Serializable so it can travel as an intent extra; its CancellationDialog field is Serializable
 * too, so it serializes along with it. The transaction id and reward token are fixed at
 * construction.
 */
package com.draratix.android.sdk.api.data;

import java.io.Serializable;

/**
 * An offer as the offer viewer receives it in its intent.
 */
public class Offer implements Serializable {

    public String id;
    public String catalogFrameUrl;
    public boolean showCloseButton;
    public CancellationDialog cancellationDialog;

    private final String transactionId;
    private final String rewardToken;

    public Offer(String transactionId, String rewardToken) {
        this.transactionId = transactionId;
        this.rewardToken = rewardToken;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getRewardToken() {
        return rewardToken;
    }
}
