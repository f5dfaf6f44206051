/*
 * Reacts to the banner ad's load result by resizing or collapsing the ad container and recording
 * in AppPreferences whether ads are available. On failure the container is hidden and the
 * activity's next-expected button gets the supplied bottom margin instead; on success the
 * container is sized to the ad.
 */
package com.privorio.malaysiafuelprice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

final class AdBannerCallback extends AdListener {
    final MainActivity activity;
    final FrameLayout layout;
    final AdView adView;
    final RelativeLayout.LayoutParams params;
    final int margin;

    @Override
    public final void onAdFailedToLoad(LoadAdError s) {
        this.layout.setVisibility(View.GONE);
        // The shared params object is changed first and then set again on the button, since
        // changing the fields alone does not re-lay out the view.
        this.params.bottomMargin = this.margin;
        this.activity.nextExpectedButton.setLayoutParams(params);
        AppPreferences.setAdsAvailable(false);
    }

    @Override
    public final void onAdLoaded() {
        // The ad size height is in dp while layout params take pixels, hence the dpToPx
        // conversion.
        this.layout.getLayoutParams().height = (int)AppPreferences.dpToPx(this.adView.getAdSize().getHeight(), this.activity);
        AppPreferences.setAdsAvailable(true);
    }

    AdBannerCallback(MainActivity activity, FrameLayout layout, AdView adView, RelativeLayout.LayoutParams params, int margin) {
        this.activity = activity;
        this.layout = layout;
        this.adView = adView;
        this.params = params;
        this.margin = margin;
    }
}
