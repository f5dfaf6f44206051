package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors for ad work off the main thread.
 */
public abstract class AdExecutors {
    /** Runs background ad work, one task at a time. */
    public static final Executor background = Executors.newSingleThreadExecutor();
}
