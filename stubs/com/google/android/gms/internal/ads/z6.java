package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's binder stub base (the ads SDK is not rebuilt here): checks
 * the caller's interface token and hands each call code to V3.
 */
public abstract class z6 extends Binder implements IInterface {
    protected z6(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return V3(code, data, reply);
    }

    /** Answers the call code; false when the code is unknown. */
    protected abstract boolean V3(int code, Parcel data, Parcel reply) throws RemoteException;
}
