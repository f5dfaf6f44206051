package e1;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Google Play services' app set ID parcel (no Play services process runs here). */
public final class d_2 implements Parcelable {
    public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readString(), in.readInt());
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };

    private final String id;
    private final int scope;

    public d_2(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    /** The app set ID. */
    public String f() {
        return id;
    }

    /** The ID's scope. */
    public int c() {
        return scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}
