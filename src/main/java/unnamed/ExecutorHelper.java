/*
 * Supplies an executor that posts work onto the Android main thread, and new thread pools sized
 * from the processor count read once in the static block. Pool threads, core ones included, end
 * after one idle second, so an unused pool holds no threads.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHelper {
    public static final int CORE_POOL_SIZE;
    public static final int CPU_COUNT;
    public static final int MAX_POOL_SIZE;
    public static final ExecutorHelper INSTANCE = new ExecutorHelper();
    public final Executor mainExecutor = new MainThreadExecutor();

    public static class MainThreadExecutor implements Executor {
        public MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable runnable) {
            // A new Handler is made per call and the task is posted, not run inline, even when
            // execute is called on the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    @SuppressLint({"NewApi"})
    public static void allowCoreTimeout(ThreadPoolExecutor threadPoolExecutor, boolean allow) {
        // allowCoreThreadTimeOut needs API 9; on older releases the call is skipped and core
        // threads stay alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            threadPoolExecutor.allowCoreThreadTimeOut(allow);
        }
    }

    public static ExecutorService newThreadPool() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        allowCoreTimeout(threadPoolExecutor, true);
        return threadPoolExecutor;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CPU_COUNT = availableProcessors;
        // With 4 processors, CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }
}
