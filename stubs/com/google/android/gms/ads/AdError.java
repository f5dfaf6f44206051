package com.google.android.gms.ads;

import aderror.AdErrorInfo;

/**
 * Stand-in for the Google Mobile Ads SDK's AdError: a code, a message and a domain. It is the ad
 * error the ads client parcels build (aderror.AdErrorInfo), with the SDK's argument order.
 */
public class AdError extends AdErrorInfo {
    public AdError(int code, String message, String domain) {
        super(code, domain, message);
    }

    @Override
    public String toString() {
        // Leaves out the Cause entry that the SDK's AdError.toString includes.
        return "{ \"Code\": " + getCode() + ", \"Message\": \"" + getMessage() + "\", \"Domain\": \"" + getDomain() + "\" }";
    }
}
