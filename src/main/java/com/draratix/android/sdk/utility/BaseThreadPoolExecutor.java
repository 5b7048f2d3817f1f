/*
 * Creates fixed-size pools whose threads are named after the pool.
 */
package com.draratix.android.sdk.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BaseThreadPoolExecutor {

    private BaseThreadPoolExecutor() {
    }

    public static ExecutorService newFixedThreadPool(final String threadName, int threads) {
        return Executors.newFixedThreadPool(threads, new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable runnable) {
                // Each pool has its own counter. A pool named disk_io_thread makes
                // disk_io_thread-1, then disk_io_thread-2 if the pool replaces a dead thread.
                return new Thread(runnable, threadName + "-" + count.incrementAndGet());
            }
        });
    }
}
