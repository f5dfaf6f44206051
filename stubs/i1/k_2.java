package i1;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Google Play services' RemoteCall (no Play services process runs here). */
public interface k_2 {
    /** Runs the call on the connected client and completes taskSource. */
    void a(h1.c_2 client, TaskCompletionSource taskSource) throws Exception;
}
