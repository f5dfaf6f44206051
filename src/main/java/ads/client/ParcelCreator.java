/*
 * Decodes a field parcel into one of three value classes. createFromParcel checks the leading
 * marker and reads the body length to find where the object ends. It then walks id-and-length
 * records, storing each recognised field in a local shared by all kinds and jumping to the end of
 * each record. At the end it builds the object that kind selects from those locals; a field that
 * never appeared stays 0 or null.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

/**
 * Reads the parcelables of this package back from the header-and-fields layout that ParcelWriter
 * writes. kind picks the class: 2 StringPairParcel, 4 VersionInfoParcel, 5 ResponseInfoParcel.
 * Unknown fields are skipped.
 */
final class ParcelCreator implements Parcelable.Creator {
    private final int kind;

    ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (parcel.readInt() != ParcelWriter.MAGIC) {
            throw new IllegalArgumentException("Not a field parcel");
        }
        // The length counts from just after itself. A body length of 40 read with the position
        // then at 8 gives end = 48.
        int end = parcel.readInt() + parcel.dataPosition();
        int code = 0;
        int minor = 0;
        String first = null;
        String second = null;
        String third = null;
        ResponseInfoParcel cause = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            // Each record's length is turned into an absolute end the same way, so the loop can
            // move past the record whatever was read from it.
            int fieldEnd = parcel.readInt() + parcel.dataPosition();
            // Combines kind and field id into one key. For kind 4 and field 2 the key is 42, which
            // fills minor; a pair not listed falls to default and is skipped.
            switch (kind * 10 + id) {
                case 21: first = parcel.readString(); break;
                case 22: second = parcel.readString(); break;
                case 41: code = parcel.readInt(); break;
                case 42: minor = parcel.readInt(); break;
                case 43: first = parcel.readString(); break;
                case 51: code = parcel.readInt(); break;
                case 52: first = parcel.readString(); break;
                case 53: second = parcel.readString(); break;
                // A nested object is decoded by a recursive call with this same creator. Key 54
                // only arises for kind 5, so the nested result is a ResponseInfoParcel and the
                // cast holds.
                case 54: cause = (ResponseInfoParcel) createFromParcel(parcel); break;
                case 55: binder = parcel.readStrongBinder(); break;
                default: break;
            }
            // Jumping to the record's end keeps the reader aligned even when a value was shorter
            // than its record or was not read at all.
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        // Any kind other than 2 or 4 builds a ResponseInfoParcel.
        switch (kind) {
            case 2: return new StringPairParcel(first, second);
            case 4: return new VersionInfoParcel(first, code, minor);
            default: return new ResponseInfoParcel(code, first, second, cause, binder);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Arrays follow the same kind mapping as createFromParcel.
        switch (kind) {
            case 2: return new StringPairParcel[size];
            case 4: return new VersionInfoParcel[size];
            default: return new ResponseInfoParcel[size];
        }
    }
}
