/*
 * Reference-counted handles over a shared Fresco SharedReference. Each open handle holds one count
 * and gives it back exactly once on close, and the value goes to its ResourceReleaser when the
 * shared count reaches zero. The factories return null for a null value and capture an allocation
 * stack only if the LeakHandler asks for one. createReference picks a tracking subclass by
 * sTrackingLevel, but only for Bitmap and NativeMemoryChunk values. clone and cloneIfOpen both go
 * through the abstract cloneReference.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.internal.Closeables;
import com.facebook.common.references.SharedReference;
import com.facebook.common.references.DefaultCloseableReference;

public abstract class CloseableReference<T> implements Cloneable, Closeable {

    /**
     * Closeables.close(value, true) logs and swallows an IOException. The empty catch only
     * satisfies the checked exception in its signature.
     */
    public static final ResourceReleaser<Closeable> sDefaultReleaser =
            new ResourceReleaser<Closeable>() {
                @Override
                public void release(Closeable value) {
                    try {
                        Closeables.close(value, true);
                    } catch (IOException ioe) {
                    }
                }
            };


    /**
     * Logs the identity hashes of this handler and the shared reference, plus the value's class
     * name (null if the shared value is already gone). shouldCollectStackTrace returns false, so
     * the factories give handles that use this handler a null allocation stack.
     */
    public static final LeakHandler sDefaultLeakHandler =
            new LeakHandler() {
                @Override
                public void reportLeak(SharedReference<Object> ref, @Nullable Throwable stacktrace) {
                    Object obj = ref.get();
                    Log2.warn(
                            getLogClass(),
                            "Finalized without closing: %x %x (type = %s)",
                            System.identityHashCode(this),
                            System.identityHashCode(ref),
                            (obj == null) ? null : obj.getClass().getName());
                }

                @Override
                public boolean shouldCollectStackTrace() {
                    return false;
                }
            };


    /**
     * Read by createReference. At 0, or any value outside 1 to 3, every value gets a
     * DefaultCloseableReference.
     */
    public static int sTrackingLevel = 0;


    public static Class<CloseableReference> logClass = CloseableReference.class;


    public static Class getLogClass() {
        return logClass;
    }


    public interface LeakHandler {

        void reportLeak(SharedReference<Object> ref, @Nullable Throwable stacktrace);

        boolean shouldCollectStackTrace();
    }


    /**
     * close sets this once under the lock, so repeated or concurrent closes give back only one
     * count.
     */
    @GuardedBy("this")
    public boolean mIsClosed = false;
    public final SharedReference<T> mSharedReference;
    public final LeakHandler mLeakHandler;

    @Nullable
    public final Throwable mCreationStack;


    /**
     * Makes a new handle on an existing SharedReference. After rejecting a null reference, it adds
     * one count for this handle.
     */
    public CloseableReference(SharedReference<T> sharedReference, LeakHandler leakHandler,
            @Nullable Throwable allocationStack) {
        Preconditions.checkNotNull(sharedReference);
        this.mSharedReference = sharedReference;
        sharedReference.addReference();
        this.mLeakHandler = leakHandler;
        this.mCreationStack = allocationStack;
    }


    /**
     * Wraps the value in a fresh SharedReference whose starting count belongs to this handle, so
     * addReference is not called here.
     */
    public CloseableReference(T t, ResourceReleaser<T> resourceReleaser, LeakHandler leakHandler,
            @Nullable Throwable allocationStack) {
        this.mSharedReference = new SharedReference<>(t, resourceReleaser);
        this.mLeakHandler = leakHandler;
        this.mCreationStack = allocationStack;
    }

    /**
     * This sets the tracking level.
     */
    public static void setTrackingLevel(int level) {
        sTrackingLevel = level;
    }

    public static boolean isTrackingEnabled() {
        // Only level 3 counts as enabled. At levels 1 and 2, createReference still picks tracking
        // subclasses, yet this returns false.
        return sTrackingLevel == 3;
    }


    /**
     * Clones a reference which may be null. Returns null if it is null or already closed.
     */
    @Nullable
    public static <T> CloseableReference<T> cloneOrNull(
            @Nullable final CloseableReference<T> ref) {
        return ref != null ? ref.cloneIfOpen() : null;
    }


    public static void closeSafely(@Nullable final CloseableReference<?> ref) {
        if (ref != null) {
            ref.close();
        }
    }


    public static boolean isValid(@Nullable final CloseableReference<?> ref) {
        return ref != null && ref.isOpen();
    }


    public static <T extends Closeable> CloseableReference<T> ofCloseable(T t) {
        return of(t, (ResourceReleaser<T>) sDefaultReleaser);
    }


    public static <T extends Closeable> CloseableReference<T> ofCloseableWithHandler(
            T t,
            LeakHandler leakHandler
    ) {
        if (t == null) {
            return null;
        }
        // A new Throwable records the allocation stack only when the handler asks for it.
        return createReference(
                t,
                (ResourceReleaser<T>) sDefaultReleaser,
                leakHandler,
                leakHandler.shouldCollectStackTrace() ? new Throwable() : null);
    }


    public static <T> CloseableReference<T> of(T t, ResourceReleaser<T> resourceReleaser) {
        return ofWithHandler(t, resourceReleaser, sDefaultLeakHandler);
    }

    public static <T> CloseableReference<T> ofWithHandler(
            T t,
            ResourceReleaser<T> resourceReleaser,
            LeakHandler leakHandler
    ) {
        if (t == null) {
            return null;
        }
        return createReference(
                t,
                resourceReleaser,
                leakHandler,
                leakHandler.shouldCollectStackTrace() ? new Throwable() : null
        );
    }


    public static <T> CloseableReference<T> createReference(
            T t,
            ResourceReleaser<T> resourceReleaser,
            LeakHandler leakHandler,
            @Nullable Throwable allocationStack) {
        if (t == null) {
            return null;
        }
        // Example: a Bitmap gets FinalizingCloseableReference at level 1, ResultWrapper2 at level
        // 2 and ResultWrapper at level 3. A String at level 3, or a Bitmap at level 0, gets
        // DefaultCloseableReference.
        if (t instanceof Bitmap || t instanceof NativeMemoryChunk) {
            if (sTrackingLevel == 1) {
                return new FinalizingCloseableReference<>(t, resourceReleaser, leakHandler, allocationStack);
            } else if (sTrackingLevel == 2) {
                return new ResultWrapper2<>(t, resourceReleaser, leakHandler, allocationStack);
            } else if (sTrackingLevel == 3) {
                return new ResultWrapper<>(t, resourceReleaser, leakHandler, allocationStack);
            }
        }
        return new DefaultCloseableReference<>(t, resourceReleaser, leakHandler, allocationStack);
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Sends Java cloning to cloneReference, so a clone is a new handle on the same shared
        // value rather than a copy of the fields.
        return cloneReference();
    }


    public abstract CloseableReference<T> cloneReference();

    @Override
    public void close() {
        synchronized (this) {
            if (mIsClosed) {
                return;
            }
            mIsClosed = true;
        }
        // Runs outside the lock after the flag is set, so the releaser never runs while this
        // handle's monitor is held.
        mSharedReference.deleteReference();
    }


    @Nullable
    public synchronized CloseableReference<T> cloneIfOpen() {
        if (isOpen()) {
            return cloneReference();
        }
        return null;
    }


    public synchronized T get() {
        // Fails if this handle is closed, and again if the shared value is null.
        Preconditions.checkState(!mIsClosed);
        T value = mSharedReference.get();
        Preconditions.checkNotNull(value);
        return value;
    }


    public int getIdentityHash() {
        // A closed handle reports 0 without reading the shared value.
        return isOpen() ? System.identityHashCode(mSharedReference.get()) : 0;
    }


    public synchronized boolean isOpen() {
        return !mIsClosed;
    }

}
