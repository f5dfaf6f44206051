/*
 * Client-side binder proxy for the advertising-id service. Each public query writes the interface
 * token into a fresh Parcel, sends it with its own transaction code through transactAndRead, and
 * reads one value from the reply. The codes are 1 for getAdId, 2 for isLimitAdTrackingEnabled and
 * 6 for isTrackingOptedOut. transactAndRead recycles the request, and each query recycles the
 * reply once it has read it.
 */
package adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy implements AdIdService, IInterface {
    private final IBinder remote;

    AdIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel input = Parcel.obtain();
        input.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = ParcelHelper.marker;
        // Sends the int argument 1 after the token, so it is part of the request the service
        // receives under code 2.
        input.writeInt(1);
        Parcel result = this.transactAndRead(input, 2);
        // Any nonzero int in the reply reads as true, so 2 or -1 also give true.
        boolean reference = result.readInt() != 0;
        result.recycle();
        return reference;
    }

    protected final Parcel transactAndRead(Parcel parcel, int code) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so the reply is filled before transact returns.
            // readException then rethrows any exception the service wrote into the reply.
            this.remote.transact(code, parcel, result, 0);
            result.readException();
        } catch (RuntimeException e) {
            // On a runtime failure the reply is recycled here because no caller will receive it.
            // The request is recycled in finally on every path, so callers must not use it after
            // this call.
            result.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        // The caller owns the returned reply and must recycle it.
        return result;
    }

    public final String getAdId() throws RemoteException {
        Parcel input = Parcel.obtain();
        input.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel result = this.transactAndRead(input, 1);
        // readString gives null if the service wrote a null string.
        String reference = result.readString();
        result.recycle();
        return reference;
    }

    public final boolean isTrackingOptedOut() throws RemoteException {
        Parcel input = Parcel.obtain();
        input.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel result = this.transactAndRead(input, 6);
        int marker = ParcelHelper.marker;
        boolean reference = result.readInt() != 0;
        result.recycle();
        return reference;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the binder passed to the constructor.
        return this.remote;
    }
}
