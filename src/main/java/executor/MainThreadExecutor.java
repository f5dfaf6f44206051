/*
 * Executor whose execute hands each runnable to its owning TaskExecutors, which posts it to the
 * main-thread Handler.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Executor that posts to the main thread.
 */
final class MainThreadExecutor implements Executor {
    final TaskExecutors owner;

    MainThreadExecutor(TaskExecutors parent) {
        this.owner = parent;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.owner.postToMainThread(runnable);
    }
}
