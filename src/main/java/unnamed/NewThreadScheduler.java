/*
 * RxJava scheduler that gives each createWorker call a fresh NewThreadWorker using the configured
 * thread factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;

public final class NewThreadScheduler extends Scheduler {
	public static final NamedThreadFactory defaultFactory;

	public final ThreadFactory threadFactory;

	static {
		// The priority comes from the rx2.newthread-priority system property (default 5) and is
		// clamped to 1..Thread.MAX_PRIORITY, so 0 becomes 1 and 20 becomes 10.
		int priority = Math.max(1,
				Math.min(
						Thread.MAX_PRIORITY,
						Integer.getInteger("rx2.newthread-priority", 5)));
		defaultFactory = new NamedThreadFactory("RxNewThreadScheduler", priority);
	}

	public NewThreadScheduler() {
		this(defaultFactory);
	}

	public NewThreadScheduler(ThreadFactory threadFactory) {
		this.threadFactory = threadFactory;
	}

	@Override
	public Worker createWorker() {
		return new NewThreadWorker(threadFactory);
	}
}
