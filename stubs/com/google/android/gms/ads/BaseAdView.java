package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view. A load ends on the main thread: with no ad
 * network here it reports a failure to the listener, or, when a test sets {@link AdNetwork#fills},
 * that the ad loaded.
 */
public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Ends the banner: a load still under way then reports to no listener. */
    public void destroy() {
        adListener = null;
    }

    public void loadAd(AdRequest request) {
        // The request, ad unit id and size are ignored here; the SDK would send them with its ad
        // request.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (AdNetwork.fills) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdNetwork.noFill());
            }
        });
    }
}
