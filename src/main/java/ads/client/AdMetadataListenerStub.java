/*
 * Base for Binder objects that receive ad metadata callbacks, with a factory that turns an IBinder
 * into an AdMetadataListener.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.z6;

public abstract class AdMetadataListenerStub extends z6 implements AdMetadataListener {
    public static AdMetadataListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A listener in this process registered under the descriptor is returned as is, any other
        // binder is wrapped in a proxy, and a null binder yields null.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        if (localInterface instanceof AdMetadataListener) {
            return (AdMetadataListener) localInterface;
        }
        return new AdMetadataListenerProxy(iBinder);
    }

    protected AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
