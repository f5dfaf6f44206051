package com.privorio.malaysiafuelprice;

import android.content.Intent;
import android.util.Log;

/**
 * kind picks the target's type: 0 means target is a MainActivity, any other value means a
 * DataLoadTask whose activity is the splash screen.
 */
final class AdLoadCallback extends K0.a_2 {

    public final int kind;
    final Object target;

    public AdLoadCallback(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void i(I0.j_2 loadAdError) {
        Object obj;
        switch (this.kind) {
            default:
                obj = this.target;

                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) ((DataLoadTask) obj).activity;
                int i = SplashScreenActivity.NOTIFICATION_ID;
                splashScreenActivity.getClass();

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

    /**
     * Kind 0 keeps the ad for later. Otherwise the ad is handed the splash activity at once, with
     * an ActionCallback of kind 1 wrapping this callback.
     */
    public final void onLoaded(U0.a_2 interstitialAd) {
        switch (this.kind) {
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) ((DataLoadTask) this.target).activity;
                int i = SplashScreenActivity.NOTIFICATION_ID;
                splashScreenActivity.getClass();
                interstitialAd.e((SplashScreenActivity) ((DataLoadTask) this.target).activity);
                interstitialAd.c(new ActionCallback(1, this));
                break;

            case 0:
                ((MainActivity) this.target).interstitialAd = interstitialAd;
                break;
        }
    }

    @Override
    public final void q(Object o) {
        switch (this.kind) {
            case 0:
                onLoaded((U0.a_2) o);
                return;
            default:
                onLoaded((U0.a_2) o);
                return;
        }
    }
}
