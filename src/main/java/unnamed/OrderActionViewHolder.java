package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Holder of an order's "ready to pick up" row: the button, and the progress shown in its place
 * while the request runs.
 */
public final class OrderActionViewHolder extends RecyclerView.ViewHolder {
    public final View actionView;
    public final View progressView;

    public OrderActionViewHolder(View itemView) {
        super(itemView);
        actionView = itemView.findViewById(R.id.btn_order_action);
        progressView = itemView.findViewById(R.id.pb_order_action);
    }
}
