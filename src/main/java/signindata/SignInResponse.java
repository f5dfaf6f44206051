/*
 * Carries a status code and an account name across a binder call. writeToParcel writes the int
 * first and then the string, and CREATOR reads them in that same order; swapping either side
 * breaks the round trip.
 */
package signindata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The sign-in service's answer: its status code and the account's name.
 */
public final class SignInResponse implements Parcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(in.readInt(), in.readString());
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };

    /**
     * Written to the parcel but, unlike the account name, not exposed by any getter.
     */
    private final int statusCode;
    private final String accountName;

    public SignInResponse(int statusCode, String accountName) {
        this.statusCode = statusCode;
        this.accountName = accountName;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(statusCode);
        out.writeString(accountName);
    }
}
