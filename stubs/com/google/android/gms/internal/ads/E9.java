package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK's URL flags (the ads SDK is not rebuilt here). */
public final class E9 {
    /** The base URL of ad requests; there is no ad server here, so it names none. */
    public static final I9 a = new I9("https://ads.example/mads/gma");

    private E9() {
    }
}
