package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import lozi.loship_merchant.R;

/**
 * A tab of TabLayoutEx: an icon over a label, with a count badge and a flag dot. The selected
 * tab shows its label (and, with filled icons, its icon) in the accent colour.
 */
public class TabItemView extends FrameLayout {
    private static final int SELECTED = Color.parseColor("#E53935");
    private static final int UNSELECTED = Color.parseColor("#9B9B9B");

    private final boolean iconFilled;
    private final ImageView icon;
    private final TextView label;
    private final TextView badge;
    private final View flag;

    public TabItemView(Context context, boolean iconFilled) {
        super(context);
        this.iconFilled = iconFilled;
        LayoutInflater.from(context).inflate(R.layout.widget_tab_item, this, true);
        icon = findViewById(R.id.tab_icon);
        label = findViewById(R.id.tab_label);
        badge = findViewById(R.id.tab_badge);
        flag = findViewById(R.id.tab_flag);
    }

    public void setContent(String text, int iconRes) {
        label.setText(text);
        icon.setImageResource(iconRes);
    }

    /** Shows the count on the badge; null or zero hides it. */
    public void setBadgeCount(Integer count) {
        boolean show = count != null && count > 0;
        badge.setVisibility(show ? View.VISIBLE : View.GONE);
        badge.setText(show ? NumberFormatUtils.formatBadgeCount(count) : "");
    }

    public void setFlagged(boolean flagged) {
        flag.setVisibility(flagged ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        int color = selected ? SELECTED : UNSELECTED;
        label.setTextColor(color);
        if (iconFilled) {
            icon.setColorFilter(color);
        }
    }
}
