package e1;

import com.google.android.gms.tasks.Task;

/** Stand-in for Google Play services' AppSetIdClient (no Play services process runs here). */
public interface a_2 {
    /** The app set ID, as a task. */
    Task a();
}
