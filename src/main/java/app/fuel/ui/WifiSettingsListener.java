/*
 * Dialog button handler that opens the system Wi-Fi settings screen from the given activity and
 * then dismisses the dialog.
 */
package app.fuel.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.privorio.malaysiafuelprice.SplashScreenActivity;

/**
 * Click listener for the Turn on Wi-Fi option
 */
public final class WifiSettingsListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public WifiSettingsListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * The button index is ignored, so any button that uses this listener does the same thing.
     */
    public final void onClick(DialogInterface dialogInterface, int ig) {
        String action = Settings.ACTION_WIFI_SETTINGS;
        Intent settingsIntent = new Intent(action);
        activity.startActivity(settingsIntent);
        dialogInterface.dismiss();
    }
}
