/*
 * Captures a context, an ad request and a callback at construction and does all the work in run,
 * which builds a Be for the banner format and hands the callback to its C.
 */
package query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.Be;

/**
 * Generates banner query info, for a background executor.
 */
public final class QueryTask implements Runnable {
    private final Context context;
    private final AdRequest request;
    private final QueryCallback callback;

    public QueryTask(Context context, AdRequest request, QueryCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null request is passed on as null instead of being converted with toInternalRequest.
        new Be(context, AdFormat.BANNER, request == null ? null : request.toInternalRequest(), null).C(callback);
    }
}
