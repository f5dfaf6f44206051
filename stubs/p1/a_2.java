package p1;

import android.content.Context;
import android.os.Looper;

/** Stand-in for Google Play services' Api.AbstractClientBuilder (no Play services process runs here). */
public abstract class a_2 {
    /** Builds the client of the API. */
    public abstract h1.c_2 i(Context context, Looper looper, j1.h_2 clientSettings, h1.b_2 apiOptions, i1.d_2 connectionCallbacks, i1.j_2 connectionFailedListener);
}
