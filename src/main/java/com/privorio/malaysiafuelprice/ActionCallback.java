/*
 * Decides where the app goes once a full-screen interstitial ad closes or fails to appear, with
 * mode choosing between two flows. In mode 0 the target is a MainActivity, which drops its ad
 * reference and opens the fuel history screen. In any other mode the target is an AdLoadCallback
 * whose own target is the splash-screen DataLoadTask, and the splash screen is replaced by
 * MainActivity.
 */
package com.privorio.malaysiafuelprice;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final
class ActionCallback extends FullScreenContentCallback {
    /**
     * Picks the branch in both callbacks and so fixes what type target must have: each branch
     * casts target without checking, and a mismatch throws ClassCastException.
     */
    public final int mode;
    final Object target;

    public ActionCallback(int mode, Object obj)
    {
        this.mode = mode;
        this.target = obj;

    }

    /**
     * Dismissal and a failure to show do the same thing, so navigation happens whichever of the two
     * fires.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch(this.mode) {
            case 0:
                ((MainActivity) this.target).interstitialAd = null;
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, FuelHistoryActivity.class));
                return;
            default:
                // Walks from AdLoadCallback.target to the DataLoadTask and then to its activity
                // field, which must be the SplashScreenActivity that started the ad load.
                AdLoadCallback callback = (AdLoadCallback) this.target;

                int notification_id = SplashScreenActivity.NOTIFICATION_ID;

                Intent intent = new Intent((SplashScreenActivity)((DataLoadTask) callback.target).activity, (Class)MainActivity.class);
                ((SplashScreenActivity)((DataLoadTask) callback.target).activity).startActivity(intent);
                ((SplashScreenActivity)((DataLoadTask) callback.target).activity).finish();
                return;

        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch(this.mode) {
            case 0:
                ((MainActivity) this.target).interstitialAd = null;
                ((MainActivity) this.target).startActivity(new Intent((MainActivity) this.target, FuelHistoryActivity.class));
                return;
            default:
                AdLoadCallback callback = (AdLoadCallback) this.target;

                int notification_id = SplashScreenActivity.NOTIFICATION_ID;

                Intent intent = new Intent((SplashScreenActivity)((DataLoadTask) callback.target).activity, (Class)MainActivity.class);
                ((SplashScreenActivity)((DataLoadTask) callback.target).activity).startActivity(intent);
                ((SplashScreenActivity)((DataLoadTask) callback.target).activity).finish();
                return;

        }
    }


}
