/*
 * Builds an AppSetServiceClient for APPSET_API. It passes on the context, looper, settings and
 * both connection listeners, but not the API options.
 */
package appset.client;

import android.content.Context;
import android.os.Looper;

final class AppSetClientFactory extends p1.a_2 {

    public final h1.c_2 i(Context context, Looper looper, j1.h_2 clientSettings, h1.b_2 apiOptions, i1.d_2 connectionCallbacks, i1.j_2 connectionFailedListener) {
        return new AppSetServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
