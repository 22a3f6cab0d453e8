/*
 * List item that shows the static empty-inventory layout. It holds no data, so binding does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class EmptyInventoryAdapter extends AdapterItem<SimpleViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // The layout is inflated without a parent, so its root's layout parameters are not
        // resolved against the list.
        View view =
                LayoutInflater.from(context)
                        .inflate(R.layout.inventory_industry_emty_layout, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder simpleViewHolder) {

    }
}
