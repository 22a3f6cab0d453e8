/*
 * Resizes a TextView by measuring it under a new line limit and animating its layout height from
 * the current height to the measured one. Each of the three helpers sets maxLines, measures with
 * width capped at the screen width and height unbounded, then drives layoutParams.height through a
 * ValueAnimator, requesting layout on every frame. The first uses the animator's default duration;
 * the other two set duration 0, so the new height applies at once through the same update path.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class TextHeightAnimation {
    companion object {
        fun animateToFullHeight(textView: TextView) {
            val screenWidth = ResourceUtils2.getResources().displayMetrics.widthPixels
            // Int.MAX_VALUE lifts the line limit, so the measured height covers all the text.
            textView.maxLines = Int.MAX_VALUE
            // AT_MOST screen width with UNSPECIFIED height yields the text's natural wrapped
            // height; ten wrapped lines measure taller than a view now showing three.
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val destHeight = textView.measuredHeight
            val layoutParams = textView.layoutParams
            // Starts from the current laid-out height, which is 0 before the first layout pass.
            val animator = ValueAnimator.ofInt(textView.height, destHeight)
            animator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                // Writes into the same layoutParams object on every frame, so the view must
                // already have layout params.
                layoutParams.height = height
                textView.requestLayout()
            }
            animator.start()
        }

        fun animateToFullHeightInstant(textView: TextView) {
            val screenWidth = ResourceUtils2.getResources().displayMetrics.widthPixels
            textView.maxLines = Int.MAX_VALUE
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val destHeight = textView.measuredHeight
            val layoutParams = textView.layoutParams
            val animator = ValueAnimator.ofInt(textView.height, destHeight)
            // Zero duration jumps straight to the measured height while reusing the listener
            // below.
            animator.duration = 0
            animator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                layoutParams.height = height
                textView.requestLayout()
            }
            animator.start()
        }

        fun animateToHeightWithMaxLines(textView: TextView, maxLines: Int) {
            val screenWidth = ResourceUtils2.getResources().displayMetrics.widthPixels
            // The line cap is set before measuring, so the target is the height of at most
            // maxLines lines; with maxLines 3, a ten-line text collapses to three lines' height.
            textView.maxLines = maxLines
            textView.measure(
                View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val destHeight = textView.measuredHeight
            val layoutParams = textView.layoutParams
            val animator = ValueAnimator.ofInt(textView.height, destHeight)
            animator.duration = 0
            animator.addUpdateListener { animation ->
                val height = animation.animatedValue as Int
                layoutParams.height = height
                textView.requestLayout()
            }
            animator.start()
        }
    }
}
