package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Google Play services' Status (Play services are not served here): a status code, a
 * message and an optional resolution.
 */
public final class Status implements Parcelable {
    /** API_UNAVAILABLE: what a bare status reports here, where Play services are absent. */
    public static final int API_UNAVAILABLE = 17;

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel in) {
            return new Status(in.readInt(), in.readString(), PendingIntent.readPendingIntentOrNullFromParcel(in));
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };

    private final int code;
    private final String message;
    private final PendingIntent resolution;

    public Status() {
        this(API_UNAVAILABLE, null, null);
    }

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return code;
    }

    /** Whether the call succeeded (codes 0 and below). */
    public boolean o() {
        return code <= 0;
    }

    /** Whether the status carries a resolution. */
    public boolean n() {
        return resolution != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        PendingIntent.writePendingIntentOrNullToParcel(resolution, out);
    }
}
