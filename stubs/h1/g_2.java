package h1;

import android.content.Context;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' GoogleApi (Play services are not served here). There is no Play
 * services process to run a call in, so every call fails with API_UNAVAILABLE.
 */
public abstract class g_2 {
    protected g_2(Context context, androidx.core.view.s_2 api, b_2 options, f_2 settings) {
    }

    /** Runs a read call. */
    protected D1.h_2 d(i1.n_2 call) {
        return D1.k_2.d(new d_2(new Status()));
    }
}
