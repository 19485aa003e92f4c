/*
 * Two single-thread executors shared by all repeaters. A key always maps to the same executor, so
 * tasks with equal keys run one after another in submission order.
 */
package anetwork.channel.entity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RepeaterExecutor {
    private static final ExecutorService[] executors = new ExecutorService[2];
    static AtomicInteger threadCounter = new AtomicInteger(0);

    static {
        for (int i = 0; i < 2; i++) {
            executors[i] = Executors.newSingleThreadExecutor(new RepeaterThreadFactory());
        }
    }

    public static void submit(int requestId, Runnable task) {
        // Math.abs keeps the index at 0 or 1 for negative keys. For example, -7 % 2 is -1, which
        // gives executor 1.
        executors[Math.abs(requestId % 2)].submit(task);
    }
}
