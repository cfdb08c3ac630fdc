package co.renrorio.directed.directlink.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the use cases' background work on a small shared thread pool.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private static final int POOL_SIZE = 3;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    @Inject
    public JobExecutor() {
        // The queue is unbounded, so the pool stays at its core size.
        mThreadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new JobThreadFactory());
        mThreadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        mThreadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {

        private final AtomicInteger mCounter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "job_" + mCounter.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }
}
