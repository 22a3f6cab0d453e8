package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose page can only be changed from code, and always without the scroll animation.
 */
public class ViewPagerEx extends ViewPager {
    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Page changes always jump without animation
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    /**
     * Forwards with smoothScroll false, so both overloads behave the same.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    // Swiping between pages is disabled
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Swiping is always off here (onInterceptTouchEvent), so there is nothing more to do. */
    public void disableSwipe() {
    }

    /** Drops the pages of the adapter set before, so a new adapter starts from none. */
    public void clearItems() {
        setAdapter(null);
    }
}
