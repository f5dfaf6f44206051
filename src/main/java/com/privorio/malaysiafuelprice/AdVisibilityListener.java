/*
 * Sizes the ad container to match the banner's load result. On a failed load it collapses the
 * container to zero height and hides it. On a successful load it shows the container and sets its
 * height from the ad size.
 */
package com.privorio.malaysiafuelprice;

import android.view.View;
import android.widget.FrameLayout;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * The activity is held only as the context for the dp-to-pixel conversion. The container and ad
 * view are fixed at construction.
 */
final class AdVisibilityListener extends AdListener {
    final FuelCalculatorActivity activity;
    final FrameLayout container;
    final AdView adView;

    AdVisibilityListener(FuelCalculatorActivity activity, FrameLayout container, AdView adView){
        this.activity=activity;
        this.container=container;
        this.adView=adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both the layout height and the visibility are reset here, so onAdLoaded has to restore
        // both of them, and it does.
        container.getLayoutParams().height = 0;
        container.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
        // The value from adView.getAdSize().getHeight() goes through dpToPx, so it is treated as dp before being
        // used as the pixel height.
        container.getLayoutParams().height = (int) AppPreferences.dpToPx(this.adView.getAdSize().getHeight(),this.activity);

    }
}
