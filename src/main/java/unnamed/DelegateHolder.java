/*
 * Static entry point that forwards calls to one optional, swappable Delegate. Each method reads
 * the volatile field once into a local, so a concurrent change cannot clear it between the null
 * check and the call. With no delegate set, wrap returns the runnable unchanged, isActive is
 * false, lookup and attach return null, and report and release do nothing. Null arguments are
 * screened before forwarding: a null runnable, thread, id for lookup, context or token skips the
 * delegate, and wrap passes a null id as "".
 */
package unnamed;

public final class DelegateHolder {
    public static volatile DelegateHolder.Delegate delegate;

    public static Runnable wrap(Runnable runnable, String id) {
        Delegate localDelegate = delegate;
        if (localDelegate != null && runnable != null) {
            return localDelegate.wrap(runnable, id != null ? id : "");
        } else {
            return runnable;
        }
    }

    public static boolean isActive() {
        Delegate localDelegate = delegate;
        return localDelegate != null && localDelegate.isActive();
    }

    public static void report(Object thread, Throwable exception) {
        Delegate localDelegate = delegate;
        if (localDelegate != null && thread != null) {
            localDelegate.report(thread, exception);
        }

    }

    public static Object lookup(String id) {
        Delegate localDelegate = delegate;
        return localDelegate != null && id != null ? localDelegate.lookup(id) : null;
    }

    public static Object attach(Object context, String id) {
        Delegate localDelegate = delegate;
        return localDelegate != null && context != null ? localDelegate.attach(context, id) : null;
    }

    public static void release(Object token) {
        Delegate localDelegate = delegate;
        if (localDelegate != null && token != null) {
            localDelegate.release(token);
        }

    }

    public interface Delegate {
        Runnable wrap(Runnable runnable, String id);

        boolean isActive();

        void report(Object thread, Throwable exception);

        Object lookup(String id);

        Object attach(Object context, String id);

        void release(Object token);
    }
}
