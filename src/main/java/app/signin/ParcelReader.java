/*
 * A static helper with a private constructor. readParcelable consumes the presence int first; only
 * 0 gives null, and any other value makes it call the creator on the rest of the parcel.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads parcelables written after a presence marker: 0 for null, else 1 and the value.
 */
final class ParcelReader {
    private ParcelReader() {
    }

    static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
