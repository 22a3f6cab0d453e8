/*
 * Binds a checkbox row whose state comes from the item and whose changes go to onChecked. A tap
 * does not change the item's checked field, so a rebind shows the state the item was built with,
 * not the last tap.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_merchant.R;

/**
 * The filter row above the return requests: "processing only", checked as the list was loaded;
 * a tap reports the new state.
 */
public final class FilterCheckItem extends AdapterItem<SimpleViewHolder> {
    public final boolean checked;
    public final Function1<Boolean, Unit> onChecked;

    public FilterCheckItem(boolean checked, Function1<Boolean, Unit> onChecked) {
        this.checked = checked;
        this.onChecked = onChecked;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter_check, null);
        return new SimpleViewHolder(view);
    }

    @Override
    public void bindViewHolder(SimpleViewHolder holder) {
        CheckBox box = holder.itemView.findViewById(R.id.cbFilter);
        // The listener is removed before setChecked, so restoring the bound state on a recycled
        // box does not report a change nobody tapped.
        box.setOnCheckedChangeListener(null);
        box.setChecked(checked);
        box.setOnCheckedChangeListener((button, isChecked) -> onChecked.invoke(isChecked));
    }
}
