package com.google.android.gms.ads;

import ads.client.AdRequestParcel;

/** Stand-in for the Google Mobile Ads SDK's AdRequest; this app's requests carry no targeting. */
public final class AdRequest {
    AdRequest() {
    }

    /** The request as an ad manager takes it. */
    public AdRequestParcel toInternalRequest() {
        return new AdRequestParcel(1);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
