/*
 * Flowable operator that subscribes to its upstream on a worker of the given scheduler. The
 * downstream gets onSubscribe at once, and the real upstream subscription happens later in run()
 * on the worker. Requests made before upstream exists build up in requested and are flushed when
 * upstream arrives. With requestOnWorker set, requests from any other thread are rescheduled onto
 * the worker thread. Without it, they go upstream directly. The worker is disposed on completion,
 * error or cancel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.Scheduler;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class SubscribeOnPublisher<T> extends AbstractFlowableWithUpstream<T, T> {

    public final Scheduler scheduler;

    public final boolean requestOnWorker;

    public SubscribeOnPublisher(Flowable<T> source, Scheduler scheduler, boolean requestOnWorker) {
        super(source);
        this.scheduler = scheduler;
        this.requestOnWorker = requestOnWorker;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Scheduler.Worker w = scheduler.createWorker();

        SubscribeOnSubscriber<T> sos = new SubscribeOnSubscriber<T>(s, w, source, requestOnWorker);
        // The downstream must be able to request or cancel before the upstream subscription is
        // scheduled.
        s.onSubscribe(sos);

        w.schedule(sos);
    }

    public static final class SubscribeOnSubscriber<T>
            extends AtomicReference<Thread>
            implements ValueObserver<T>, CancelableProgressListener, Runnable {

        private static final long serialVersionUID = 8094547886072529208L;
        public final Subscriber<? super T> downstream;

        public final Scheduler.Worker worker;

        public final AtomicReference<CancelableProgressListener> upstream;

        public final AtomicLong requested;

        public Publisher<T> source;

        public final boolean directRequest;

        public SubscribeOnSubscriber(Subscriber<? super T> downstream, Scheduler.Worker worker, Publisher<T> source, boolean requestOnWorker) {
            this.downstream = downstream;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<CancelableProgressListener>();
            this.requested = new AtomicLong();
            this.directRequest = !requestOnWorker;
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onSubscribe(CancelableProgressListener s) {
            // setOnce accepts only the first upstream. Any amount requested before it arrived is
            // taken once with getAndSet(0) and sent. For example, request(5) before subscription
            // leaves requested at 5, and this call resets it to 0 and requests 5.
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        public void requestUpstream(final long n, final CancelableProgressListener s) {
            // run() records the worker thread in this object, so requests made on that thread go
            // straight upstream even when requestOnWorker is set.
            if (directRequest || Thread.currentThread() == get()) {
                s.onProgress(n);
            } else {
                worker.schedule(new RequestTask(s, n));
            }
        }

        @Override
        public void onProgress(final long n) {
            // validate accepts only positive counts.
            if (SubscriptionHelper.validate(n)) {
                CancelableProgressListener s = upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // getAndAddCap stops at Long.MAX_VALUE. Upstream is then read again because
                    // onSubscribe may have drained requested just before this add; getAndSet(0)
                    // ensures each amount is sent once.
                    BackpressureHelper.getAndAddCap(requested, n);

                    s = upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        @Override
        public void run() {
            // Records the worker thread before subscribing, so requestUpstream can tell requests
            // made on this thread from others.
            lazySet(Thread.currentThread());
            Publisher<T> s = source;
            // source is cleared after reading so the operator keeps no reference to the publisher
            // once subscribed.
            source = null;
            s.subscribe(this);
        }

        public static final class RequestTask implements Runnable {
            public final CancelableProgressListener subscription;
            public final long count;

            public RequestTask(CancelableProgressListener subscription, long count) {
                this.subscription = subscription;
                this.count = count;
            }

            @Override
            public void run() {
                subscription.onProgress(count);
            }
        }
    }
}
