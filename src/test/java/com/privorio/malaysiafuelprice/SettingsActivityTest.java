/*
 * Opens the settings screen from fresh preferences, turns the expected-price switch off, recreates
 * the activity, and checks that the switch and its status text come back off from stored
 * preferences. A splash created afterwards must then drop the matching topic and keep the
 * latest-price one. Clicking the toolbar's image button must then finish the screen.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.freshPreferences();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aSwitchTurnedOffStaysOffAndTheNextSplashUnsubscribesItsTopic() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        assertEquals("Version 4.19", text(activity, R.id.appVersion));
        assertEquals("On", text(activity, R.id.txtPreferenceExpectedStatus));
        assertTrue(((Switch) activity.findViewById(R.id.switch_pref_notification_expected)).isChecked());

        ((Switch) activity.findViewById(R.id.switch_pref_notification_expected)).setChecked(false);
        // The status text follows the switch at once, before any recreate.
        assertEquals("Off", text(activity, R.id.txtPreferenceExpectedStatus));
        // Recreating discards the views, so the checks below pass only if turning the switch off
        // was saved to preferences.
        activity = controller.recreate().get();

        assertFalse(((Switch) activity.findViewById(R.id.switch_pref_notification_expected)).isChecked());
        assertEquals("Off", text(activity, R.id.txtPreferenceExpectedStatus));
        assertEquals("On", text(activity, R.id.txtPreferenceLatestStatus));
        // On create, the splash syncs topic subscriptions with the stored switches: a switch that
        // is off unsubscribes its topic, and one that is on subscribes it.
        Robolectric.buildActivity(SplashScreenActivity.class).create();
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("example.com.expected.price"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("MYR_FUEL_UPDATE"));

        Toolbar toolbar = activity.findViewById(R.id.prefToolBar);
        // The toolbar's navigation button is an ImageButton child, so clicking every such child
        // reaches it without needing a view id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
