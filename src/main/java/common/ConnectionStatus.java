/*
 * Carries a connection result across process boundaries as a Parcelable. writeToParcel writes the
 * error code, then the message, and CREATOR rebuilds an equal object from those two values.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of connecting to a service: an error code (0 for success) and a message.
 */
public final class ConnectionStatus implements Parcelable {
    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new Parcelable.Creator<ConnectionStatus>() {
        @Override
        public ConnectionStatus createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so readInt runs before readString, matching
            // the order writeToParcel uses; swapping either side would misread the parcel.
            return new ConnectionStatus(in.readInt(), in.readString());
        }

        @Override
        public ConnectionStatus[] newArray(int size) {
            return new ConnectionStatus[size];
        }
    };

    private final int errorCode;
    private final String message;

    public ConnectionStatus(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
        out.writeString(message);
    }
}
