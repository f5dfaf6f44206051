package e1;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Google Play services' AppSet request parameters (no Play services process runs here). */
public final class c_2 implements Parcelable {
    private final String version;
    private final String clientAppPackageName;

    public c_2(String version, String clientAppPackageName) {
        this.version = version;
        this.clientAppPackageName = clientAppPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(version);
        out.writeString(clientAppPackageName);
    }
}
