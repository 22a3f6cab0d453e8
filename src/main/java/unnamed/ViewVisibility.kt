package unnamed

import android.view.View

/** Showing and hiding a view, under the two pairs of names the export screens use. */

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shown when visible is true, else gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
