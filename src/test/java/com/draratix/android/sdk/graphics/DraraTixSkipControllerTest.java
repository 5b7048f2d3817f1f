/*
 * Exercises DraraTixSkipController's countdown. The offset-reached listener fires when the
 * remaining count reaches 0 and not again for later zero or negative values. Clicks pass only
 * after emphasize(), and once emphasized, setVisibility(INVISIBLE) is ignored while
 * forceVisibility still applies. The second test hands it a Xamarin listener peer whose callback
 * goes to a native method; with no native library loaded, an UnsatisfiedLinkError naming that
 * method proves the call was made.
 */
package com.draratix.android.sdk.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;

import mono.com.draratix.android.sdk.graphics.DraraTixSkipController_ListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DraraTixSkipControllerTest {

    @Test
    public void firesOnceAtZeroTakesClicksOnlyOnceEmphasizedAndThenStaysShownAgainstToggles() {
        DraraTixSkipController skip = new DraraTixSkipController(RuntimeEnvironment.getApplication(), 2);
        int[] reached = {0};
        int[] clicks = {0};
        skip.setOnSkipOffsetReachedListener(() -> reached[0]++);
        skip.setOnClickListener(view -> clicks[0]++);

        skip.updateRemainingSeconds(1);
        skip.performClick();
        assertEquals(0, reached[0]);
        assertEquals(0, clicks[0]);

        // Repeated 0 and a negative value after it do not fire again.
        skip.updateRemainingSeconds(0);
        skip.updateRemainingSeconds(0);
        skip.updateRemainingSeconds(-1);
        assertEquals(1, reached[0]);
        // Reaching zero alone does not enable clicks.
        skip.performClick();
        assertEquals(0, clicks[0]);

        skip.setVisibility(View.INVISIBLE);
        assertEquals(View.INVISIBLE, skip.getVisibility());
        skip.setVisibility(View.VISIBLE);
        skip.emphasize();
        skip.performClick();
        assertEquals(1, clicks[0]);
        // Emphasized, the control ignores plain hiding.
        skip.setVisibility(View.INVISIBLE);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.forceVisibility(View.INVISIBLE);
        assertEquals(View.INVISIBLE, skip.getVisibility());
    }

    @Test
    public void theXamarinListenerPeerIsCalledWhenTheOffsetIsReached() {
        DraraTixSkipController skip = new DraraTixSkipController(RuntimeEnvironment.getApplication(), 1);
        skip.setOnSkipOffsetReachedListener(new DraraTixSkipController_ListenerImplementor());
        try {
            skip.updateRemainingSeconds(0);
            fail("the peer was not called");
        } catch (UnsatisfiedLinkError e) {
            assertTrue(e.getMessage(), e.getMessage().contains(".n_onSkipOffsetReached()"));
        }
    }
}
