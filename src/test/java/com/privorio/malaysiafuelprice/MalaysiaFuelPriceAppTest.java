/*
 * Checks what the application's start leaves behind: four notification channels with fixed names,
 * channel_1 at high importance, and an initialized ads client registry. It then renames channel_1
 * and runs onCreate a second time. This shows that a later start adds no channel and leaves
 * existing ones as they are.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import ads.client.ClientRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MalaysiaFuelPriceAppTest {
    @Test
    public void startCreatesTheFourChannelsOnceAndInitializesTheAdsClient() {
        // Robolectric has already run the application's onCreate by the time it hands out the
        // application, so the channels checked below come from that first start.
        MalaysiaFuelPriceApp app = (MalaysiaFuelPriceApp) RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(4, manager.getNotificationChannels().size());
        assertEquals("Latest fuel prices", manager.getNotificationChannel("channel_1").getName());
        assertEquals("More fuel prices", manager.getNotificationChannel("channel_2").getName());
        assertEquals("Expected fuel prices", manager.getNotificationChannel("channel_3").getName());
        assertEquals("Announcements", manager.getNotificationChannel("channel_4").getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("channel_1").getImportance());
        assertTrue(ClientRegistry.getInstance().isInitialized());

        // channel_1 is recreated as "Kept" before the second onCreate. If start recreated every
        // channel, the name would go back to "Latest fuel prices" and the last assertion would
        // fail.
        manager.createNotificationChannel(new NotificationChannel("channel_1", "Kept", NotificationManager.IMPORTANCE_LOW));
        app.onCreate();

        assertEquals(4, manager.getNotificationChannels().size());
        assertEquals("Kept", manager.getNotificationChannel("channel_1").getName());
    }
}
