/*
 * Holds a banner ad row. The constructor reserves 90 dp for the container. bindAd creates an
 * AdView of the standard AdSize.BANNER for the item's ad unit, loads it, registers an
 * AdLoadCallback of kind 1, and swaps it into the container after destroying any earlier ad.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.privorio.malaysiafuelprice.R;
import com.privorio.malaysiafuelprice.util.AppPreferences;

import model.FuelHistoryItem;

public final class SmallAdViewHolder extends RecyclerView.ViewHolder {
    Context context;
    FrameLayout adContainer;

    public SmallAdViewHolder(View view) {
        super(view);
        context = view.getContext();
        adContainer = view.findViewById(R.id.adView);
        adContainer.getLayoutParams().height = (int)
                AppPreferences.dpToPx(90f, context);
    }

    public final void bindAd(FuelHistoryItem item) {
        // A null ad unit id skips all work, so a recycled row keeps whatever ad and height it last
        // had.
        if (item.getAdUrl() != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(item.getAdUrl());
            adView.loadAd(adRequest);
            adView.setAdListener(new AdLoadCallback(this, adView, 1));
            ViewGroup container = this.adContainer;

            // A recycled holder may still hold a previous ad; it is destroyed and cleared, keeping
            // one ad per row.
            if (container.getChildCount() > 0) {
                ((AdView) container.getChildAt(0)).destroy();
                container.removeAllViews();
            }
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }
}
