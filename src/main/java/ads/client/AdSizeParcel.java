/*
 * Writes width as field 1 and height as field 2 inside one ParcelWriter header. Readers key on
 * these ids, so they must not be swapped or renumbered; a 320 by 50 size writes field 1 = 320 and
 * field 2 = 50.
 */
package ads.client;

import android.os.Parcel;

import parcelable.BaseParcelable;
import parcelwriter.ParcelWriter;

/**
 * An ad size as an ad manager takes it: width and height in dp.
 */
public final class AdSizeParcel extends BaseParcelable {
    private final int width;
    private final int height;

    public AdSizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.width);
        ParcelWriter.writeInt(parcel, 2, this.height);
        ParcelWriter.finishHeader(parcel, header);
    }
}
