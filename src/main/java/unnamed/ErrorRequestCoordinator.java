/*
 * Pairs two image requests, a primary one and an error one, and answers the parent coordinator's
 * questions about them. Every status read and write happens under the shared requestLock, and the
 * two status fields track what each child last did. A primary success is passed up to the parent
 * and stops an unfinished error request, while the error request's own outcome is only recorded.
 * setRequests must come before begin, clear, pause or isAnyResourceSet, which dereference both
 * children.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator.RequestState;

/**
 * Coordinates a primary {@link Request2} and an error {@link Request2} that share one lock. The
 * error request is begun alongside the primary one unless the primary has already succeeded.
 */
public class ErrorRequestCoordinator implements RequestCoordinator, Request2 {
    public final RequestCoordinator parent;
    public final Object requestLock;

    public volatile Request2 primaryRequest;
    public volatile Request2 errorRequest;

    public RequestState primaryStatus = RequestState.CLEARED;
    public RequestState errorStatus = RequestState.CLEARED;

    /**
     * True only while begin runs; a clear() reached from inside errorRequest.begin() on the same
     * thread resets it, which keeps the primary from starting.
     */
    public boolean isInitiating;

    public ErrorRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    public void setRequests(Request2 primaryRequest, Request2 error) {
        this.primaryRequest = primaryRequest;
        this.errorRequest = error;
    }

    @Override
    public boolean canSetImage(Request2 request) {
        synchronized (requestLock) {
            return parentCanSetImage()
                    && request.equals(primaryRequest)
                    && !isAnyResourceSet();
        }
    }

    @Override
    public boolean canNotifyRequest(Request2 request) {
        synchronized (requestLock) {
            return parentCanNotifyRequest()
                    && (request.equals(primaryRequest) || primaryStatus != RequestState.SUCCESS);
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request2 request) {
        synchronized (requestLock) {
            return parentCanNotifyStatusChanged()
                    && request.equals(primaryRequest)
                    && primaryStatus != RequestState.PAUSED;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            return errorRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public void onRequestSucceeded(Request2 request) {
        synchronized (requestLock) {
            // An error request's success is just recorded; the parent hears only of the primary's
            // outcome.
            if (request.equals(errorRequest)) {
                errorStatus = RequestState.SUCCESS;
                return;
            }
            primaryStatus = RequestState.SUCCESS;
            if (parent != null) {
                parent.onRequestSucceeded(this);
            }
            // Once the primary succeeds, an error request that is not yet complete is cleared.
            if (!errorStatus.isComplete()) {
                errorRequest.clear();
            }
        }
    }

    @Override
    public void onRequestFailed(Request2 request) {
        synchronized (requestLock) {
            // Any request other than the primary counts as the error one here.
            if (!request.equals(primaryRequest)) {
                errorStatus = RequestState.FAILED;
                return;
            }
            primaryStatus = RequestState.FAILED;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            isInitiating = true;
            try {
                if (primaryStatus != RequestState.SUCCESS && errorStatus != RequestState.RUNNING) {
                    errorStatus = RequestState.RUNNING;
                    errorRequest.begin();
                }

                if (isInitiating && primaryStatus != RequestState.RUNNING) {
                    primaryStatus = RequestState.RUNNING;
                    primaryRequest.begin();
                }
            } finally {
                isInitiating = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isInitiating = false;
            // Both statuses reset before the children are cleared, so a later begin starts both
            // again.
            errorStatus = primaryStatus = RequestState.CLEARED;
            errorRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only children whose status is not complete are paused; finished ones keep their
            // SUCCESS or FAILED state.
            if (!errorStatus.isComplete()) {
                errorStatus = RequestState.PAUSED;
                errorRequest.pause();
            }
            if (!primaryStatus.isComplete()) {
                primaryStatus = RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            // Running and complete reflect the primary only; the error request's status does not
            // count.
            return primaryStatus == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return primaryStatus == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isFailed() {
        synchronized (requestLock) {
            return primaryStatus == RequestState.CLEARED;
        }
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        // Compares child by child, null-aware, and reads the fields without the lock; any other
        // type is never equivalent.
        if (other instanceof ErrorRequestCoordinator) {
            ErrorRequestCoordinator that = (ErrorRequestCoordinator) other;
            return (primaryRequest == null ? that.primaryRequest == null
                    : primaryRequest.isEquivalentTo(that.primaryRequest))
                    && (errorRequest == null ? that.errorRequest == null
                    : errorRequest.isEquivalentTo(that.errorRequest));
        }
        return false;
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (requestLock) {
            // Walks up the parent chain; a coordinator with no parent is its own root.
            return parent != null ? parent.getRoot() : this;
        }
    }

    /**
     * With no parent there is nothing to ask, so these three helpers return true.
     */
    public final boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    public final boolean parentCanNotifyRequest() {
        return parent == null || parent.canNotifyRequest(this);
    }

    public final boolean parentCanSetImage() {
        return parent == null || parent.canSetImage(this);
    }
}
