/*
 * Wraps an Observer2 and enforces subscriber rules: onSubscribe is accepted once, request amounts
 * must be positive, and after done a cancel does nothing. Every signal goes through
 * SubscriberUtils together with this object, used as an AtomicInteger, and the shared errors
 * holder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class StreamSubscriber<T> extends AtomicInteger implements ValueObserver<T>, CancelableProgressListener {

  private static final long serialVersionUID = -4945028590049415624L;

  public volatile boolean done;

  public final Observer2<? super T> actual;

  public final AtomicThrowable errors;

  public final AtomicLong requested;

  public final AtomicReference<CancelableProgressListener> subscription;

  public final AtomicBoolean once;

  public StreamSubscriber(Observer2<? super T> actual) {
    this.actual = actual;
    this.errors = new AtomicThrowable();
    this.requested = new AtomicLong();
    this.subscription = new AtomicReference<CancelableProgressListener>();
    this.once = new AtomicBoolean();
  }

  @Override
  public void onError(Throwable t) {
    done = true;
    SubscriberUtils.onError(actual, t, this, errors);
  }

  @Override
  public void onNext(T t) {
    SubscriberUtils.onNext(actual, t, this, errors);
  }

  @Override
  public void onSubscribe(CancelableProgressListener s) {
    // Only the first call wins; a later one cancels the new subscription and the current one, then
    // reports an IllegalStateException.
    if (once.compareAndSet(false, true)) {

      // actual.onSubscribe runs before setOnce, so requests made from inside it go through
      // deferredRequest, which shares the requested counter with setOnce.
      actual.onSubscribe(this);

      SubscriptionUtils.setOnce(subscription, requested, s);
    } else {
      s.cancel();
      cancel();
      onError(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
    }
  }

  @Override
  public void cancel() {
    // Once done is set by onError or onComplete, cancel leaves the subscription alone.
    if (!done) {
      SubscriptionUtils.cancel(subscription);
    }
  }

  @Override
  public void onComplete() {
    done = true;
    SubscriberUtils.onComplete(actual, this, errors);
  }

  @Override
  public void onProgress(long n) {
    // A request of 0 or less, e.g. 0, cancels and errors with a message ending "but it was 0".
    if (n <= 0) {
      cancel();
      onError(new IllegalArgumentException("§3.9 violated: positive request amount required but it was " + n));
    } else {
      SubscriptionUtils.deferredRequest(subscription, requested, n);
    }
  }
}
