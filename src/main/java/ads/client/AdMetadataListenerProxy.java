/*
 * Binds a remote binder under the metadata-listener interface name and adds no calls beyond those
 * of its superclass.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.y6;

/**
 * Binder proxy for a remote AdMetadataListener.
 */
final class AdMetadataListenerProxy extends y6 implements AdMetadataListener {
    AdMetadataListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }
}
