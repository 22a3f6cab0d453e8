/*
 * A header row with two texts. createViewHolder inflates item_ads_position_header, and its Holder
 * finds the title and description views once. bindViewHolder then writes this item's strings into
 * them, replacing whatever a recycled holder showed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Header row of one ads position in a preview: the position's title and what it shows.
 */
public final class AdsPositionHeaderItem extends AdapterItem<AdsPositionHeaderItem.Holder> {
    public final String title;
    public final String description;

    public AdsPositionHeaderItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout root's own size attributes are not applied.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ads_position_header, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.titleView.setText(title);
        // A null string is allowed here: TextView.setText shows it as empty text.
        holder.descriptionView.setText(description);
    }

    /** The row's two texts. */
    public static final class Holder extends RecyclerView.ViewHolder {
        /**
         * Package-private, read only by the enclosing item's bindViewHolder.
         */
        final TextView titleView;
        final TextView descriptionView;

        Holder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
        }
    }
}
