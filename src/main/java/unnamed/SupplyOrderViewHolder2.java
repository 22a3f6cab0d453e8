/*
 * Holds the code, status and creation-time text views of a supply order row, looked up once in the
 * constructor for use when binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class SupplyOrderViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * These fields are public and not final. Each is null if the row layout lacks its id.
     */
    public TextView supplyOrderCode;
    public TextView supplyOrderStatus;
    public TextView supplyOrderCreatedAt;

    public SupplyOrderViewHolder2(View view) {
        super(view);
        supplyOrderCode = view.findViewById(R.id.tv_supply_order_code);
        supplyOrderStatus = view.findViewById(R.id.tv_supply_order_status);
        supplyOrderCreatedAt = view.findViewById(R.id.tv_supply_order_create_at);
    }
}
