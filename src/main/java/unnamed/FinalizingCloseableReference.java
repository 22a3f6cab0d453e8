/*
 * A CloseableReference whose clone and cloneReference both return this object and whose close does
 * nothing, so the shared reference is released only in finalize. finalize returns early if the
 * reference is already closed; otherwise it logs the identity hashes and the value's class name,
 * then deletes the shared reference.
 */
package unnamed;

import javax.annotation.Nullable;
import com.facebook.common.references.ResourceReleaser;

public class FinalizingCloseableReference<T> extends CloseableReference<T> {
  public FinalizingCloseableReference(
      T t,
      ResourceReleaser<T> releaser,
      CloseableReference.LeakHandler leakHandler,
      @Nullable Throwable stacktrace) {
    super(t, releaser, leakHandler, stacktrace);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // cloneReference returns this, so clone adds no new reference and hands back the same object.
    cloneReference();
    return this;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      synchronized (this) {
        if (mIsClosed) {
          return;
        }
      }
      T value = mSharedReference.get();
      Log2.logWarning(
          "FinalizerCloseableReference",
          "Finalized without closing: %x %x (type = %s)",
          System.identityHashCode(this),
          System.identityHashCode(mSharedReference),
          value == null ? null : value.getClass().getName());
      mSharedReference.deleteReference();
    } finally {
      // Sits in finally so the superclass finalizer runs even when logging or deleting throws.
      super.finalize();
    }
  }

  @Override
  public void close() {
    // Do nothing.
  }

  @Override
  public CloseableReference<T> cloneReference() {
    // Use the same reference.
    return this;
  }
}
