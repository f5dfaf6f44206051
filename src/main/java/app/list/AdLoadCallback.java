/*
 * Reacts to the outcome of one row's ad request: on failure the row's ad container is collapsed
 * and hidden, and on success it is shown and sized to the loaded ad. The two ad view holders
 * create it in bindAd, passing kind 0 from LargeAdViewHolder and kind 1 from SmallAdViewHolder.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import com.privorio.malaysiafuelprice.util.AppPreferences;

final class AdLoadCallback extends AdListener {

    final RecyclerView.ViewHolder holder;
    final AdView adView;
    /**
     * Picks the holder cast in both callbacks: 0 means LargeAdViewHolder and any other value means
     * SmallAdViewHolder, so a kind that does not match the holder throws ClassCastException.
     */
    public final int kind;

    public AdLoadCallback(RecyclerView.ViewHolder holder, AdView adView, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0: {
                final LargeAdViewHolder viewHolder = (LargeAdViewHolder) holder;
                // Setting the height to zero as well as GONE frees the 250 dp or 90 dp the holder
                // reserved in its constructor, so a failed ad leaves no blank gap in the list.
                viewHolder.adContainer.getLayoutParams().height = 0;
                viewHolder.adContainer.setVisibility(View.GONE);
                break;
            }
            default: {
                final SmallAdViewHolder viewHolder = (SmallAdViewHolder) holder;
                viewHolder.adContainer.getLayoutParams().height = 0;
                viewHolder.adContainer.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                final LargeAdViewHolder viewHolder = (LargeAdViewHolder) holder;
                viewHolder.adContainer.setVisibility(View.VISIBLE);
                // The reserved height is replaced by the ad's own height, converted from dp to
                // pixels; for a small holder using AdSize.BANNER that is 50 dp instead of the 90
                // dp reserved.
                viewHolder.adContainer.getLayoutParams().height = (int)
                        AppPreferences.dpToPx(adView.getAdSize().getHeight(), viewHolder.context);
                break;
            }
            default: {
                final SmallAdViewHolder viewHolder = (SmallAdViewHolder) holder;
                viewHolder.adContainer.setVisibility(View.VISIBLE);
                viewHolder.adContainer.getLayoutParams().height = (int)
                        AppPreferences.dpToPx(adView.getAdSize().getHeight(), viewHolder.context);
                break;
            }
        }
    }
}
