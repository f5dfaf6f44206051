/*
 * Static wrappers that each forward to a single platform or AndroidX call, passing their arguments
 * through with little or no change; the two no-op methods have empty bodies.
 */
package com.privorio.malaysiafuelprice.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.MediaCodecInfo;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.concurrent.Executor;

public abstract class VersionCompat {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // A fixed point of 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void noOp() {
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names that package as the delegate allowed to post notifications for this app through
        // this manager.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout,
                                               Context context,
                                               int[] styleable,
                                               AttributeSet attrs,
                                               TypedArray typedArray)
    {
        // The constant is passed as the default style attribute and 0 as the default style
        // resource, in the platform method's parameter order.
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 2130903361, 0);
    }

    public static boolean bindServiceCompat(int i, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        // The argument order differs from the platform method: i becomes the bind flags and the
        // executor runs the connection callbacks.
        return context.bindService(intent, i, executor, serviceConnection);
    }

    public static void noOpAlt() {
    }

    public static void clearGmsNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier.
        notificationManager.setNotificationDelegate(null);
    }
}
