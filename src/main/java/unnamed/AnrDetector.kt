/*
 * Polls the system every 500 ms on one background thread for processes in an error state, and
 * reports when this app's own process is marked as not responding. Each poll runs checkTask, which
 * gets the ActivityManager and passes it to reportAnrState. That method captures the main thread's
 * stack and reports it together with the system's short message through ci0.a.a(...).g().
 * lastAnrMessage stays between polls so the same stack is not reported twice in a row. Polling
 * starts only after startAnrMonitor is called.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Read once when the object is first used; every error entry is compared against it.
     */
    private val processUid: Int = Process.myUid()
    /**
     * A single thread means polls never overlap, so lastAnrMessage is only touched by one thread.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Errors are caught inside run because a task that throws out of scheduleAtFixedRate is not
     * run again.
     */
    private val checkTask = object : Runnable {
        override fun run() {
            if (ki0.d(this)) {
                return
            }
            try {
                val activityManager = fy.f().getSystemService(Context.ACTIVITY_SERVICE)
                reportAnrState(activityManager as ActivityManager)
            } catch (e: Exception) {
                // failures of a single poll are ignored
            } catch (t: Throwable) {
                ki0.b(t, this)
            }
        }
    }
    /**
     * Stack text of the last report, written only from the scheduler thread.
     */
    private var lastAnrMessage: String = ""

    @Suppress("deprecation")
    @JvmStatic
    private fun reportAnrState(activityManager: ActivityManager?) {
        if (ki0.d(AnrDetector::class.java)) {
            return
        }
        try {
            // The platform returns null here when no process is in an error state.
            val processesInErrorState: List<ActivityManager.ProcessErrorStateInfo>? =
                activityManager?.processesInErrorState
            if (null != processesInErrorState) {
                for (errorStateInfo: ActivityManager.ProcessErrorStateInfo in processesInErrorState) {
                    if (errorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && errorStateInfo.uid == processUid) {
                        val mainLooper: Looper = Looper.getMainLooper()
                        val mainThread: Thread = mainLooper.thread
                        val currentStack: String = gi0.d(mainThread)

                        // An ANR that lasts several polls keeps the same stack, so it is reported
                        // once and not every 500 ms.
                        if (currentStack == lastAnrMessage) continue
                        if (!gi0.g(mainThread)) continue

                        // Updated before reporting, so a failing report does not cause the same
                        // stack to be reported again.
                        lastAnrMessage = currentStack
                        ci0.a.a(
                            errorStateInfo.shortMsg,
                            currentStack
                        ).g()
                    }
                }
            }
        } catch (t: Throwable) {
            ki0.b(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun startAnrMonitor() {
        if (ki0.d(AnrDetector::class.java)) {
            return
        }
        try {
            // No initial delay, then one run every 500 ms. Calling this again adds a second
            // periodic run of the same task.
            scheduler.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            ki0.b(t, AnrDetector::class.java)
        }
    }
}
