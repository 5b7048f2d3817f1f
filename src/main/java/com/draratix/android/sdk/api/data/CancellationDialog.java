package com.draratix.android.sdk.api.data;

import java.io.Serializable;

/**
 * The texts of the dialog that asks a user who leaves an offer early.
 */
public class CancellationDialog implements Serializable {

    /**
     * Serializable so that it travels inside Offer in the intent.
     */
    public String messageText;
    public String exitText;
    public String continueText;
}
