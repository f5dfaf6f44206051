package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

/** Stand-in for the Google Mobile Ads SDK's binder proxy base: the shared proxy base under the SDK's name. */
public abstract class y6 extends BaseProxy {
    protected y6(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    /** A request parcel that starts with the interface token. */
    protected final Parcel K() {
        return obtainData();
    }

    /** Sends the request with the call code and returns the reply, which the caller recycles. */
    protected final Parcel L(Parcel data, int code) {
        try {
            return transactRemote(data, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
