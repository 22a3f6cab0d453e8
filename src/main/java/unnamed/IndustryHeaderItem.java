/*
 * Shows a fixed title in a one-row header. ItemAdapter gets the holder from createViewHolder and
 * calls bindViewHolder, which writes the title into tvIndustryHeader on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The title above the stock tab's industries.
 */
public final class IndustryHeaderItem extends AdapterItem<SimpleViewHolder> {
    public final String title;

    public IndustryHeaderItem(String title) {
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout's own layout_width and layout_height attributes
        // are not applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_industry_header, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.tvIndustryHeader)).setText(title);
    }
}
