/*
 * Carries a single string across a binder call: writeToParcel writes it and CREATOR reads it back.
 * The two must stay mirror images, one string each way, or the other side reads garbage.
 */
package signindata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Feedback the sign-in service sends: its text.
 */
public final class SignInFeedback implements Parcelable {
    public static final Parcelable.Creator<SignInFeedback> CREATOR = new Parcelable.Creator<SignInFeedback>() {
        @Override
        public SignInFeedback createFromParcel(Parcel in) {
            return new SignInFeedback(in.readString());
        }

        @Override
        public SignInFeedback[] newArray(int size) {
            return new SignInFeedback[size];
        }
    };

    /**
     * Written to the parcel but not exposed by any getter here.
     */
    private final String text;

    public SignInFeedback(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(text);
    }
}
