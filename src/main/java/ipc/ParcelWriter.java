/*
 * Static helper that writes an IInterface into a Parcel as its binder.
 */
package ipc;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Writes binder interfaces into parcels.
 */
public abstract class ParcelWriter {
    /** Writes the interface's binder, or null for a null interface. */
    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface is written as a null binder rather than being dereferenced.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
