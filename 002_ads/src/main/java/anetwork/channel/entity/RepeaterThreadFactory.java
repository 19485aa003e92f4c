/*
 * Names each thread "RepeaterThread:n", where n comes from RepeaterExecutor's shared counter, so
 * the numbers rise from 0 across both executors.
 */
package anetwork.channel.entity;

import java.util.concurrent.ThreadFactory;

final class RepeaterThreadFactory implements ThreadFactory {
    RepeaterThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, String.format("RepeaterThread:%d", new Object[]{Integer.valueOf(RepeaterExecutor.threadCounter.getAndIncrement())}));
    }
}
