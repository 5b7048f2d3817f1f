package com.draratix.android.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads, running what they post to the main looper meanwhile. */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        // Five-second budget; fail() throws an AssertionError.
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            try {
                // Sleeping lets background threads run. Idling then runs what they posted to the
                // main looper, which is where most conditions become true.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Gives other threads time to do what the test expects them not to do. */
    public static void settle() {
        try {
            // A fixed 200 ms, so a negative check only covers work that would have shown up within
            // that time.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
