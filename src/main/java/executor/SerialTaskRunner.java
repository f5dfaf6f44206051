/*
 * Abstraction over a background task runner and the main-thread Executor.
 */
package executor;

import java.util.concurrent.Executor;

/**
 * Runs tasks one after another off the main thread, and posts to the main thread.
 */
public interface SerialTaskRunner {
    void execute(Runnable r);

    Executor getMainExecutor();
}
