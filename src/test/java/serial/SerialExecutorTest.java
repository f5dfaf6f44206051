/*
 * Feeds 50 tasks through a SerialExecutor backed by a four-thread pool. It checks that no two
 * tasks run at once and that they run in submission order.
 */
package serial;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SerialExecutorTest {
    @Test
    public void runsTasksOneAfterAnotherInOrderOnAPool() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        SerialExecutor serial = new SerialExecutor(pool);
        List<Integer> order = new ArrayList<>();
        int[] running = {0};
        CountDownLatch done = new CountDownLatch(50);
        for (int i = 0; i < 50; i++) {
            int task = i;
            serial.execute(() -> {
                synchronized (running) {
                    // running must be 0 when a task starts. A failure here throws on a pool
                    // thread, so it surfaces below as an order list shorter than 50.
                    assertEquals(0, running[0]++);
                }
                order.add(task);
                synchronized (running) {
                    running[0]--;
                }
                done.countDown();
            });
        }
        done.await(10, TimeUnit.SECONDS);
        pool.shutdown();

        assertEquals(50, order.size());
        for (int i = 0; i < 50; i++) {
            assertEquals(i, (int) order.get(i));
        }
    }
}
