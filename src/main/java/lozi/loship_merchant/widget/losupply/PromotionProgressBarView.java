package lozi.loship_merchant.widget.losupply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar of how much of a promotion's usage is taken, in percent (0 to 100).
 */
public class PromotionProgressBarView extends ProgressBar {

    public PromotionProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void updateProgress(int percent) {
        setProgress(Math.max(0, Math.min(100, percent)));
    }
}
