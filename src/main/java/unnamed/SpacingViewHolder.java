package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Holds the one view of a spacer row (item_spacing_layout), which SpacingAdapter sizes and colours.
 */
public class SpacingViewHolder extends RecyclerView.ViewHolder {
    public final View spaceView;

    public SpacingViewHolder(View itemView) {
        super(itemView);
        spaceView = itemView.findViewById(R.id.spaceView);
    }
}
