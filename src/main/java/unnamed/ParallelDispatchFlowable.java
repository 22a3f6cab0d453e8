/*
 * Splits one upstream Publisher across n rail Subscribers. DispatchSubscriber subscribes to the
 * source and gives every rail a RailSubscription. It buffers items in its own queue or a fused one
 * and runs a single drain loop that hands each item to the next rail whose requested count exceeds
 * its emitted count. The AtomicInteger that DispatchSubscriber extends serializes that loop, while
 * its wip field counts subscribed rails. Upstream is first asked for prefetch items and topped up
 * in batches of limit as items go out; once every rail cancels, upstream is cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;
import io.reactivex.exceptions.Exceptions;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.fuseable.QueueSubscription;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscArrayQueue;
import org.reactivestreams.Subscription;

/**
 * Dispatches the values of a single source Publisher round-robin onto the 'rail' Subscribers,
 * emitting to each rail only as much as that rail has requested.
 *
 * @param <T>
 *            the value type
 */
public final class ParallelDispatchFlowable<T> extends ParallelFlowable<T> {
    public final Publisher<? extends T> source;

    /**
     * Number of rails; subscribe expects an array of exactly this length.
     */
    public final int parallelism;

    /**
     * Size of the first upstream request and capacity of the non-fused queue.
     */
    public final int prefetch;

    public ParallelDispatchFlowable(Publisher<? extends T> source, int parallelism, int prefetch) {
        this.source = source;
        this.parallelism = parallelism;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return parallelism;
    }

    /**
     * ParallelFlowable.validate signals an IllegalArgumentException to each subscriber when the
     * array length differs from parallelism; no upstream subscription is made then.
     */
    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }

        source.subscribe(new DispatchSubscriber<T>(subscribers, prefetch));
    }

    /**
     * Its own AtomicInteger value is the drain work counter: drain enters only when that value
     * moves from 0, and concurrent calls just raise it so the running loop goes round again.
     */
    public static final class DispatchSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T> {

        private static final long serialVersionUID = -4470634016609963609L;

        public final Subscriber<? super T>[] subscribers;

        public final int prefetchSize;

        /**
         * Replenish threshold, prefetch minus a quarter of it. Example: prefetch 128 gives 128 -
         * 32 = 96, so every 96 items handed out trigger request(96); prefetch 1 gives 1.
         */
        public final int limit;

        public final AtomicLongArray requests;

        /**
         * Items delivered per rail, compared with that rail's requested amount; only the drain
         * loop touches it.
         */
        public final long[] emissions;

        /**
         * Count of rails subscribed so far, not a drain counter; request starts a drain only once
         * it equals the rail count.
         */
        public final AtomicInteger wip;

        public Subscription upstream;

        /**
         * Written before done is set, so a drain that reads done as true also sees it.
         */
        public Throwable error;

        public volatile boolean cancelled;

        public volatile boolean done;

        /**
         * Either an SpscArrayQueue of prefetch size or the fused upstream itself.
         */
        public SimpleQueue<T> queue;

        /**
         * 0 while the private queue is used; otherwise the fusion mode the source granted.
         */
        public int sourceMode;

        /**
         * Rail where the next drain pass starts, so the round-robin resumes where the last pass
         * stopped.
         */
        public int index;

        /**
         * Items handed out since the last replenishing upstream request.
         */
        public int emitted;

        public DispatchSubscriber(Subscriber<? super T>[] subscribers, int prefetch) {
            this.wip = new AtomicInteger();
            this.subscribers = subscribers;
            this.prefetchSize = prefetch;
            this.limit = prefetch - (prefetch >> 2);
            int n = subscribers.length;
            // slots [0, n): requested amounts, [n, 2n): cancelled flags, 2n: rails still active
            this.requests = new AtomicLongArray(n + n + 1);
            // Every rail starts active, so decrementRail reaches zero only after n distinct
            // cancellations.
            this.requests.lazySet(n + n, n);
            this.emissions = new long[n];
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;

                if (s instanceof QueueSubscription) {
                    @SuppressWarnings("unchecked")
                    QueueSubscription<T> qs = (QueueSubscription<T>) s;

                    // 7: any fusion mode, across a thread boundary
                    int m = qs.requestFusion(7);

                    // 1: synchronous fusion
                    if (m == 1) {
                        // The synchronous source already holds all of its items, so it is marked
                        // done and drained at once, and nothing is requested.
                        sourceMode = m;
                        queue = qs;
                        done = true;
                        subscribeAll();
                        drain();
                        return;
                    }
                    // 2: asynchronous fusion
                    if (m == 2) {
                        // Items stay in the source; onNext only signals that more can be polled,
                        // so the value it passes is ignored.
                        sourceMode = m;
                        queue = qs;
                        subscribeAll();

                        s.request(prefetchSize);

                        return;
                    }
                }

                queue = new SpscArrayQueue<T>(prefetchSize);

                // Rails are subscribed before the first request, so no item arrives before every
                // rail has its RailSubscription.
                subscribeAll();

                s.request(prefetchSize);
            }
        }

        @Override
        public void onNext(T t) {
            // In non-fused mode a failed offer means upstream sent more than was requested;
            // upstream is cancelled and the error reaches every rail through drain.
            if (sourceMode == 0 && !queue.offer(t)) {
                upstream.cancel();
                onError(new MissingBackpressureException("Queue is full?"));
                return;
            }
            drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        /**
         * Stops early if cancelled. wip is raised before each onSubscribe, so a rail that requests
         * inside onSubscribe is already counted, and request starts draining only after the last
         * rail is counted.
         */
        public void subscribeAll() {
            Subscriber<? super T>[] subscribers = this.subscribers;
            int n = subscribers.length;

            for (int i = 0; i < n; i++) {
                if (cancelled) {
                    return;
                }

                wip.lazySet(i + 1); // this rail is now subscribed

                subscribers[i].onSubscribe(new RailSubscription(i, n));
            }
        }

        /**
         * Called with slot 2n. When the last active rail leaves, it marks cancelled and cancels
         * upstream; if no drain is running, it takes the drain counter and clears the queue
         * itself, leaving the counter nonzero so no later drain starts. A running drain sees
         * cancelled and clears the queue instead.
         */
        public void decrementRail(int i) {
            if (requests.decrementAndGet(i) == 0) {
                cancelled = true;
                upstream.cancel();

                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public final class RailSubscription implements Subscription {
            public final int rail;
            public final int railCount;

            public RailSubscription(int rail, int railCount) {
                this.rail = rail;
                this.railCount = railCount;
            }

            @Override
            public void cancel() {
                // The compare-and-set from 0 to 1 makes repeated cancels of one rail count only
                // once.
                if (requests.compareAndSet(rail + railCount, 0, 1)) {
                    decrementRail(railCount + railCount);
                }
            }

            @Override
            public void request(long n) {
                if (SubscriptionHelper.validate(n)) {
                    AtomicLongArray ra = requests;
                    for (;;) {
                        long r = ra.get(rail);
                        if (r == Long.MAX_VALUE) {
                            return;
                        }
                        // addCap saturates at Long.MAX_VALUE instead of overflowing.
                        long u = BackpressureHelper.addCap(r, n);
                        if (ra.compareAndSet(rail, r, u)) {
                            break;
                        }
                    }

                    // Requests made before every rail is subscribed are only recorded, and a later
                    // drain serves them.
                    if (wip.get() == railCount) {
                        drain();
                    }
                }
            }
        }

        public void drain() {
            // Another caller is inside the loop; the increment just made tells it to loop again.
            if (getAndIncrement() != 0) {
                return;
            }

            if (sourceMode == 1) {
                drainFused();
            } else {
                drainParallel();
            }
        }

        /**
         * Round-robin pass. Example with two rails, rail 0 having requested 1, rail 1 having
         * requested 5, and three queued items: item 1 goes to rail 0, item 2 to rail 1, rail 0 is
         * skipped (1 == 1), item 3 goes to rail 1, and then the empty queue ends the pass.
         */
        public void drainParallel() {
            SimpleQueue<T> localQueue = queue;
            Subscriber<? super T>[] localSubscribers = subscribers;
            AtomicLongArray ra = requests;
            long[] localEmissions = emissions;

            int n = localEmissions.length;

            int idx = index;
            int consumed = emitted;

            int missed = 1;

            for (;;) {

                // Consecutive rails that could not take an item; reset by each delivery.
                int notReady = 0;

                for (;;) {
                    if (cancelled) {
                        localQueue.clear();
                        return;
                    }

                    boolean d = done;
                    // An error reaches every rail at once and drops queued items, whereas
                    // completion waits until the queue is empty.
                    if (d) {
                        Throwable ex = error;
                        if (ex != null) {
                            localQueue.clear();

                            for (Subscriber<? super T> s : localSubscribers) {
                                s.onError(ex);
                            }
                            return;
                        }
                    }

                    boolean empty = localQueue.isEmpty();

                    if (d && empty) {
                        for (Subscriber<? super T> s : localSubscribers) {
                            s.onComplete();
                        }
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    long r = ra.get(idx);
                    long e = localEmissions[idx];

                    // A rail can take an item only when it has unmet demand and its cancelled flag
                    // is still 0.
                    if (r != e && ra.get(n + idx) == 0L) {
                        T v;

                        try {
                            v = localQueue.poll();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            upstream.cancel();

                            for (Subscriber<? super T> s : localSubscribers) {
                                s.onError(ex);
                            }
                            return;
                        }

                        // Nothing is ready to poll yet; the pass ends and a later signal drains
                        // again.
                        if (v == null) {
                            break;
                        }

                        localSubscribers[idx].onNext(v);

                        localEmissions[idx] = e + 1;
                        int c = consumed + 1;
                        // Every limit items, that many are requested from upstream, so outstanding
                        // demand never exceeds prefetch.
                        if (c == limit) {
                            consumed = 0;
                            upstream.request(c);
                        } else {
                            consumed = c;
                        }

                        notReady = 0;
                    } else {
                        notReady++;
                    }

                    if (++idx == n) {
                        idx = 0;
                    }

                    // n rails in a row had no room, so the pass waits for a new request.
                    if (notReady == n) {
                        break;
                    }
                }

                // If no drain call arrived during the pass, save the cursor and count and subtract
                // the calls handled; a nonzero result means new calls arrived, so loop again.
                int w = get();
                if (w == missed) {
                    this.index = idx;
                    this.emitted = consumed;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    missed = w;
                }
            }
        }

        /**
         * Used for synchronous fusion, where the queue holds the entire source: an empty queue or
         * a null poll means the source has ended, so every rail completes. No upstream requests
         * are made and no replenish count is kept.
         */
        public void drainFused() {
            int missed = 1;
            SimpleQueue<T> localQueue = queue;
            Subscriber<? super T>[] localSubscribers = subscribers;
            AtomicLongArray ra = requests;
            long[] localEmissions = emissions;
            int n = localEmissions.length;

            int idx = index;

            for (;;) {

                int notReady = 0;

                for (;;) {
                    if (cancelled) {
                        localQueue.clear();
                        return;
                    }

                    if (localQueue.isEmpty()) {
                        for (Subscriber<? super T> s : localSubscribers) {
                            s.onComplete();
                        }
                        return;
                    }

                    long r = ra.get(idx);
                    long e = localEmissions[idx];

                    if (r != e && ra.get(n + idx) == 0L) {
                        T v;

                        try {
                            v = localQueue.poll();
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            upstream.cancel();

                            for (Subscriber<? super T> s : localSubscribers) {
                                s.onError(ex);
                            }
                            return;
                        }

                        if (v == null) {
                            for (Subscriber<? super T> s : localSubscribers) {
                                s.onComplete();
                            }
                            return;
                        }

                        localSubscribers[idx].onNext(v);

                        localEmissions[idx] = e + 1;

                        notReady = 0;
                    } else {
                        notReady++;
                    }

                    if (++idx == n) {
                        idx = 0;
                    }

                    if (notReady == n) {
                        break;
                    }
                }

                int w = get();
                if (w == missed) {
                    this.index = idx;
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    missed = w;
                }
            }
        }
    }
}
