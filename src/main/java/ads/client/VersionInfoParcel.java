/*
 * Parcelable version record holding a name and major and minor numbers, written as field 1 major,
 * field 2 minor and field 3 name.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelwriter.ParcelWriter;

public final class VersionInfoParcel extends BaseParcelable {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new ParcelCreator(4);
    private final int minor;
    private final String name;
    private final int major;

    /**
     * The constructor takes name, major, minor, while writeToParcel writes major, minor, name.
     * Each value is identified by its field id, not its position.
     */
    public VersionInfoParcel(String name, int major, int minor) {
        this.major = major;
        this.minor = minor;
        this.name = name;
    }

    /**
     * Only minor and name have getters; major leaves this object only through the written parcel.
     */
    public final int getMinorVersion() {
        return this.minor;
    }

    public final String getName() {
        return this.name;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.major);
        ParcelWriter.writeInt(parcel, 2, this.minor);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.finishHeader(parcel, header);
    }
}
