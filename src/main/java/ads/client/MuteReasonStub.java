/*
 * Holds a mute-this-ad reason as two strings. Local callers read them through the getters, and
 * remote callers read them through Binder transactions. asInterface resolves a binder to a local
 * MuteThisAdReason when one is registered in this process and to a proxy otherwise.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.z6;

public final class MuteReasonStub extends z6 implements MuteThisAdReason {
    private final String reasonText;
    private final String reasonId;

    /**
     * The first argument becomes the reason text and the second the id. Neither is checked, so
     * null is stored and returned unchanged.
     */
    public MuteReasonStub(String str, String str2) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonText = str;
        this.reasonId = str2;
    }

    public static MuteThisAdReason asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (localInterface instanceof MuteThisAdReason) {
            return (MuteThisAdReason) localInterface;
        }
        return new MuteThisAdReasonProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.z6
    protected final boolean V3(int i, Parcel parcel, Parcel parcel2) {
        // Transaction 1 replies with the text and transaction 2 with the id, each after
        // writeNoException so the reply reads as successful. Any other code returns false, marking
        // it as not handled here.
        if (i == 1) {
            parcel2.writeNoException();
            parcel2.writeString(this.reasonText);
            return true;
        }
        if (i != 2) {
            return false;
        }
        parcel2.writeNoException();
        parcel2.writeString(this.reasonId);
        return true;
    }

    @Override // ads.client.MuteThisAdReason
    public final String getReasonText() {
        return this.reasonText;
    }

    @Override // ads.client.MuteThisAdReason
    public final String getReasonId() {
        return this.reasonId;
    }
}
