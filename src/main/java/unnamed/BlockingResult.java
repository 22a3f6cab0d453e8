/*
 * Runs the Callable on the executor returned by fy.n() during construction and stores its return
 * value in result. The latch is counted down whether the call returns or throws, so a thread
 * waiting on latch can then read result. After a throw, result stays null and the exception stays
 * inside the FutureTask.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import kotlin.jvm.internal.Intrinsics;

public final class BlockingResult<T> {
    public static final CountDownLatch getLatch(BlockingResult blockingResult) {
        return blockingResult.latch;
    }

    public static final void setResult(BlockingResult blockingResult, Object result) {
        blockingResult.result = result;
    }

    public T result;
    public CountDownLatch latch;

    public BlockingResult(final Callable<T> callable) {
        Intrinsics.checkNotNullParameter(callable, "callable");
        // Created before the task is submitted, so the task always finds a latch to count down.
        this.latch = new CountDownLatch(1);
        fy.n().execute((Runnable)(new FutureTask((Callable)(new Callable() {
            @Override
            public final Void call() throws Exception {
                try {
                    BlockingResult.setResult(BlockingResult.this, callable.call());
                } finally {
                    CountDownLatch latch = BlockingResult.getLatch(BlockingResult.this);
                    if (latch != null) {
                    	latch.countDown();
                    }
                }

                return null;
            }
        }))));

    }
}
