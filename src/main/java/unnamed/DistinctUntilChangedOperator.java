/*
 * Passes on an item only when the key derived from it differs, under the given comparator, from
 * the key of the item just before it. The operator only wraps each subscriber in an observer that
 * holds the last key. Filtering happens in onNext for normal delivery and in poll when the
 * upstream is fused as a queue.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.internal.observers.BasicFuseableObserver;
import io.reactivex.functions.BiPredicate;

public final class DistinctUntilChangedOperator<T, K>
        extends AbstractObservableWithUpstream<T, T>
{
    public final Function<? super T, K> keySelector;
    public final BiPredicate<? super K, ? super K> comparator;

    public DistinctUntilChangedOperator(ObservableSource<T> source, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparator) {
        super(source);
        this.keySelector = keySelector;
        this.comparator = comparator;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new DistinctUntilChangedObserver<T, K>(observer, keySelector, comparator));
    }

    public static final class DistinctUntilChangedObserver<T, K> extends BasicFuseableObserver<T, T> {
        public final Function<? super T, K> keySelector;
        public final BiPredicate<? super K, ? super K> comparator;

        /**
         * Key of the previous item, updated on every item including dropped ones, so each key is
         * compared with its direct predecessor. Keys 1, 1, 2, 2, 1 let the 1st, 3rd and 5th items
         * through.
         */
        public K last;

        public boolean hasValue;

        public DistinctUntilChangedObserver(Observer<? super T> actual, Function<? super T, K> keySelector, BiPredicate<? super K, ? super K> comparator) {
            super(actual);
            this.keySelector = keySelector;
            this.comparator = comparator;
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            // In fused mode onNext is only a signal, and items are filtered when the downstream
            // pulls them through poll.
            if (sourceMode != NONE) {
                downstream.onNext(value);
                return;
            }

            final K key;

            try {
                key = keySelector.apply(value);

                if (hasValue) {

                    final boolean equal = comparator.test(last, key);

                    last = key;

                    if (equal) {
                        return;
                    }
                }
                else {
                    hasValue = true;
                    last = key;
                }
            } catch (Throwable ex) {
                // A throwing key selector or comparator cancels the upstream and sends the error
                // downstream instead of the item.
                fail(ex);
                return;
            }

            downstream.onNext(value);
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is refused across a thread boundary, since poll runs the key selector and
            // comparator on the consumer's thread.
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            for (;;) {
                T v = qd.poll();

                if (v == null) {
                    return null;
                }

                K key = keySelector.apply(v);

                if (!hasValue) {
                    hasValue = true;
                    last = key;
                    return v;
                }

                if (!comparator.test(last, key)) {
                    last = key;
                    return v;
                }

                last = key;
            }
        }
    }
}
