package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for Google Play Instant's helper (not served here): whether the app runs as an instant
 * app, and the prompt that offers to install the full app.
 */
public final class LaunchHelper {
    private LaunchHelper() {
    }

    /** Asks the platform whether this app runs as an instant app. */
    public static boolean isActive(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }

    /**
     * Shows the install prompt: the store page of this app, which opens postInstallIntent once the
     * full app is installed.
     */
    public static void launch(Activity activity, Intent postInstallIntent) {
        Intent prompt = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))
                .putExtra("postInstallIntent", postInstallIntent);
        activity.startActivity(prompt);
    }
}
