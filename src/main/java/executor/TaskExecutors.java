/*
 * Groups a serial executor built around a supplied ExecutorService with a Handler and an Executor
 * for the main thread. execute goes to the serial executor, while getMainExecutor and
 * postToMainThread both post to the main looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import serial.SerialExecutor;

public final class TaskExecutors implements SerialTaskRunner {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainExecutor = new MainThreadExecutor(this);
    private final SerialExecutor serialExecutor;

    public TaskExecutors(ExecutorService executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    public final void execute(Runnable r) {
        this.serialExecutor.execute(r);
    }

    public final SerialExecutor getSerialExecutor() {
        return this.serialExecutor;
    }

    public final Executor getMainExecutor() {
        return this.mainExecutor;
    }

    public final void postToMainThread(Runnable r) {
        // The runnable is queued, even when this is called on the main thread.
        this.mainHandler.post(r);
    }
}
