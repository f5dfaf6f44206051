/*
 * Shared plumbing for binder proxies. A subclass gets a request from obtainData, writes its
 * arguments, then passes the request and a call code to transactRemote, which returns the reply.
 * The request is consumed by that call, and the reply belongs to the subclass, which must recycle
 * it after reading.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of binder client proxies: each request starts with the interface token, which the remote side
 * checks, and each call reads back any exception the remote side reported.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel that starts with the interface token. */
    protected final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token goes first, before any arguments, because the receiving side reads and checks
        // it at the start of the parcel.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends data with the call code and returns the reply, which the caller recycles. The request is
     * always recycled; the reply too when the call fails.
     */
    protected final Parcel transactRemote(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows on this side any exception the remote side wrote into the reply header. On
            // success it moves past that header, so the caller reads results next.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not touch data after this
            // call.
            data.recycle();
        }
        return reply;
    }
}
