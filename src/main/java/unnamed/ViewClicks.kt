package unnamed

import android.os.SystemClock
import android.view.View

/** Click listeners that drop repeated taps, as the add-to-cart control uses them. */

fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** Runs the action for a tap unless the previous accepted tap was less than intervalMs ago. */
fun View.setOnIntervalClick(intervalMs: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= intervalMs) {
            last = now
            action(it)
        }
    }
}

/** Like setOnIntervalClick with half a second, so a double tap buys once. */
fun View.setOnDelayClick(action: (View) -> Unit) = setOnIntervalClick(500L, action)
