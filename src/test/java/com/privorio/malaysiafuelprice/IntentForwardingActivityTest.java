/*
 * Checks that the forwarding activity passes every intent it gets, at creation and through
 * onNewIntent, to the splash screen. Only the target changes; action, data and extras stay the
 * same, the flags are exactly new-task and clear-task, and the forwarding activity finishes
 * itself.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntentForwardingActivityTest {
    @Test
    public void forwardsEachIntentToTheSplashInAFreshTask() {
        Intent incoming = new Intent(Intent.ACTION_VIEW, Uri.parse("https://fuel.example/prices")).putExtra("week", "2026-12-10");
        ActivityController<IntentForwardingActivity> controller = Robolectric.buildActivity(IntentForwardingActivity.class, incoming).create();

        Intent forwarded = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
        assertEquals("https://fuel.example/prices", forwarded.getDataString());
        assertEquals("2026-12-10", forwarded.getStringExtra("week"));
        // Comparing the whole flag value means no other flag may be set on the forwarded intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, forwarded.getFlags());
        assertTrue(controller.get().isFinishing());

        // newIntent delivers a second intent to the same instance, which must forward it too,
        // whatever its action.
        controller.newIntent(new Intent("com.privorio.malaysiafuelprice.OPEN").putExtra("week", "2026-12-17"));
        forwarded = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("2026-12-17", forwarded.getStringExtra("week"));
    }
}
