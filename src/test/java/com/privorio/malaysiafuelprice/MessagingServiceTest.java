/*
 * Drives the FCM service with hand-built topic messages and reads back what it posted through
 * Robolectric's notification manager shadow. Each test picks the topic and the data keys. The
 * checks cover which channel is used, which language's title wins, and where a tap leads: a splash
 * intent for price updates and a view intent for announcements. Preferences are reset first
 * because the service reads the device language from AppPreferences.
 */
package com.privorio.malaysiafuelprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.privorio.malaysiafuelprice.fcm.MyFirebaseMessagingService;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private MyFirebaseMessagingService service;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshPreferences();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Pairs the varargs as key, value, key, value; an odd count throws on the missing value. The
     * topic goes into the sender as /topics/<topic>. The result is the notification posted with id
     * 0, or null when nothing was posted.
     */
    private Notification receive(String topic, String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage("/topics/" + topic, data));
        return notifications.getNotification(0);
    }

    @Test
    public void priceUpdateOpensTheSplashInTheDeviceLanguage() {
        AppPreferences.setDeviceLocaleLanguage("zh");
        // With the device language set to zh, the service takes title_zh and body_zh over the
        // plain title, as the content title check below shows.
        Notification n = receive("MYR_FUEL_UPDATE", "title", "New prices", "body", "RON97 down", "title_zh", "新油价", "body_zh", "RON97 降");

        assertEquals("channel_1", n.getChannelId());
        assertEquals("新油价", shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void announcementOnTheSubscribedTopicOpensItsUrl() {
        // Creating the splash subscribes the app's topics. The announcement topic is found among
        // them by its suffix, so the test needs no copy of its full name.
        Robolectric.buildActivity(SplashScreenActivity.class).create();
        String topic = FirebaseMessaging.getInstance().getSubscribedTopics().stream()
                .filter(t -> t.endsWith("ANNOUNCEMENT")).findFirst().get();
        AppPreferences.setDeviceLocaleLanguage("en");
        Notification n = receive(topic, "title_annouce_en", "Holiday", "body_annouce_en", "Closed", "url_annouce_en", "https://fuel.example/news");

        assertEquals("channel_4", n.getChannelId());
        assertEquals("Holiday", shadowOf(n).getContentTitle());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://fuel.example/news", tap.getDataString());
    }

    @Test
    public void messageFromAnUnknownTopicPostsNothing() {
        // A topic the service does not handle posts nothing, so the lookup gives null and the
        // count is zero.
        assertNull(receive("SOMETHING_ELSE", "title", "x", "body", "y"));
        assertEquals(0, notifications.size());
    }
}
