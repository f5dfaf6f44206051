/*
 * Carries the server auth code across a binder call as a single string that writeToParcel writes
 * and CREATOR reads back. Any field added later must be written and read in the same order on both
 * sides.
 */
package signindata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a completed sign-in hands back: the server auth code.
 */
public final class SignInPayload implements Parcelable {
    public static final Parcelable.Creator<SignInPayload> CREATOR = new Parcelable.Creator<SignInPayload>() {
        @Override
        public SignInPayload createFromParcel(Parcel in) {
            return new SignInPayload(in.readString());
        }

        @Override
        public SignInPayload[] newArray(int size) {
            return new SignInPayload[size];
        }
    };

    /**
     * Written to the parcel but not exposed by any getter here.
     */
    private final String serverAuthCode;

    public SignInPayload(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serverAuthCode);
    }
}
