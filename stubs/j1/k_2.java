package j1;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for Google Play services' GmsClient (no Play services process runs here): the client of one
 * Play services service. Nothing connects it here, so it has no service binder.
 */
public abstract class k_2 implements h1.c_2 {
    protected k_2(Context context, Looper looper, int serviceId, h_2 settings, i1.d_2 callbacks, i1.j_2 failedListener) {
    }

    /** The service's interface descriptor. */
    protected abstract String A();

    /** The action that starts the service. */
    protected abstract String B();

    /** Whether the service is looked up dynamically. */
    protected abstract boolean D();

    /** The Play services version the service needs. */
    public abstract int f();

    /** The service interface for a binder. */
    protected abstract IInterface r(IBinder binder);

    /** The features the service offers. */
    public abstract Feature[] t();

    /** The connected service's interface; none, as nothing connects here. */
    public final IInterface z() {
        // Hands r a null binder on every call, where a connected GmsClient would pass the
        // service's binder.
        return r(null);
    }
}
