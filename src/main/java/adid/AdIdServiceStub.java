/*
 * Converts an IBinder into an AdIdService. A local object that implements AdIdService under the
 * service token is returned as it is, and any other binder is wrapped in a new AdIdServiceProxy.
 */
package adid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdIdServiceStub extends Binder implements AdIdService, IInterface {

    public static AdIdService asInterface(IBinder remote) {
        IInterface local = remote.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return (AdIdService) (!(local instanceof AdIdService)
            ? new AdIdServiceProxy(remote)
            : (AdIdService) local);
    }
}
