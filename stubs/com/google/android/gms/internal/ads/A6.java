package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import ipc.ParcelWriter;

/** Stand-in for the Google Mobile Ads SDK's parcel helpers (the ads SDK is not rebuilt here). */
public final class A6 {
    private A6() {
    }

    /** Writes the interface's binder, or null. */
    public static void f(Parcel parcel, IInterface value) {
        ParcelWriter.writeStrongInterface(parcel, value);
    }

    /** Writes 0 for null, else 1 and the parcelable. */
    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
