package lozi.loship_merchant.widget.iconbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A tappable box of the orders tab (promotion centre, buy ads, buy free-ship): its icon and
 * label are its children in the layout.
 */
public class IconBoxWidget extends LinearLayout {
    public IconBoxWidget(Context context) {
        super(context);
    }

    public IconBoxWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
