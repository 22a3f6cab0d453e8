/*
 * Guard that records whether an object has been released and throws IllegalStateException when
 * checked after release; create returns the flag-based implementation.
 */
package unnamed;

public abstract class ReleasableGuard {
    public ReleasableGuard() {
    }

    public abstract void setReleased(boolean released);
    public abstract void throwIfReleased();

    public static ReleasableGuard create() {
        return new SimpleGuard();
    }

    public static class SimpleGuard extends ReleasableGuard {
        public SimpleGuard() {
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

        /**
         * Volatile, so a release set on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;
    }
}
