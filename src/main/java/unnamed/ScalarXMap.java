/*
 * Shortcuts for flat-mapping a source that yields its value synchronously, without a full flatMap
 * pipeline. tryScalarSubscribe checks whether the source is a Callable and, if so, does the whole
 * map-and-subscribe itself and returns true; false tells the caller to use its regular path.
 * ScalarFlatMapPublisher applies the same steps to a value already known, at each subscription,
 * and defer wraps it in the RxJavaPlugins assembly hook.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class ScalarXMap {

    public static <T, R> boolean tryScalarSubscribe(Publisher<T> source,
                                                    Subscriber<? super R> s, Function<? super T, ? extends Publisher<? extends R>> mapper) {
        if (source instanceof Callable) {
            T t;

            try {
                // A throw here becomes onError on an empty subscription, after throwIfFatal
                // rethrows errors RxJava counts as fatal.
                t = ((Callable<T>)source).call();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptySubscription.error(ex, s);
                return true;
            }

            // A null value is read as an empty source, so the subscriber just completes; true
            // still signals the subscription was handled.
            if (t == null) {
                EmptySubscription.complete(s);
                return true;
            }

            Publisher<? extends R> r;

            try {
                r = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper returned a null Publisher");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptySubscription.error(ex, s);
                return true;
            }

            // When the mapped publisher is also a Callable its single value goes out through a
            // ScalarSubscription, which emits on request. Example: the source yields 5, the mapper
            // returns a Callable publisher yielding 10, and the subscriber gets exactly 10 then
            // completion.
            if (r instanceof Callable) {
                R u;

                try {
                    u = ((Callable<R>)r).call();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    EmptySubscription.error(ex, s);
                    return true;
                }

                if (u == null) {
                    EmptySubscription.complete(s);
                    return true;
                }

                s.onSubscribe(new ScalarSubscription<R>(s, u));
            } else {
                // Otherwise the subscriber is attached to the mapped publisher as is.
                r.subscribe(s);
            }
            return true;
        }
        return false;
    }

    public static final class ScalarFlatMapPublisher<T, R> extends Flowable<R> {

        public final T value;

        public final Function<? super T, ? extends Publisher<? extends R>> mapper;

        public ScalarFlatMapPublisher(T value, Function<? super T, ? extends Publisher<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public void subscribeActual(Subscriber<? super R> s) {
            Publisher<? extends R> other;

            try {
                other = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Publisher");
            } catch (Throwable e) {
                EmptySubscription.error(e, s);
                return;
            }

            if (other instanceof Callable) {
                R u;

                try {
                    u = ((Callable<R>)other).call();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    EmptySubscription.error(ex, s);
                    return;
                }

                if (u == null) {
                    EmptySubscription.complete(s);
                    return;
                }
                s.onSubscribe(new ScalarSubscription<R>(s, u));
            } else {
                other.subscribe(s);
            }

        }
    }

    public static <T, U> Flowable<U> defer(T value,
                                           Function<? super T, ? extends Publisher<? extends U>> mapper) {
        return RxJavaPlugins.onAssembly(new ScalarFlatMapPublisher<T, U>(value, mapper));
    }
}
