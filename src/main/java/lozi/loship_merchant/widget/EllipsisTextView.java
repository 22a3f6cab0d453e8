/*
 * A TextViewEx that, after each layout pass, works out whether its text was cut with an ellipsis
 * and reports the result to an optional listener.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

public class EllipsisTextView extends TextViewEx {

    public EllipsisListener ellipsisListener;

    public boolean ellipsized;

    public EllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // The flag is reset first, so a layout with no Layout object or with no lines reports
        // false.
        ellipsized = false;
        Layout layout = getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last line's ellipsis count is checked, and the listener is then called
                // on every layout, whether or not the value changed.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    ellipsized = true;
                }
            }
        }
        if (ellipsisListener != null) {
            ellipsisListener.onEllipsisChanged(ellipsized);
        }
    }

    public void setEllipsisListener(EllipsisListener ellipsisListener) {
        this.ellipsisListener = ellipsisListener;
    }

    public interface EllipsisListener {
        void onEllipsisChanged(boolean ellipsized);
    }
}
