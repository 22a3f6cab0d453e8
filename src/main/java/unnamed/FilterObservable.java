/*
 * RxJava operator that forwards only the items its predicate accepts. In normal mode, onNext tests
 * each item and passes on the ones that pass. In fused mode, the downstream pulls through poll,
 * which drops rejected items from the queue.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.observers.BasicFuseableObserver;

public final class FilterObservable<T> extends AbstractObservableWithUpstream<T, T> {

	public final Predicate<? super T> predicate;

	public FilterObservable(Source<T> source, Predicate<? super T> predicate) {
		super(source);
		this.predicate = predicate;
	}

	@Override
	public void subscribeActual(Observer<? super T> t) {
		this.source.subscribe(new FilterObserver<T>(t, predicate));
	}

	public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {

		public final Predicate<? super T> predicate;

		public FilterObserver(Observer<? super T> downstream, Predicate<? super T> predicate) {
			super(downstream);
			this.predicate = predicate;
		}

		@Override
		public void onNext(T t) {
			if (fusionMode == 0) {
				boolean b;
				try {
					b = predicate.test(t);
				} catch (Throwable e) {
					// A throwing predicate drops the item, and fail ends the stream with that
					// error.
					fail(e);
					return;
				}
				if (b) {
					downstream.onNext(t);
				}
			} else {
				// In fused mode the item is already queued; null tells the downstream to call
				// poll, where the filtering happens.
				downstream.onNext(null);
			}

		}

		@Override
		public int requestFusion(int mode) {
			// transitiveFusion forwards the fusion request upstream and records the mode that was
			// granted.
			return transitiveFusion(mode);
		}

		@Override
		public T poll() throws Exception {
			for ( ; ; ) {
				T v = queue.poll();
				// Loops past rejected items; a null means the queue is empty and ends this poll.
				if (v == null || predicate.test(v)) {
					return v;
				}
			}
		}
	}
}
