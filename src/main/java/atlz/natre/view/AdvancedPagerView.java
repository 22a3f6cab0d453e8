/*
 * A ViewPager whose swiping can be switched off at runtime. While scrollingEnabled is false, both
 * touch hooks return false without reaching the pager, so it neither intercepts nor consumes drags
 * and they stay with the child views.
 */
package atlz.natre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AdvancedPagerView extends ViewPager {
    public boolean scrollingEnabled = true;

    public AdvancedPagerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        scrollingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return scrollingEnabled ? super.onInterceptTouchEvent(motionEvent) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return scrollingEnabled ? super.onTouchEvent(motionEvent) : false;
    }

    public void setScrollingEnable(boolean enabled) {
        this.scrollingEnabled = enabled;
    }
}
