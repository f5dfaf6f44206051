package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdFormat. */
public enum AdFormat {
    /**
     * Only BANNER here; the SDK also has INTERSTITIAL and others.
     */
    BANNER
}
