/*
 * Binds a remote binder under the response-info interface name and adds no methods beyond those of
 * its superclass.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.y6;

/**
 * Binder proxy for a remote ResponseInfoApi.
 */
final class ResponseInfoProxy extends y6 implements ResponseInfoApi {
    ResponseInfoProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }
}
