/*
 * Wraps each submitted task so that its end schedules the next one, and hands the wrapped executor
 * only one task at a time. active holds the task in flight and is null when idle; both methods
 * lock on this object, so queue and active change together.
 */
package serial;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another, in the order given, on the executor it wraps.
 */
public final class SerialExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                // In finally, so a task that throws still lets the queue move on.
                scheduleNext();
            }
        });
        // Starts the chain only when idle; otherwise the running task's finally picks the new one
        // up, e.g. A runs while B waits, then A's end polls B.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
