package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * A one-line row of an order's detail on the orders tab (assigned time, first order, shipper
 * search).
 */
public class OrderTextRowHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public OrderTextRowHolder(View view) {
        super(view);
        text = view.findViewById(R.id.tv_order_row_text);
    }
}
