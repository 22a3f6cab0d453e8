package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.util.NotificationLite;

/**
 * Subject that remembers the latest value and hands it to each new observer
 * before passing on further values and the terminal event.
 *
 * @param <T> the value type
 */
public final class PublishSubject<T> extends Observable2<T> {

    /**
     * The current observers.
     *
     * @see #add
     */
    public final AtomicReference<PublishDisposable<T>[]> subscribers;

    /**
     * The latest value or terminal notification.
     */
    public final AtomicReference<Object> value;

    /**
     * The terminal error, or the completion marker.
     */
    public final AtomicReference<Throwable> terminal;

    /**
     * rwLock pairs version with value: setCurrent writes both under the write lock, and emitFirst
     * reads both under the read lock.
     */
    public final ReadWriteLock rwLock;
    public final Lock readLock;
    public final Lock writeLock;
    /**
     * Bumped once per setCurrent. Observers compare it with their own index to skip a value they
     * already got as their first one.
     */
    public long version;

    /**
     * Shared marker for "no observers". remove returns this same instance when the last observer
     * leaves, so identity checks against it hold.
     */
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] EMPTY_SUBSCRIBERS = new PublishDisposable[0];
    /**
     * Marker for "terminated". It is a separate instance from EMPTY_SUBSCRIBERS although both are
     * empty, because only identity tells them apart.
     */
    @SuppressWarnings("rawtypes")
    public static final PublishDisposable[] TERMINATED_SUBSCRIBERS = new PublishDisposable[0];

    /**
     * An empty value array.
     */
    public static final Object[] EMPTY = new Object[0];

    /**
     * Creates a new subject.
     *
     * @param <T> the value type
     * @return the new subject
     */
    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }

    /**
     * Constructs an empty subject.
     */
    public PublishSubject() {
        this.rwLock = new ReentrantReadWriteLock();
        this.readLock = rwLock.readLock();
        this.writeLock = rwLock.writeLock();
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
        this.value = new AtomicReference<>();
        this.terminal = new AtomicReference<>();
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // onSubscribe runs before add so the observer can dispose right away. A dispose that races
        // with add is caught by the cancelled check below.
        PublishDisposable<T> ps = new PublishDisposable<>(observer, this);
        observer.onSubscribe(ps);
        if (add(ps)) {
            if (ps.cancelled) {
                remove(ps);
            } else {
                // Replays the latest value, which may be a terminal notification.
                ps.emitFirst();
            }
        } else {
            // add fails only after terminate swapped in TERMINATED_SUBSCRIBERS. onComplete and
            // onError set terminal before that swap, so ex is non-null here.
            Throwable ex = terminal.get();
            if (ex == TerminatedSignal.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError(ex);
            }
        }
    }

    @Override
    public void onComplete() {
        // Only the first terminal event passes. A later onComplete is dropped.
        if (!terminal.compareAndSet(null, TerminatedSignal.TERMINATED)) {
            return;
        }
        Object v = NotificationLite.complete();
        for (PublishDisposable<T> s : terminate(v)) {
            s.emitNext(v, version);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (!terminal.compareAndSet(null, t)) {
            // A second terminal error goes to the global handler instead of the observers.
            RxJavaPlugins.onError(t);
            return;
        }
        Object v = NotificationLite.error(t);
        for (PublishDisposable<T> s : terminate(v)) {
            s.emitNext(v, version);
        }
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        if (terminal.get() != null) {
            return;
        }

        NotificationLite.next(t);
        // Stores the value before fanning out, so observers that subscribe meanwhile replay it and
        // then skip it by version.
        setCurrent(t);
        for (PublishDisposable<T> s : subscribers.get()) {
            s.emitNext(t, version);
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // After termination, new upstreams are disposed at once.
        if (terminal.get() != null) {
            s.dispose();
        }
    }

    /**
     * Tries to add the given subscriber to the subscribers array atomically
     * or returns false if the subject has terminated.
     *
     * @param ps the subscriber to add
     * @return true if successful, false otherwise
     */
    public boolean add(PublishDisposable<T> ps) {
        // Copy-on-write CAS loop. A published array is never mutated; each retry rebuilds from the
        // latest array.
        for (; ; ) {
            PublishDisposable<T>[] a = subscribers.get();
            if (a == TERMINATED_SUBSCRIBERS) {
                return false;
            }

            int len = a.length;

            Object[] b = new PublishDisposable[len + 1];
            System.arraycopy(a, 0, b, 0, len);
            b[len] = ps;

            if (subscribers.compareAndSet(a, (PublishDisposable<T>[]) b)) {
                return true;
            }
        }
    }


    /**
     * Atomically removes the given subscriber if it is still subscribed.
     *
     * @param ps the subscriber to remove
     */
    @SuppressWarnings("unchecked")
    public void remove(PublishDisposable<T> ps) {
        for (; ; ) {
            PublishDisposable<T>[] a = subscribers.get();
            // Neither marker can contain ps, so there is nothing to remove.
            if (a == TERMINATED_SUBSCRIBERS || a == EMPTY_SUBSCRIBERS) {
                return;
            }

            int len = a.length;
            int j = -1;

            for (int i = 0; i < len; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            PublishDisposable<T>[] b;

            // Returns the shared empty marker rather than a new zero-length array, so later
            // identity checks work.
            if (len == 1) {
                b = EMPTY_SUBSCRIBERS;
            } else {
                b = new PublishDisposable[len - 1];
                System.arraycopy(a, 0, b, 0, j);
                // Closes the gap. For example, len 4 and j 1 copy a[0] to b[0], then a[2..3] to
                // b[1..2].
                System.arraycopy(a, j + 1, b, j, len - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                return;
            }
        }
    }


    /**
     * Sets the current value and increments the version counter.
     *
     * @param o the value to set as current
     */
    public void setCurrent(Object o) {
        final Lock wl = writeLock;
        wl.lock();
        try {
            // Incremented under the write lock, so readers never see a new value with an old
            // version.
            version++;
            value.lazySet(o);
        } finally {
            wl.unlock();
        }
    }

    @SuppressWarnings("unchecked")
    public PublishDisposable<T>[] terminate(Object terminalValue) {
        AtomicReference<PublishDisposable<T>[]> subscriberList = this.subscribers;

        PublishDisposable<T>[] a = subscriberList.get();
        PublishDisposable<T>[] b = TERMINATED_SUBSCRIBERS;
        if (a != b) {
            // getAndSet hands the live array to exactly one caller. A later call gets
            // TERMINATED_SUBSCRIBERS back, which is empty, so its loop delivers nothing.
            a = subscriberList.getAndSet(b);
            if (a != b) {
                // Only the caller that performed the swap stores the terminal value for late
                // subscribers.
                setCurrent(terminalValue);
            }
        }

        return a;
    }

    /**
     * Wraps the actual observer, replays the latest value to it first and
     * removes itself from the subject when disposed.
     *
     * @param <T> the value type
     */
    public static final class PublishDisposable<T> implements Disposable, AppendOnlyBuffer.BufferConsumer<Object> {
        /**
         * The actual observer.
         */
        public final Observer<? super T> observer;
        /**
         * The subject this observer is subscribed to.
         */
        public final PublishSubject<T> subject;

        /**
         * Indicates this Disposable has been disposed.
         */
        public volatile boolean cancelled;

        /**
         * The subject's version at the time the first value was read.
         */
        public long index;


        /**
         * Indicates that values are delivered directly, without queueing.
         */
        public boolean fastPath;
        /**
         * True while the first value is being delivered; later values are queued meanwhile.
         */
        public boolean hasValue;

        /**
         * The enqueued values to deliver while the first value is being delivered.
         */
        public AppendOnlyBuffer<Object> queue;

        /**
         * Set once delivery is claimed by either emitFirst or emitNext, so the other path does not
         * also replay the first value.
         */
        public boolean emitting;

        /**
         * Constructs a new Disposable wrapping the actual Observer.
         *
         * @param observer the actual observer
         * @param subject  the subject being observed
         */
        public PublishDisposable(Observer<? super T> observer, PublishSubject<T> subject) {
            this.observer = observer;
            this.subject = subject;
        }

        /**
         * Reads the subject's latest value once and delivers it.
         */
        @SuppressWarnings("unchecked")
        public void emitFirst() {
            // Cheap check before taking the lock; it is repeated inside the lock.
            if (cancelled) {
                return;
            }
            Object o;

            synchronized (this) {
                if (cancelled) {
                    return;
                }
                // emitNext already switched to direct delivery, so replaying the older current
                // value would be out of order.
                if (emitting) {
                    return;
                }

                PublishSubject<T> tracker = subject;
                Lock readLock = tracker.readLock;
                readLock.lock();
                // Reading index and value under the read lock guarantees index is the version of
                // exactly this value.
                index = tracker.version;
                o = tracker.value.get();
                readLock.unlock();

                // While hasValue is true, emitNext queues values instead of delivering them, which
                // keeps them behind the replayed value.
                hasValue = o != null;
                emitting = true;
            }
            if (o != null) {
                // A true result means cancelled or terminal, so nothing queued may follow.
                if (test(o)) {
                    return;
                }

                emitLoop();
            }
        }

        /**
         * Delivers the values queued while the first value was being delivered.
         */
        public void emitLoop() {

            for (; ; ) {
                if (cancelled) {
                    return;
                }

                AppendOnlyBuffer<Object> qil;

                synchronized (this) {
                    qil = queue;
                    // An empty queue ends replay. Clearing hasValue lets emitNext deliver directly
                    // from now on.
                    if (qil == null) {
                        hasValue = false;
                        return;
                    }

                    queue = null;
                }

                // Delivers the queue outside the lock. The loop then looks again for values queued
                // during this pass.
                qil.forEachWhile(this);
            }
        }

        /**
         * Delivers the given value unless it was already delivered as the first value;
         * queues it while the first value is still being delivered.
         *
         * @param value the value to deliver (NotificationLite handled)
         * @param idx   the subject's version of the value
         */
        public void emitNext(Object value, long idx) {

            if (cancelled) {
                return;
            }
            // Once fastPath is set, values skip the lock entirely.
            if (!fastPath) {
                synchronized (this) {
                    if (cancelled) {
                        return;
                    }
                    // Same version as the value emitFirst replayed, so it would be a duplicate.
                    if (index == idx) {
                        return;
                    }
                    if (hasValue) {
                        AppendOnlyBuffer<Object> q = queue;
                        if (q == null) {
                            // Created lazily and only while the first value is in flight.
                            q = new AppendOnlyBuffer<>(4);
                            queue = q;
                        }
                        q.add(value);
                        return;
                    }
                    // Claims delivery so a late emitFirst returns without replaying.
                    emitting = true;
                }
                fastPath = true;
            }
            test(value);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                // remove ignores observers that are already gone.
                subject.remove(this);
            }
        }

        @Override
        public boolean test(Object o) {
            // True stops further delivery: this wrapper was disposed, or the notification was
            // terminal.
            return cancelled || NotificationLite.accept(o, observer);
        }
    }

}
