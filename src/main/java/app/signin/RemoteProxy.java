/*
 * Base for client-side Binder proxies: subclasses take a request Parcel already stamped with the
 * interface descriptor from createRequestParcel, fill it, and send it with one of two helpers.
 * transactAndReadException makes a blocking call with code 12 and rethrows any remote exception
 * written into the reply. transactOneway sends code 1 with the one-way flag and no reply. Both
 * helpers recycle the request parcel, so it must not be reused after sending.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {
    private final String descriptor;
    private final IBinder remote;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    protected final void transactAndReadException(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(12, parcel, obtain, 0);
            obtain.readException();
            return;
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }

    protected final void transactOneway(Parcel parcel) {
        try {
            try {
                this.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (RemoteException e) {
            // The RemoteException leaves unchecked, so subclasses calling this need no throws
            // clause.
            throw rethrowUnchecked(e);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
