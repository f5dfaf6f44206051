package h1;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Play services' GoogleApi (no Play services process runs here). There is no Play
 * services process to run a call in, so every call fails with API_NOT_CONNECTED.
 */
public abstract class g_2 {
    protected g_2(Context context, androidx.core.view.s_2 api, b_2 options, f_2 settings) {
    }

    /** Runs a read call. */
    protected Task d(i1.n_2 call) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
