package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK's flag (the ads SDK is not rebuilt here): a named value. */
public final class I9 {
    /** Whether query info may be generated off the main thread; off here. */
    public static final I9 j = new I9(Boolean.FALSE);

    private final Object value;

    public I9(Object value) {
        this.value = value;
    }

    /** The flag's value. */
    public Object j() {
        return value;
    }
}
