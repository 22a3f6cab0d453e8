/*
 * Lock-free arithmetic on request counters held in AtomicLong. Long.MAX_VALUE means unbounded, and
 * both updating methods leave that value unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.plugins.RxJavaPlugins;

public final class BackpressureHelper {

	/**
	 * Retries compareAndSet until it wins and returns the value from before the addition, with the
	 * sum capped by addCap.
	 */
	public static long getAndAddCap(AtomicLong atomicLong, long n) {
		while (true) {
			long initial = atomicLong.get();
			if (initial == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			}
			long next = addCap(initial, n);
			if (atomicLong.compareAndSet(initial, next)) {
				return initial;
			}
		}
	}

	public static long getAndSubtractCapped(AtomicLong atomicLong, long n) {
		while (true) {
			long initial = atomicLong.get();
			if (initial == Long.MAX_VALUE) {
				return Long.MAX_VALUE;
			}
			// An underflow is reported to RxJavaPlugins and clamped to 0; for example, 3 - 5
			// reports -2 and stores 0. Unlike getAndAddCap, this returns the new value.
			long updated = initial - n;
			if (updated < 0) {
				RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + updated));
				updated = 0;
			}
			if (atomicLong.compareAndSet(initial, updated)) {
				return updated;
			}
		}
	}

	/**
	 * A sum that wraps negative is taken as overflow and capped; this holds for non-negative
	 * inputs.
	 */
	public static long addCap(long a, long b) {
		long result = a + b;
		if (result < 0) {
			return Long.MAX_VALUE;
		}
		return result;
	}

}
