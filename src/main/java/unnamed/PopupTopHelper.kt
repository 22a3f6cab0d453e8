/*
 * Shows a full-width popup at the top of the parent's window with the given text. Tapping it runs
 * onClick and then dismisses it, and a positive timeInMilli also dismisses it after that delay.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import lozi.loship_merchant.R

object PopupTopHelper {
    @JvmStatic
    fun show(content: SpannableStringBuilder, context: Context, parent: View, timeInMilli: Long, onClick: () -> Unit) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the popup's width and height are set explicitly below.
        val layout = inflater.inflate(R.layout.dialog_popup_top, null)

        val dialog = PopupWindow(layout).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val tvContent = layout.findViewById<TextView>(R.id.tvContent)
        tvContent.setText(content)

        layout.setOnClickListener { v -> onPopupClick(onClick, dialog, v) }

        if (timeInMilli > 0) {
            // Handler() binds to the calling thread's Looper, so show must run on a thread that
            // has one. A zero or negative time leaves tapping as the only way to dismiss.
            Handler().postDelayed({ dismissDelayed(dialog) }, timeInMilli)
        }

        dialog.animationStyle = R.style.PopupWindowTop
        dialog.showAtLocation(parent, Gravity.TOP, 0, 0)
    }

    private fun onPopupClick(onClick: () -> Unit, dialog: PopupWindow, view: View) {
        onClick()
        dialog.dismiss()
    }

    private fun dismissDelayed(dialog: PopupWindow) {
        dialog.dismiss()
    }
}
