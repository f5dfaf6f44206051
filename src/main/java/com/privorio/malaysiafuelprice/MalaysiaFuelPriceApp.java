/*
 * Runs once when the process starts: it initializes AppPreferences with the application context,
 * starts the ClientRegistry singleton and then, on Android 8.0 and later, creates four
 * notification channels. Each channel block looks up its id first and creates the channel only if
 * it is missing, so existing channels keep their user settings. All four use high importance with
 * lights, vibration and badges on, and differ only in id and in the string resource used for the
 * name.
 */
package com.privorio.malaysiafuelprice;

import ads.client.ClientRegistry;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.privorio.malaysiafuelprice.util.AppPreferences;

public class MalaysiaFuelPriceApp extends MultiDexApplication {
    @Override
    public final void onCreate() {
        super.onCreate();

        // Application.onCreate runs before any activity is created, so the static AppPreferences
        // calls in the activities all come after this init.
        AppPreferences.init(this.getApplicationContext());

        // initialize is called before start on the same singleton instance.
        ClientRegistry.getInstance().initialize(this);
        ClientRegistry.getInstance().start();

        NotificationManager notificationManager = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        // NotificationChannel exists only from API 26, so older devices skip the block; the null
        // check covers a missing service.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (null != notificationManager)) {
            // createNotificationChannel on an existing id would still refresh its name and
            // description; the lookup skips even that.
            if (null == notificationManager.getNotificationChannel("channel_4")) {
                final NotificationChannel notificationChannel = new NotificationChannel("channel_4", this.getString(R.string.notification_channel_general_purpose_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Same lookup-then-create pattern for the next-update channel.
        NotificationManager notificationManagerNextUpdate = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (null != notificationManagerNextUpdate)) {
            if (null == notificationManagerNextUpdate.getNotificationChannel("channel_1")) {
                final NotificationChannel notificationChannelNextUpdate = new NotificationChannel("channel_1", this.getString(R.string.notification_channel_new_price_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannelNextUpdate.enableVibration(true);
                notificationChannelNextUpdate.setShowBadge(true);
                notificationChannelNextUpdate.enableLights(true);
                notificationManagerNextUpdate.createNotificationChannel(notificationChannelNextUpdate);
            }
        }

        // Same pattern for the promotion channel.
        NotificationManager notificationManagerPromotion = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (null != notificationManagerPromotion)) {
            if (null == notificationManagerPromotion.getNotificationChannel("channel_3")) {
                final NotificationChannel notificationChannelPromotion = new NotificationChannel("channel_3", this.getString(R.string.notification_channel_promotion_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannelPromotion.enableVibration(true);
                notificationChannelPromotion.setShowBadge(true);
                notificationChannelPromotion.enableLights(true);
                notificationManagerPromotion.createNotificationChannel(notificationChannelPromotion);
            }
        }

        // Same pattern for the fuel-availability channel.
        NotificationManager notificationManagerFuelAvail = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (null != notificationManagerFuelAvail)) {
            if (null == notificationManagerFuelAvail.getNotificationChannel("channel_2")) {
                final NotificationChannel notificationChannelFuelAvail = new NotificationChannel("channel_2", this.getString(R.string.notification_channel_fuel_availability_name), NotificationManager.IMPORTANCE_HIGH);
                notificationChannelFuelAvail.enableVibration(true);
                notificationChannelFuelAvail.setShowBadge(true);
                notificationChannelFuelAvail.enableLights(true);
                notificationManagerFuelAvail.createNotificationChannel(notificationChannelFuelAvail);
            }
        }
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files on devices older than Android 5.0; this must happen before
        // any class in them is used.
        MultiDex.install(this);
    }
}
