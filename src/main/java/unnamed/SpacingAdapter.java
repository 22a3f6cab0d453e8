/*
 * Row that renders as empty space of a given size, with an optional background colour. A vertical
 * spacer spans the parent's width with a fixed height and equal side margins. A horizontal one
 * spans the parent's height with a fixed width.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class SpacingAdapter extends AdapterItem<SpacingViewHolder> {
    /**
     * Only one size is used per item: height when horizontal is false, width when it is true.
     */
    public int height, width;
    /**
     * A value of 0 means no background is set; this also covers fully transparent black, whose
     * ARGB value is 0.
     */
    public int color;
    public boolean horizontal;
    public int margin = 0;

    public SpacingAdapter(int height) {
        this.height = height;
    }

    public SpacingAdapter(int height, int color) {
        this.height = height;
        this.color = color;
    }

    public SpacingAdapter(int height, int color, int margin) {
        this.height = height;
        this.color = color;
        this.margin = margin;
    }

    /**
     * The only constructor that makes a horizontal spacer; margin stays 0 and height is unused.
     */
    public SpacingAdapter(int width, int color, boolean horizontal) {
        this.width = width;
        this.horizontal = true;
        this.color = color;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new SpacingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spacing_layout, null));
    }

    @Override
    public void bindViewHolder(SpacingViewHolder holder) {
        if (!horizontal) {
            // Sizes are raw pixels handed to LayoutParams. For example, height 16 and margin 8
            // give a full-width strip 16 pixels high, inset 8 on each side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            layoutParams.setMargins(margin, 0, margin, 0);
            holder.spaceView.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
            holder.spaceView.setLayoutParams(layoutParams);
        }
        // Skipped for 0, so the view keeps any background set on it earlier.
        if (color != 0) {
            holder.spaceView.setBackgroundColor(color);
        }
    }
}
