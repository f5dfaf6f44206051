/*
 * Gives every subclass a describeContents of 0, so none reports special contents such as file
 * descriptors.
 */
package parcelable;

import android.os.Parcelable;

/**
 * Base of the parcelables written with parcelwriter.ParcelWriter's header-and-fields layout.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
