package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK's flag registry (the ads SDK is not rebuilt here). */
public final class d9 {
    /** Whether banner query info is generated on the background executor; off here. */
    public static final I9 ga = new I9(Boolean.FALSE);

    private d9() {
    }

    /** Loads the flags for context; here they keep their defaults. */
    public static void a(Context context) {
    }
}
