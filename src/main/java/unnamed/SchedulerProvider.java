/*
 * Holds the schedulers that Rx chains in the app run on. Implementations give a main and an io
 * scheduler. The static helpers ignore those: io() is Rx's shared io pool, three names return the
 * Android main-thread scheduler, and four names return a new IoToMain. IoToMain moves the
 * upstream's work onto io and delivers every signal on the main thread, for each of the five Rx
 * types, through compose. Since the transformer reads the static helpers rather than an instance,
 * replacing instance does not change where composed chains run.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Where work runs: requests on the io scheduler, results on the main thread. The static helpers
 * use the io and main-thread schedulers; applySchedulers (and its other names) returns a
 * transformer that does both for any Rx source.
 */
public interface SchedulerProvider {

    Scheduler mainScheduler();

    Scheduler ioScheduler();

    static Scheduler io() {
        return Schedulers.io();
    }

    static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Each call builds a new, stateless transformer; the type parameter only lets it fit the
     * stream it is composed into.
     */
    static <T> IoToMain<T> applySchedulers() {
        return new IoToMain<>();
    }

    static <T> IoToMain<T> defaultScheduler() {
        return new IoToMain<>();
    }

    static <T> IoToMain<T> getIoScheduler() {
        return new IoToMain<>();
    }

    static <T> IoToMain<T> getScheduler() {
        return new IoToMain<>();
    }

    /** Subscribes on io, observes on the main thread. */
    final class IoToMain<T> implements ObservableTransformer<T, T>, SingleTransformer<T, T>,
            MaybeTransformer<T, T>, FlowableTransformer<T, T>, CompletableTransformer {

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // subscribeOn runs the subscription, and so the upstream's work, on io; observeOn then
            // hands results to the main thread, so subscribers may touch views.
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public SingleSource<T> apply(Single<T> upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public MaybeSource<T> apply(Maybe<T> upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        /**
         * For Flowable, observeOn requests from upstream in batches of its buffer size, so
         * backpressure still holds across the thread hop.
         */
        @Override
        public Publisher<T> apply(Flowable<T> upstream) {
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }

        @Override
        public CompletableSource apply(Completable upstream) {
            // A Completable has no items, so only its completion or error crosses to the main
            // thread.
            return upstream.subscribeOn(io()).observeOn(mainThread());
        }
    }

    /**
     * An interface field is implicitly public static final, so one provider is made when the
     * interface initialises and every caller shares it.
     */
    SchedulerProvider instance = new DefaultSchedulerProvider();
}
