/*
 * A ParallaxScrollView subclass that runs initView right after the parent constructor and passes
 * every over-scroll request, with all nine arguments unchanged, to the parent's overScrollBy and
 * returns its result.
 */
package atlz.natre;

import android.content.Context;
import android.util.AttributeSet;

import com.nirhart.parallaxscroll.views.ParallaxScrollView;

public class AdvancedScrollView extends ParallaxScrollView {
    
    public AdvancedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public final void initView() {
    }
    
    public void setOverScrollByCallback(OverScrollListener callback) {
    }
    
    @Override
    public boolean overScrollBy(
            int deltaX,
            int deltaY,
            int scrollX,
            int scrollY,
            int scrollRangeX,
            int scrollRangeY,
            int maxOverScrollX,
            int maxOverScrollY,
            boolean isTouchEvent) {
        // As View.overScrollBy defines it, the result is true when the new position had to be
        // clamped to the over-scroll range.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
    
    public interface OverScrollListener {
    }
}
