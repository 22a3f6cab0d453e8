/*
 * Base for action-bar widgets: the constructor asks the subclass for its content view and adds it
 * as the only child.
 */
package lozi.loship_merchant.utils.lozi.ares.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

abstract public class BaseActionBarView extends FrameLayout {

    public BaseActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This abstract call runs inside the superclass constructor, so the subclass's own fields
        // are not yet set when createContentView runs.
        View view = createContentView(context);
        addView(view);
    }

    public abstract View createContentView(Context context);
}
