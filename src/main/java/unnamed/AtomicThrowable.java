/*
 * Atomic holder for a throwable whose add and terminate operations are delegated to
 * ExceptionHelper, which receives this reference as the shared state.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicThrowable extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    public Throwable terminate() {
        return ExceptionHelper.terminate(this);
    }

    public boolean addError(Throwable exception) {
        return ExceptionHelper.addThrowable(this, exception);
    }
}
