/*
 * Holds a full-width ad row. The constructor reserves 250 dp for the container and works out the
 * screen width in dp. bindAd builds a new AdView of that width and 250 dp height for the item's ad
 * unit, loads it and attaches an AdLoadCallback of kind 0 that later resizes or collapses the
 * container. It then puts the view in the container in place of any earlier ad. When the item has
 * no ad unit id, nothing changes.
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

public final class LargeAdViewHolder extends RecyclerView.ViewHolder {
    Context context;
    FrameLayout adContainer;
    private int screenWidthDp;

    public LargeAdViewHolder(View view) {
        super(view);
        context = view.getContext();
        adContainer = view.findViewById(R.id.adView);
        adContainer.getLayoutParams().height = (int)
                AppPreferences.dpToPx(250f, context);

        // Pixel width divided by density gives dp; for example 1080 px at density 3.0 gives 360
        // dp, which becomes the ad's requested width.
        screenWidthDp = (int) (context.getResources().getDisplayMetrics().widthPixels /
                context.getResources().getDisplayMetrics().density);
    }

    public final void bindAd(FuelHistoryItem item) {
        if (item.getAdUrl() != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            AdView adView = new AdView(context);
            adView.setAdSize(new AdSize(screenWidthDp, 250)); // Full screen width, 250 dp high
            adView.setAdUnitId(item.getAdUrl());
            adView.loadAd(adRequest);
            adView.setAdListener(new AdLoadCallback(this, adView, 0));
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
