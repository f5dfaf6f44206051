package com.privorio.malaysiafuelprice;

import I0.q_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.privorio.malaysiafuelprice.util.AppPreferences;
import com.google.android.gms.ads.AdView;

final class AdBannerCallback extends q_2 {
    final MainActivity activity;
    final FrameLayout layout;
    final AdView adView;
    final RelativeLayout.LayoutParams params;
    final int margin;

    @Override
    public final void i(I0.j_2 s) {
        this.layout.setVisibility(View.GONE);
        this.params.bottomMargin = this.margin;
        this.activity.nextExpectedButton.setLayoutParams(params);
        AppPreferences.setAdsAvailable(false);
    }

    @Override
    public final void p() {
        this.layout.getLayoutParams().height = (int)AppPreferences.dpToPx(this.adView.b().a(), this.activity);
        AppPreferences.setAdsAvailable(true);
    }

    AdBannerCallback(MainActivity activity, FrameLayout layout, AdView adView, RelativeLayout.LayoutParams params, int margin) {
        super(0);
        this.activity = activity;
        this.layout = layout;
        this.adView = adView;
        this.params = params;
        this.margin = margin;
    }
}
