/*
 * One print button row. The layout is inflated once, and each bind attaches the item's listener to
 * the btn_print view, so that listener receives the button as the clicked view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The "print receipt" row of an order; a tap hands the row's view to the listener.
 */
public final class PrintItem extends AdapterItem<PrintItem.ViewHolder> {
    public final View.OnClickListener listener;

    public PrintItem(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_print_layout, null));
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        // Set on every bind, so a recycled row takes the current item's listener.
        viewHolder.printButton.setOnClickListener(listener);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final View printButton;

        public ViewHolder(View itemView) {
            super(itemView);
            printButton = itemView.findViewById(R.id.btn_print);
        }
    }
}
