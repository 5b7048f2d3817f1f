/*
 * Call wrap, give the wrapper to the dialog as its click listener, then call clearOnDetach once
 * the dialog exists. Clicks that arrive after the window detaches are dropped silently.
 */
package com.draratix.android.sdk.utility;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewTreeObserver;

/**
 * Forwards a dialog's clicks to a listener that it drops once the dialog's window detaches, so the
 * dialog keeps nothing of its owner alive.
 */
public final class DetachableClickListener implements DialogInterface.OnClickListener {

    /**
     * Set to null on detach and never restored, so a dialog shown again ignores clicks.
     */
    private DialogInterface.OnClickListener delegate;

    private DetachableClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    public static DetachableClickListener wrap(DialogInterface.OnClickListener delegate) {
        return new DetachableClickListener(delegate);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (delegate != null) {
            delegate.onClick(dialog, which);
        }
    }

    public void clearOnDetach(Dialog dialog) {
        // The listener sits on the decor view's tree observer, so it fires when that window leaves
        // the screen, as on dismiss.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowAttachListener(
                new ViewTreeObserver.OnWindowAttachListener() {
                    @Override
                    public void onWindowAttached() {
                    }

                    @Override
                    public void onWindowDetached() {
                        delegate = null;
                    }
                });
    }
}
