/*
 * Writes startMuted as field 1, its only field, inside a ParcelWriter header. The int is written
 * as given, so a value other than 0 or 1 goes through unchanged.
 */
package ads.client;

import android.os.Parcel;

import parcelable.BaseParcelable;
import parcelwriter.ParcelWriter;

/**
 * Video options as an ad manager takes them: whether videos start muted (1) or not (0).
 */
public final class VideoOptionsParcel extends BaseParcelable {
    private final int startMuted;

    public VideoOptionsParcel(int startMuted) {
        this.startMuted = startMuted;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.startMuted);
        ParcelWriter.finishHeader(parcel, header);
    }
}
