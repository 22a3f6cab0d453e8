package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps a test's screens alive and clears the main looper as the next test starts, but
 * a call a test set going can still be on Rx's threads when it ends: its answer, posted once the
 * next test's looper is set up, reaches that test's screens and bus subscribers. Before each test's
 * looper is set up, this waits until no Rx thread runs a task (each waits in its pool for work), so
 * the earlier test's answers have all been posted and are cleared with its looper.
 */
public final class EarlierCalls implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The app's calls time out within a minute.
        long until = System.currentTimeMillis() + 70_000;
        // A call just handed to a pool may not show as running at once: the threads are seen waiting five times in a row.
        for (int quiet = 0; quiet < 5; ) {
            Thread busy = busy();
            if (busy != null && System.currentTimeMillis() > until) {
                throw new IllegalStateException("an earlier test's work still runs on " + busy.getName());
            }
            quiet = busy != null ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An Rx thread running a task, not waiting in its pool for one. */
    private static Thread busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (!thread.getKey().getName().startsWith("Rx")) continue;
            boolean waiting = false;
            for (StackTraceElement frame : thread.getValue()) {
                waiting |= frame.getClassName().equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("getTask");
            }
            if (!waiting) return thread.getKey();
        }
        return null;
    }
}
