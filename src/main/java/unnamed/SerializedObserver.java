/*
 * Wraps an RxJava Observer so that onNext, onError and onComplete calls coming from several
 * threads reach the downstream one at a time, and never after a terminal event. A thread that
 * finds another one emitting adds its signal to a shared AppendOnlyBuffer under this object's lock
 * and returns. The emitting thread then empties that buffer in drainLoop. The emitting flag, the
 * queue and the terminated flag are the shared state, and dispose and isDisposed forward to the
 * upstream Disposable set in onSubscribe.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    /**
     * When true, a late error waits behind queued items; when false, it is placed with setFirst
     * instead of appended.
     */
    public final boolean delayError;

    public Disposable upstream;

    /**
     * True while one thread owns delivery to downstream; read and written under this object's
     * monitor.
     */
    public boolean emitting;
    public AppendOnlyBuffer<Object> queue;
    /**
     * Volatile so the unlocked fast-path checks see a terminal event that was set under the lock.
     */
    public volatile boolean terminated;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second onSubscribe (RxJava disposes the new Disposable) and keeps the
        // first upstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onNext(T t) {
        // Unlocked early exit, checked again under the lock because another thread may terminate
        // in between.
        if (terminated) {
            return;
        }
        // A null item ends the stream: upstream is disposed and a NullPointerException goes
        // through onError.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            // Another thread is emitting, so the item is queued for it to drain; the buffer is
            // created only when first needed.
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<Object>(4);
                    queue = q;
                }
                NotificationLite.next(t);
                q.add(t);
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock, so downstream code never runs while this monitor is held.
        downstream.onNext(t);

        // Then passes on anything that was queued in the meantime.
        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination goes to the global RxJavaPlugins handler rather than being
        // dropped.
        if (terminated) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized (this) {
                if (terminated) {
                    reportError = true;
                } else {
                    terminated = true;
                    // While another thread emits, the error is queued for it; terminated is
                    // already set, so later signals are refused.
                    if (emitting) {
                        AppendOnlyBuffer<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyBuffer<>(4);
                            queue = q;
                        }
                        Object err = NotificationLite.error(t);
                        if (delayError) {
                            q.add(err);
                        } else {
                            q.setFirst(err);
                        }
                        return;
                    }

                    reportError = false;
                    emitting = true;
                }
            }
            // reportError is true only when another thread terminated between the two checks.
            if (reportError) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            // When another thread is emitting, completion is queued behind the pending items.
            if (emitting) {
                AppendOnlyBuffer<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyBuffer<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            // Direct path: mark the stream terminal and take the emitter role, so no later signal
            // reaches downstream.
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    /**
     * Takes the queue out under the lock and replays it outside the lock. The loop ends when no
     * queue remains, which clears emitting, or when q.accept returns true, which leaves emitting
     * set.
     */
    public void drainLoop() {
        for (; ; ) {
            AppendOnlyBuffer<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
