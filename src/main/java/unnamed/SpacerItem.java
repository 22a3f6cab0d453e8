/*
 * A list item that only adds blank vertical space, 56 dp by default, by setting the height of its
 * holder's spaceView on bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class SpacerItem extends RecyclerItemBinder<SpacingViewHolder> {
    public int heightPx;

    public SpacerItem() {
        // Converted to pixels once here, so heightPx holds pixels, not dp.
        this.heightPx = CurrencyFormatter.dpToPx(56);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent; the height comes from the layout params set in bindViewHolder.
        return new SpacingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spacing_layout, null));
    }

    @Override
    public void bindViewHolder(SpacingViewHolder holder) {
        // heightPx is read at bind time, so a change applies on the next
        // bind.
        holder.spaceView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.heightPx));
    }
}
