/*
 * A Single that waits for the source's value, maps it with mapper to a second SingleSource, and
 * relays that inner result or any error downstream. The outer observer is itself the
 * AtomicReference that holds the current Disposable. It first holds the source's and then, through
 * InnerObserver, the inner source's, so one dispose cancels whichever stage is running.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

public final class FlatMapSingleObservable<T, R> extends Single<R> {

	public final KeyMapper<? super T, ? extends SingleSource<? extends R>> mapper;
	public final SingleSource<? extends T> source;

	public FlatMapSingleObservable(SingleSource<? extends T> source, KeyMapper<? super T, ? extends SingleSource<? extends R>> mapper) {
		this.mapper = mapper;
		this.source = source;
	}

	@Override
	public void subscribeActual(SingleObserver<? super R> observer) {

		this.source.subscribe(new FlatMapSingleObserver<T, R>(observer, mapper));
	}

	public static final class FlatMapSingleObserver<T, R> extends AtomicReference<Disposable>
			implements SingleObserver<T>, Disposable {
		private static final long serialVersionUID = 3258103020495908596L;
		public final SingleObserver<? super R> downstream;
		public final KeyMapper<? super T, ? extends SingleSource<? extends R>> mapper;

		public FlatMapSingleObserver(SingleObserver<? super R> observer, KeyMapper<? super T, ? extends SingleSource<? extends R>> mapper) {
			this.downstream = observer;
			this.mapper = mapper;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// setOnce refuses a second upstream, so the downstream is given this observer as its
			// disposable only once.
			if (DisposableHelper.setOnce(this, d)) {
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void onSuccess(T t) {
			SingleSource<? extends R> source;
			try {
				source = mapper.apply(t);
				// A null inner source is turned into an error. Fatal throwables are rethrown, and
				// all others go downstream as onError.
				ObjectHelper.requireNonNull(source, "The single returned by the mapper is null");
			} catch (Throwable e) {
				Exceptions.throwIfFatal(e);
				downstream.onError(e);
				return;

			}
			// If the downstream disposed while the mapper ran, the inner source is never
			// subscribed.
			if (!isDisposed()) {
				source.subscribe(new InnerObserver<R>(this, downstream));
			}
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}

		public static final class InnerObserver<R> implements SingleObserver<R> {
			public final AtomicReference<Disposable> parent;
			public final SingleObserver<? super R> downstream;

			public InnerObserver(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
				this.parent = parent;
				this.downstream = downstream;
			}

			@Override
			public void onSubscribe(Disposable d) {
				// Swaps in the inner source's disposable. If the parent was already disposed,
				// replace disposes the new one at once.
				DisposableHelper.replace(parent, d);
			}

			@Override
			public void onSuccess(R r) {
				downstream.onSuccess(r);
			}

			@Override
			public void onError(Throwable e) {
				downstream.onError(e);
			}
		}

	}
}
