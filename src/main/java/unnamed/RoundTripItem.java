/*
 * Binds a toggle to the checked field and reports every user change to the listener through
 * onVatToggled. It also stores each change, so a rebind shows the latest state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The switch that sends the order to another recipient; each change goes to the listener.
 */
public final class RoundTripItem extends AdapterItem<RecyclerView.ViewHolder> {
    public boolean checked;
    public final RoundTripListener listener;

    public RoundTripItem(boolean checked, RoundTripListener listener) {
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relative_order_toggle, null);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        ToggleButton toggle = holder.itemView.findViewById(R.id.toggle);
        // The old listener is removed before setChecked; otherwise restoring the state would
        // report it to the listener of the item last bound to this recycled row.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked);
        toggle.setOnCheckedChangeListener((button, isChecked) -> {
            checked = isChecked;
            listener.onVatToggled(isChecked);
        });
    }
}
