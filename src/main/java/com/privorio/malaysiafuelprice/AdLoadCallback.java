/*
 * Handles interstitial load results for two callers, chosen by kind. With kind 0 the target is
 * MainActivity, which keeps the loaded ad for later or gets null on failure. With any other kind
 * the target is a DataLoadTask whose activity is the splash screen: a loaded ad is shown at once,
 * and a failure moves straight on to MainActivity.
 */
package com.privorio.malaysiafuelprice;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

final class AdLoadCallback extends InterstitialAdLoadCallback {

    /**
     * 0 means the target is a MainActivity; any other value means it is a DataLoadTask.
     */
    public final int kind;
    final Object target;

    public AdLoadCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Object obj;
        switch (this.kind) {
            default:
                obj = this.target;

                // Only the non-zero kind reaches here, so the target is assumed to be a
                // DataLoadTask holding a SplashScreenActivity.
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) ((DataLoadTask) obj).activity;
                int i = SplashScreenActivity.NOTIFICATION_ID;
                splashScreenActivity.getClass();

                // With no ad to show, the splash screen goes to MainActivity and finishes so Back
                // does not return to it.
                Intent intent = new Intent((SplashScreenActivity) ((DataLoadTask) obj).activity, MainActivity.class);
                ((DataLoadTask) obj).activity.startActivity(intent);
                ((DataLoadTask) obj).activity.finish();
                Log.e("SplashScreenActivity", loadAdError.toString());
                break;

            case 0:
                ((MainActivity) this.target).interstitialAd = null;
                Log.e("MainActivity", "History interstitial " + loadAdError);
                break;
        }
    }

    public final void onLoaded(InterstitialAd interstitialAd) {
        switch (this.kind) {
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) ((DataLoadTask) this.target).activity;
                int i = SplashScreenActivity.NOTIFICATION_ID;
                splashScreenActivity.getClass();
                interstitialAd.show((SplashScreenActivity) ((DataLoadTask) this.target).activity);
                // The full-screen callback is given this callback so it can reach the same task
                // and activity after the ad.
                interstitialAd.setFullScreenContentCallback(new ActionCallback(1, this));
                break;

            case 0:
                ((MainActivity) this.target).interstitialAd = interstitialAd;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd o) {
        // Both kinds go through onLoaded, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                onLoaded(o);
                return;
            default:
                onLoaded(o);
                return;
        }
    }
}
