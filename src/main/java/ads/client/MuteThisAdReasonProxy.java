/*
 * The two getters differ only in transaction code, 1 for the text and 2 for the id, and both share
 * readString for the call and the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.y6;

/**
 * Binder proxy for a remote MuteThisAdReason: each getter is one call whose reply holds a string.
 */
final class MuteThisAdReasonProxy extends y6 implements MuteThisAdReason {
    MuteThisAdReasonProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public String getReasonText() {
        return readString(1);
    }

    @Override
    public String getReasonId() {
        return readString(2);
    }

    /**
     * Reads one string from the reply, then recycles the reply so the parcel goes back to the
     * pool; the reply must not be used after recycle.
     */
    private String readString(int code) {
        Parcel reply = L(K(), code);
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
