package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

import ads.client.AdRequestParcel;
import query.QueryCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's query-info generator (the ads SDK is not rebuilt here).
 * There is no ad network here, so generation fails.
 */
public final class Be {
    private final AdFormat format;

    /**
     * Only format is kept; context, request and extras are unused.
     */
    public Be(Context context, AdFormat format, AdRequestParcel request, Object extras) {
        this.format = format;
    }

    /** Generates query info for the callback. */
    public void C(QueryCallback callback) {
        callback.onFailure("No ad network here to generate " + format + " query info");
    }
}
