/*
 * Holds the views of one "buy many" row, looked up once when the row is inflated, plus the adapter
 * its horizontal list uses. The getters only hand these back, and the adapter is whatever
 * setItemAdapter last stored.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The "buy many" row of the LoSupply tab (BuyManyAdapter): its title, see-all link, list and the
 * list's adapter.
 */
public final class BuyManyHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    private final TextView titleView;
    private final View actionView;
    /**
     * Null until setItemAdapter is called, so getItemAdapter returns null on a fresh holder.
     */
    private ItemAdapter<Object> itemAdapter;

    public BuyManyHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.horizontal_list);
        titleView = view.findViewById(R.id.buy_many_title);
        actionView = view.findViewById(R.id.buy_many_see_all);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public View getActionView() {
        return actionView;
    }

    public ItemAdapter<Object> getItemAdapter() {
        return itemAdapter;
    }

    public void setItemAdapter(ItemAdapter<Object> itemAdapter) {
        this.itemAdapter = itemAdapter;
    }
}
