package com.privorio.malaysiafuelprice;

import client.ClientManager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.firebase.messaging.a_2;

public class MalaysiaFuelPriceApp extends MultiDexApplication {
    @Override
    public final void onCreate() {
        super.onCreate();

        // Preferences are initialized first, before any later startup step can read them.
        AppPreferences.init(this.getApplicationContext());

        ClientManager.getInstance().initialize(this);
        // initialize must run before start.
        ClientManager.getInstance().start();

        NotificationManager notificationManager = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        // Notification channels exist only from API 26. Older versions skip all four blocks.
        if ((Build.VERSION.SDK_INT >= 26) && (null != notificationManager)) {
            // Each channel is created only when the lookup returns null, so later launches leave
            // an existing channel and its user settings untouched. The same pattern repeats for
            // the three channels below.
            if (null == a_2.y(notificationManager)) {
                a_2.g();
                final NotificationChannel notificationChannel = a_2.w(this.getString(R.string.notification_channel_general_purpose_name));
                a_2.x(notificationChannel);
                a_2.h(notificationChannel);
                a_2.t(notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationManager notificationManagerNextUpdate = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        if ((Build.VERSION.SDK_INT >= 26) && (null != notificationManagerNextUpdate)) {
            if (null == a_2.C(notificationManagerNextUpdate)) {
                a_2.g();
                final NotificationChannel notificationChannelNextUpdate = a_2.B(this.getString(R.string.notification_channel_new_price_name));
                a_2.h(notificationChannelNextUpdate);
                a_2.t(notificationChannelNextUpdate);
                a_2.x(notificationChannelNextUpdate);
                notificationManagerNextUpdate.createNotificationChannel(notificationChannelNextUpdate);
            }
        }

        NotificationManager notificationManagerPromotion = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        if ((Build.VERSION.SDK_INT >= 26) && (null != notificationManagerPromotion)) {
            if (null == a_2.v(notificationManagerPromotion)) {
                a_2.g();
                final NotificationChannel notificationChannelPromotion = a_2.D(this.getString(R.string.notification_channel_promotion_name));
                a_2.h(notificationChannelPromotion);
                a_2.t(notificationChannelPromotion);
                a_2.x(notificationChannelPromotion);
                notificationManagerPromotion.createNotificationChannel(notificationChannelPromotion);
            }
        }

        NotificationManager notificationManagerFuelAvail = ContextCompat.getSystemService(this.getApplicationContext(), NotificationManager.class);
        if ((Build.VERSION.SDK_INT >= 26) && (null != notificationManagerFuelAvail)) {
            if (null == a_2.A(notificationManagerFuelAvail)) {
                a_2.g();
                final NotificationChannel notificationChannelFuelAvail = a_2.z(this.getString(R.string.notification_channel_fuel_availability_name));
                a_2.h(notificationChannelFuelAvail);
                a_2.t(notificationChannelFuelAvail);
                a_2.x(notificationChannelFuelAvail);
                notificationManagerFuelAvail.createNotificationChannel(notificationChannelFuelAvail);
            }
        }
    }

    @Override
    protected final void attachBaseContext(Context base) {
        // MultiDex.install needs the base context supplied by super.attachBaseContext. It runs
        // before onCreate, so classes in secondary dex files can load during startup.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
