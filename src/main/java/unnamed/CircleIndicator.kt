package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Dots under a wrap-around pager, one a real page: the dot of the page shown is selected. Page 0
 * and the last page are copies, so pager page p stands for dot p - 1 (page 0 for the last dot).
 */
class CircleIndicator(
    private val context: Context,
    private val container: ViewGroup,
    private val viewPager: ViewPager2,
    private val dotDrawable: Int
) {
    private var pageCount = 0

    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun create() {
        container.removeAllViews()
        val margin = CurrencyFormatter.dpToPx(3)
        repeat(pageCount) {
            val dot = ImageView(context)
            dot.setImageResource(dotDrawable)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, margin, 0)
            container.addView(dot, params)
        }
        select(viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
    }

    private fun select(page: Int) {
        if (pageCount == 0) return
        val dot = ((page - 1) % pageCount + pageCount) % pageCount
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = i == dot
        }
    }
}
