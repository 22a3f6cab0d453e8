/*
 * Runs a wrapped Runnable while recording the executing thread in runner. If the task throws, the
 * state is set to DONE and the error goes to the RxJava global error handler instead of the
 * caller.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * A Runnable wrapper that records the thread currently running it.
 */
public final class CancellableRunnable extends RunnableWrapper implements Runnable {

	private static final long serialVersionUID = 1811839108042568751L;

	public CancellableRunnable(Runnable run) {
        super(run);
    }

    @Override
    public void run() {
        runner = Thread.currentThread();

        try {
            runnable.run();
        } catch (Throwable ex) {
            lazySet(DONE);
            RxJavaPlugins.onError(ex);
        } finally {
            // Cleared in finally so runner does not keep pointing at this thread after run()
            // returns or throws.
            runner = null;
        }
    }
}
