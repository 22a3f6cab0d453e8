/*
 * Sets up RxJava's shared schedulers when the class loads, calling RxJavaPlugins methods with
 * Callables that each return a lazily created default scheduler. Only the computation and IO
 * results are kept, and getComputation and getIo pass them through further RxJavaPlugins calls on
 * every access.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public final class Schedulers {

	public static final Scheduler COMPUTATION;
	public static final Scheduler IO;

	static {
		// The results of the single-thread, trampoline and new-thread calls are not stored.
		RxJavaPlugins.h(new SingleThreadCallable());
		COMPUTATION = RxJavaPlugins.e(new ComputationCallable());
		IO = RxJavaPlugins.f(new IoCallable());
		TrampolineScheduler.instance();
		RxJavaPlugins.g(new NewThreadCallable());
	}

	public static Scheduler getComputation() {
		return RxJavaPlugins.p(COMPUTATION);
	}

	public static Scheduler getIo() {
		return RxJavaPlugins.r(IO);
	}

	/**
	 * Each holder class loads only when its DEFAULT is first read, which happens inside the
	 * matching Callable's call. Each scheduler is therefore created at most once, and only when
	 * needed.
	 */
	public static final class ComputationHolder {
		public static final Scheduler DEFAULT = new ComputationScheduler();
	}

	public static final class SingleThreadHolder {
		public static final Scheduler DEFAULT = new SingleScheduler();
	}

	public static final class IoHolder {
		public static final Scheduler DEFAULT = new IoScheduler();
	}

	public static final class NewThreadHolder {
		public static final Scheduler DEFAULT = new NewThreadScheduler();
	}

	public static final class ComputationCallable implements Callable<Scheduler> {
		@Override
		public Scheduler call() throws Exception {
			return ComputationHolder.DEFAULT;
		}
	}

	public static final class SingleThreadCallable implements Callable<Scheduler> {
		@Override
		public Scheduler call() throws Exception {
			return SingleThreadHolder.DEFAULT;
		}
	}

	public static final class IoCallable implements Callable<Scheduler> {
		@Override
		public Scheduler call() throws Exception {
			return IoHolder.DEFAULT;
		}
	}

	public static final class NewThreadCallable implements Callable<Scheduler> {
		@Override
		public Scheduler call() throws Exception {
			return NewThreadHolder.DEFAULT;
		}
	}

}
