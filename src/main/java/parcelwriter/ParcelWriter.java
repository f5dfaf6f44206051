/*
 * Each write reserves a zero int, writes its payload, then steps back to patch that int with the
 * number of bytes actually written, so no size needs to be known in advance. Callers wrap all
 * field writes between beginHeader and finishHeader, passing finishHeader the position beginHeader
 * returned; nesting works the same way for every field.
 */
package parcelwriter;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a parcelable as a header followed by numbered fields, so a reader can skip fields it does
 * not know. The header is the magic number and the size of the body; each field is its id, its size
 * and its value. A null value writes no field at all.
 */
public abstract class ParcelWriter {
    public static final int MAGIC = 0x4F45;

    /** Starts the header; returns where the body begins, for finishHeader. */
    public static int beginHeader(Parcel parcel) {
        parcel.writeInt(MAGIC);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the body's size into the header started at start. */
    public static void finishHeader(Parcel parcel, int start) {
        writeSize(parcel, start);
    }

    /**
     * An int has no null case, so this field is always written, even when the value is 0.
     */
    public static void writeInt(Parcel parcel, int id, int value) {
        int start = beginField(parcel, id);
        parcel.writeInt(value);
        writeSize(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // Skipping a null leaves no trace at all, so a reader sees the id as absent rather than
        // holding a null.
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeString(value);
            writeSize(parcel, start);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginField(parcel, id);
            value.writeToParcel(parcel, flags);
            writeSize(parcel, start);
        }
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value != null) {
            int start = beginField(parcel, id);
            parcel.writeStrongBinder(value);
            writeSize(parcel, start);
        }
    }

    private static int beginField(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the size of what follows start into the int just before it. */
    private static void writeSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start is the position just after the reserved int, so stepping back 4 bytes lands on it;
        // e.g. a field begun at 100 puts its id at 100 and the size slot at 104, start is 108, an
        // int value ends at 112, and 4 is written at 104.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        // Returning to end leaves the parcel positioned for the next write.
        parcel.setDataPosition(end);
    }
}
