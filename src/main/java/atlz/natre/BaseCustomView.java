/*
 * A RelativeLayout base whose constructor, once the parent setup has run, reads the scaled touch
 * slop for its context from ViewConfiguration.
 */
package atlz.natre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class BaseCustomView extends RelativeLayout {
    
    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }
    
    public final void initTouchSlop() {
        // getContext is only usable after super(context, attrs) has run, which is why this is
        // called from the constructor after it.
        ViewConfiguration config = ViewConfiguration.get(getContext());
        config.getScaledTouchSlop();
    }
}
