/*
 * Supplies one row for a dish's custom. It shows the name, whether the custom is single or multi
 * choice, and a hidden label when the custom is inactive. A switch reports whether the custom is
 * sold. The add button and a tap on the row go to the listener, and the row tap is routed by
 * whether the custom is active.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.ship.model.defination.SelectionType;
import lozi.loship_merchant.models.menu.CustomModel;

/**
 * A custom row of a dish (for example "Size"): its name and choice type, whether it is sold, and
 * a button that adds an option to it. Taps go to the listener with this custom.
 */
public class CustomItem extends AdapterItem<CustomItem.Holder> {
    public final CustomModel custom;
    public final CustomItemListener listener;

    public CustomItem(CustomModel custom, CustomItemListener listener) {
        this.custom = custom;
        this.listener = listener;
    }

    /**
     * The holder finds its views once. bindViewHolder resets every one of them on each bind, so a
     * recycled holder keeps nothing from its last custom.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvType;
        final TextView tvHidden;
        final CompoundButton switchAvailable;
        final View btnAddOption;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_custom_name);
            tvType = itemView.findViewById(R.id.tv_custom_type);
            tvHidden = itemView.findViewById(R.id.tv_custom_hidden);
            switchAvailable = itemView.findViewById(R.id.switch_custom_available);
            btnAddOption = itemView.findViewById(R.id.btn_add_custom_option);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_custom, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.tvName.setText(custom.getName());
        // Any selection type other than MULTI_CHOICE, including null, shows the single-choice
        // label.
        holder.tvType.setText(custom.getSelectionType() == SelectionType.MULTI_CHOICE
                ? R.string.fragment_menuTool_customOption_multiChoice : R.string.fragment_menuTool_customOption_singleChoice);
        // The hidden label shows only when getActive is false.
        holder.tvHidden.setVisibility(custom.getActive() ? View.GONE : View.VISIBLE);
        // The old listener is removed before setChecked. Otherwise a recycled holder would report
        // the new custom's stored state to the previous row's listener, as if the merchant had
        // toggled it.
        holder.switchAvailable.setOnCheckedChangeListener(null);
        holder.switchAvailable.setChecked(custom.isAvailableForSale());
        // The new listener is set only after the state is loaded, so it fires only on the
        // merchant's own switch changes.
        holder.switchAvailable.setOnCheckedChangeListener((button, checked) -> listener.onCustomStatusChanged(custom, checked));
        // The add-option button calls onCustomRemovedFromList with this custom.
        holder.btnAddOption.setOnClickListener(v -> listener.onCustomRemovedFromList(custom));
        // An active custom sends the tap to onCustomOptionRemovedFromCustom. An inactive one opens
        // the hidden-custom editor instead.
        holder.itemView.setOnClickListener(v -> {
            if (custom.getActive()) {
                listener.onCustomOptionRemovedFromCustom(custom);
            } else {
                listener.showEditHiddenCustom(custom);
            }
        });
    }
}
