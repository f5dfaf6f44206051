package D1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task (Play services are not served here): completes once, with a
 * result or an exception, and then runs its continuations.
 */
public class h_2 {
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    private final List<Runnable> onComplete = new ArrayList<>();

    /** Whether the task completed with a result. */
    public synchronized boolean o() {
        return complete && !canceled && exception == null;
    }

    /** Whether the task was canceled. */
    public synchronized boolean m() {
        return canceled;
    }

    /** The exception the task failed with, or null. */
    public synchronized Exception j() {
        return exception;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /**
     * Continues with the task that continuation returns once this one completes; the returned task
     * completes as that one does.
     */
    public h_2 i(a_2 continuation) {
        i_2 next = new i_2();
        whenComplete(() -> {
            h_2 then;
            try {
                then = (h_2) continuation.then(this);
            } catch (Exception e) {
                next.b(e);
                return;
            }
            then.whenComplete(() -> {
                if (then.o()) {
                    next.c(then.getResult());
                } else {
                    next.b(then.j());
                }
            });
        });
        return next.a();
    }

    private void whenComplete(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                onComplete.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    final boolean finish(Object result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }
}
