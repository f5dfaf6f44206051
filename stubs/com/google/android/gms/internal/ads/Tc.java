package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for the Google Mobile Ads SDK's adapter creator interface (the ads SDK is not rebuilt here). */
public interface Tc extends IInterface {
}
