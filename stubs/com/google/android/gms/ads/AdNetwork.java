package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad network. There is no ad network here: every banner and
 * interstitial load reports a failure to its listener, unless a test's own call sets {@link #fills}.
 */
public final class AdNetwork {
    /** Whether loads are filled. Only a test sets it. */
    public static volatile boolean fills = false;

    private AdNetwork() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No ad network here", "com.google.android.gms.ads");
    }
}
