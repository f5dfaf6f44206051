package D1;

/** Stand-in for Google Play services' TaskCompletionSource (Play services are not served here). */
public class i_2 {
    private final h_2 task = new h_2();

    /** The task this source completes. */
    public h_2 a() {
        return task;
    }

    /** Completes the task with a result. */
    public void c(Object result) {
        task.finish(result, null);
    }

    /** Fails the task. */
    public void b(Exception exception) {
        task.finish(null, exception);
    }
}
