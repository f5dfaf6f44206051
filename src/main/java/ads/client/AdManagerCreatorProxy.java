/*
 * Client-side proxy bound to the IAdManagerCreator descriptor that sends one creation request and
 * returns the binder of the ad manager it produces.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.A6;
import com.google.android.gms.internal.ads.Tc;
import com.google.android.gms.internal.ads.y6;

import wrapper.WrappedObjectBinder;

public final class AdManagerCreatorProxy extends y6 {
    AdManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder createAdManager(WrappedObjectBinder wrapper, AdSizeParcel adSize, String str, Tc tc, int i) {
        Parcel data = K();
        A6.f(data, wrapper);
        A6.d(data, adSize);
        data.writeString(str);
        A6.f(data, tc);
        // Arguments go out in a fixed order: wrapper, size, string, tc, this constant, then i. The
        // remote side reads them in that same order, so reordering any write breaks the call.
        data.writeInt(242402000);
        data.writeInt(i);
        Parcel reply = L(data, 2);
        IBinder strongBinder = reply.readStrongBinder();
        // The binder is read before the reply is recycled, because a recycled parcel may no longer
        // be read.
        reply.recycle();
        return strongBinder;
    }
}
