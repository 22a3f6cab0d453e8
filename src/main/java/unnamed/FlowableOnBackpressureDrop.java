/*
 * Passes upstream items downstream only while downstream demand is positive and otherwise hands
 * them to onDrop. The constructor makes this class its own onDrop, and its accept is empty, so
 * excess items are silently discarded. subscribeActual wraps each downstream subscriber in a
 * DropSubscriber, which asks upstream for Long.MAX_VALUE once and tracks downstream demand in its
 * own AtomicLong value. Amounts passed to onProgress add to that count and each delivered item
 * subtracts one. The done flag lets at most one terminal signal reach downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Flowable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FlowableOnBackpressureDrop<T> extends AbstractFlowableWithUpstream<T, T> implements ThrowingConsumer<T> {

	public final ThrowingConsumer<? super T> onDrop;

	public FlowableOnBackpressureDrop(Flowable<T> source) {
		super(source);
		onDrop = this;
	}

	@Override
	public void subscribeActual(ReactiveSubscriber<? super T> s) {
		source.subscribe(new DropSubscriber<T>(s, onDrop));
	}

	@Override
	public void accept(T t) {
		// there is no consumer; we just drop it
	}

	public static final class DropSubscriber<T> extends AtomicLong implements ValueObserver<T>, CancelableProgressListener {

		private static final long serialVersionUID = -6246093802440953054L;
		public final ReactiveSubscriber<? super T> downstream;
		public final ThrowingConsumer<? super T> onDrop;

		public CancelableProgressListener upstream;

		public boolean done;

		public DropSubscriber(ReactiveSubscriber<? super T> actual, ThrowingConsumer<? super T> onDrop) {
			this.downstream = actual;
			this.onDrop = onDrop;
		}

		@Override
		public void onSubscribe(CancelableProgressListener s) {
			if (SubscriptionHelper.validateSubscription(this.upstream, s)) {
				this.upstream = s;

				downstream.onSubscribe(this);

				// Upstream is never slowed down; excess items are dropped in onNext instead.
				s.onProgress(Long.MAX_VALUE);
			}
		}

		@Override
		public void onNext(T t) {
			if (done) {
				return;
			}
			// Example: after onProgress(2), two items pass and the count falls to 0, so a third
			// item goes to onDrop.
			if (get() != 0) {
				downstream.onNext(t);
				BackpressureHelper.getAndSubtractCapped(this, 1L);
			} else {
				try {
					onDrop.accept(t);
				} catch (Throwable ex) {
					// A failing drop handler cancels upstream and ends the stream with that error.
					Exceptions.throwIfFatal(ex);
					cancel();
					onError(ex);
				}
			}
		}

		@Override
		public void onError(Throwable t) {
			// An error arriving after termination goes to the global handler instead of
			// downstream.
			if (done) {
				RxJavaPlugins.onError(t);
				return;
			}
			done = true;
			downstream.onError(t);
		}

		@Override
		public void onComplete() {
			if (done) {
				return;
			}
			done = true;
			downstream.onComplete();
		}

		@Override
		public void onProgress(long n) {
			if (SubscriptionHelper.validateRequest(n)) {
				BackpressureHelper.getAndAddCap(this, n);
			}
		}

		@Override
		public void cancel() {
			upstream.cancel();
		}

	}
}
