package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdListener: told how a banner load ended. */
public abstract class AdListener {
    /**
     * The SDK's AdListener also has click, open and close callbacks.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
