package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The handler to support shield crashes in given object */
public final class CrashShieldHandler {

    public static final Set<Object> crashedObjects;
    public static boolean enabled;

    static {
        // Weak keys let recorded objects be garbage collected. The set is synchronized.
        crashedObjects =
                Collections.synchronizedSet(
                        Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));
    }

    /** Enables crash shielding */
    public static final void enable() {
        enabled = true;
    }

    /** Records the crashed object and reports the given exception */
    public static final void handleCrash(final Throwable throwable, final Object o) {
        // Until enable() is called, crashes are neither recorded nor reported.
        if (!enabled) {
            return;
        }

        // Recorded whether or not crash logging is on.
        crashedObjects.add(o);

        if(FeatureManager.isCrashLoggingEnabled()) {
            CrashLogger.log(throwable);

            ErrorReporter.Builder builder = new ErrorReporter.Builder();
            builder.setThrowable(throwable, ErrorReporter.Category.CrashShield).send();
        }

        rethrowOnMainThread(throwable);
    }

    /**
     * Return whether given object has been crashed
     */
    public static final boolean isCrashed(final Object o) {
        return crashedObjects.contains(o);
    }

    public static final void rethrowOnMainThread(final Throwable throwable) {
        // shouldRethrow always returns false, so nothing is posted.
        if (shouldRethrow()) {
            new Handler(Looper.getMainLooper())
                    .post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Thrown from the main looper, so it surfaces there rather
                                    // than on the caller's thread.
                                    throw new RuntimeException(throwable);
                                }
                            });
        }
    }

    public static final boolean shouldRethrow() {
        return false;
    }
}
