/*
 * Writes its single version value as field 1 inside one ParcelWriter header; the int that
 * beginHeader returns must be passed to finishHeader to close that same header.
 */
package ads.client;

import android.os.Parcel;

import parcelable.BaseParcelable;
import parcelwriter.ParcelWriter;

/**
 * An ad request as an ad manager takes it: its format version.
 */
public final class AdRequestParcel extends BaseParcelable {
    private final int version;

    public AdRequestParcel(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.finishHeader(parcel, header);
    }
}
