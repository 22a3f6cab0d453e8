/*
 * Runs a primary request and starts a secondary one only after the primary reports failure. The
 * coordinator keeps one state per request, and every read and write of those states happens while
 * holding the lock given to its constructor. It tells the parent about any success, but about a
 * failure only once the secondary has failed too. The parent also gets a veto on whether a request
 * may set an image or send notifications. setRequests must run before any other method, because
 * they all use the requests without a null check.
 */
package unnamed;

/** Coordinates a primary request with a secondary one that is started once the primary fails. */
public final class PairedRequestCoordinator implements RequestCoordinator, Request2 {

  public final RequestCoordinator parent;
  /**
   * Supplied by the caller so that this coordinator and its requests can synchronize on the same
   * object.
   */
  public final Object lock;
  public volatile Request2 primary;
  public volatile Request2 secondary;
  public RequestCoordinator.RequestState primaryState = RequestCoordinator.RequestState.CLEARED;
  public RequestCoordinator.RequestState secondaryState = RequestCoordinator.RequestState.CLEARED;

  public PairedRequestCoordinator(Object lock, RequestCoordinator parent) {
    this.lock = lock;
    this.parent = parent;
  }

  public void setRequests(Request2 primary, Request2 secondary) {
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public void begin() {
    synchronized (lock) {
      // Only the primary is started here; the secondary is started only from onRequestFailed. A
      // second begin call while the primary is running does nothing.
      if (primaryState != RequestCoordinator.RequestState.RUNNING) {
        primaryState = RequestCoordinator.RequestState.RUNNING;
        primary.begin();
      }
    }
  }

  @Override
  public void clear() {
    synchronized (lock) {
      primaryState = RequestCoordinator.RequestState.CLEARED;
      primary.clear();
      // The primary is always cleared, but the secondary is cleared only if it has left CLEARED,
      // which means it was started.
      if (secondaryState != RequestCoordinator.RequestState.CLEARED) {
        secondaryState = RequestCoordinator.RequestState.CLEARED;
        secondary.clear();
      }
    }
  }

  @Override
  public void pause() {
    synchronized (lock) {
      if (primaryState == RequestCoordinator.RequestState.RUNNING) {
        primaryState = RequestCoordinator.RequestState.PAUSED;
        primary.pause();
      }
      if (secondaryState == RequestCoordinator.RequestState.RUNNING) {
        secondaryState = RequestCoordinator.RequestState.PAUSED;
        secondary.pause();
      }
    }
  }

  @Override
  public boolean isRunning() {
    synchronized (lock) {
      return primaryState == RequestCoordinator.RequestState.RUNNING
              || secondaryState == RequestCoordinator.RequestState.RUNNING;
    }
  }

  @Override
  public boolean isComplete() {
    synchronized (lock) {
      return primaryState == RequestCoordinator.RequestState.SUCCESS
              || secondaryState == RequestCoordinator.RequestState.SUCCESS;
    }
  }

  @Override
  public boolean isCancelled() {
    synchronized (lock) {
      return primary.isCancelled() || secondary.isCancelled();
    }
  }

  @Override
  public boolean isFailed() {
    synchronized (lock) {
      return primaryState == RequestCoordinator.RequestState.CLEARED
              && secondaryState == RequestCoordinator.RequestState.CLEARED;
    }
  }

  @Override
  public boolean isEquivalentTo(Request2 other) {
    if (other instanceof PairedRequestCoordinator) {
      PairedRequestCoordinator that = (PairedRequestCoordinator) other;
      // Two coordinators are equivalent only when their primaries and their secondaries are each
      // equivalent in turn.
      return primary.isEquivalentTo(that.primary) && secondary.isEquivalentTo(that.secondary);
    }
    return false;
  }

  @Override
  public boolean canSetImage(Request2 request) {
    synchronized (lock) {
      // A request may set the image only if the parent allows it and the request is the current
      // one, as isCurrentRequest decides.
      return parentCanSetImage() && isCurrentRequest(request);
    }
  }

  @Override
  public boolean canNotifyStatusChanged(Request2 request) {
    synchronized (lock) {
      return parentCanNotifyStatusChanged() && isCurrentRequest(request);
    }
  }

  @Override
  public boolean canNotifyCleared(Request2 request) {
    synchronized (lock) {
      return parentCanNotifyCleared() && isCurrentRequest(request);
    }
  }

  @Override
  public RequestCoordinator getRoot() {
    synchronized (lock) {
      // Walks up the parent chain and returns the topmost coordinator, or this one when there is
      // no parent.
      return parent != null ? parent.getRoot() : this;
    }
  }

  @Override
  public void onRequestSuccess(Request2 request) {
    synchronized (lock) {
      // A request that matches neither pair member changes no state but is still reported to the
      // parent as a success of this coordinator.
      if (request.equals(primary)) {
        primaryState = RequestCoordinator.RequestState.SUCCESS;
      } else if (request.equals(secondary)) {
        secondaryState = RequestCoordinator.RequestState.SUCCESS;
      }
      if (parent != null) {
        parent.onRequestSuccess(this);
      }
    }
  }

  @Override
  public void onRequestFailed(Request2 request) {
    synchronized (lock) {
      // Any request other than the secondary counts as a primary failure. The parent is not told;
      // the secondary is started instead, and only if it is not already running. For example, when
      // the primary fails, primaryState becomes FAILED and secondaryState becomes RUNNING. If the
      // secondary then fails, secondaryState becomes FAILED and the parent receives
      // onRequestFailed(this).
      if (!request.equals(secondary)) {
        primaryState = RequestCoordinator.RequestState.FAILED;
        if (secondaryState != RequestCoordinator.RequestState.RUNNING) {
          secondaryState = RequestCoordinator.RequestState.RUNNING;
          secondary.begin();
        }
        return;
      }
      secondaryState = RequestCoordinator.RequestState.FAILED;
      if (parent != null) {
        parent.onRequestFailed(this);
      }
    }
  }

  public final boolean isCurrentRequest(Request2 request) {
    // The primary is always current. The secondary becomes current only once primaryState is
    // FAILED, so a secondary that finishes early cannot set the image while the primary is still
    // in charge.
    return request.equals(primary)
            || (primaryState == RequestCoordinator.RequestState.FAILED && request.equals(secondary));
  }

  public final boolean parentCanSetImage() {
    // With no parent, nothing vetoes the request.
    return parent == null || parent.canSetImage(this);
  }

  public final boolean parentCanNotifyStatusChanged() {
    return parent == null || parent.canNotifyStatusChanged(this);
  }

  public final boolean parentCanNotifyCleared() {
    return parent == null || parent.canNotifyCleared(this);
  }
}
