/*
 * Play services client that binds to the AppSet service. It names the service interface and the
 * bind action, and reports 212800000 as its minimum version. It also returns the feature list from
 * e1.e_2.b. r() turns the bound IBinder into an AppSetServiceProxy, which AppSetCallbackAdapter
 * then uses to send the request.
 */
package appset.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * This is a Utility class to create the connection to Google Play services
 */
public final class AppSetServiceClient extends j1.k_2 {

    protected AppSetServiceClient(Context context, Looper looper, j1.h_2 clientSettings,
                                  i1.d_2 connectionCallbacks, i1.j_2 connectionFailedListener) {
        // The constant 300 is passed unchanged to the superclass.
        super(context, looper, 300, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected final String A() {
        // Must match the token AppSetServiceProxy writes and the descriptor looked up in r().
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected final String B() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    protected final boolean D() {
        return true;
    }

    @Override
    public final int f() {
        // Same minimum version that AppSetClientImpl checks before it makes a call.
        return 212800000;
    }

    @Override
    protected final IInterface r(IBinder iBinder) {
        AppSetServiceProxy proxy;
        // A null binder gives a null proxy.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            // A local object of the right type is used directly; any other binder is wrapped in a
            // new proxy.
            if (queryLocalInterface instanceof AppSetServiceProxy) {
                proxy = (AppSetServiceProxy) queryLocalInterface;
            } else {
                proxy = new AppSetServiceProxy(iBinder);
            }
        }
        return proxy;
    }

    @Override
    public final Feature[] t() {
        return e1.e_2.b;
    }
}
