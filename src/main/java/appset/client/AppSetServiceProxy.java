/*
 * Client-side proxy for the AppSet service. It writes the request and the callback binder into a
 * parcel and sends it as transaction code 1. Any reply exception is rethrown, and RemoteException
 * passes through undeclared by way of sneakyThrow.
 */
package appset.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Utility class to gain access to Google Play services' AppSet API.
 */
public final class AppSetServiceProxy implements IInterface {

    private final IBinder remote;

    AppSetServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final void requestAppSetId(e1.c_2 request, AppSetIdCallback callback) {
        try {
            Parcel dataParcel = Parcel.obtain();
            dataParcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // Flag 1 marks the request as present, the same convention AppSetIdCallbackStub reads
            // on its side.
            dataParcel.writeInt(1);
            request.writeToParcel(dataParcel, 0);
            // The callback must be a Binder, such as AppSetIdCallbackStub, so the service can call
            // back into it.
            dataParcel.writeStrongBinder((IBinder) callback);
            Parcel replyParcel = Parcel.obtain();
            try {
                // Flags 0 make this a two-way call, and readException rethrows any exception the
                // service wrote into the reply.
                remote.transact(1, dataParcel, replyParcel, 0);
                replyParcel.readException();
            } finally {
                // Both parcels are recycled even when transact or readException throws.
                dataParcel.recycle();
                replyParcel.recycle();
            }
        } catch (RemoteException e) {
            // the remote failure is passed on without being declared
            throw AppSetServiceProxy.<RuntimeException>sneakyThrow(e);
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable leaves this method without a
        // checked declaration.
        throw (T) thrown;
    }

}
