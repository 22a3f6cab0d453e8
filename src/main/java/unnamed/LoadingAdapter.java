/*
 * List item for a loading row: it inflates the loading layout without a parent, and binding does
 * nothing because the row carries no data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class LoadingAdapter extends AdapterItem<SimpleViewHolder2> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new SimpleViewHolder2(LayoutInflater.from(context).inflate(R.layout.item_loading_layout, null));
    }

    @Override
    public void bindViewHolder(SimpleViewHolder2 viewHolder) {}
}
