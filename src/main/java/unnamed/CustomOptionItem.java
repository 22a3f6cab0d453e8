/*
 * Shows one option of a custom as a list row and sends its two inputs to a CustomOptionListener.
 * The sale switch reports its new checked state. A tap on the row reports either a click or a
 * removal, depending on whether the option is active. The Holder looks up its three views once per
 * inflated row, and each bind rewires them to this item's option.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.CustomModel;
import lozi.loship_merchant.models.menu.CustomOptionModel;

/**
 * An option row under its custom (for example "Large, +10,000"): whether it is sold; a tap opens
 * it, or the notice of a hidden option.
 */
public class CustomOptionItem extends AdapterItem<CustomOptionItem.Holder> {
    /**
     * The custom goes back with every listener call, so the receiver knows which custom the option
     * belongs to.
     */
    public final CustomModel custom;
    public final CustomOptionModel option;
    public final CustomOptionListener listener;

    public CustomOptionItem(CustomModel custom, CustomOptionModel option, CustomOptionListener listener) {
        this.custom = custom;
        this.option = option;
        this.listener = listener;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPrice;
        final CompoundButton switchAvailable;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_option_value);
            tvPrice = itemView.findViewById(R.id.tv_option_price);
            switchAvailable = itemView.findViewById(R.id.switch_option_available);
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so this call does not apply the layout params of the XML
        // root.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_custom_option, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.tvName.setText(option.getValue());
        // Uses the format "+%s %s": a plus sign, the price as CurrencyFormatter writes it, a
        // space, then the currency text.
        holder.tvPrice.setText(String.format("+%s %s", CurrencyFormatter.formatNumber(option.getPrice()),
                holder.itemView.getResources().getString(R.string.general_currency)));
        // The old listener is removed before setChecked, so restoring the switch state on a
        // recycled row does not fire onOptionChanged.
        holder.switchAvailable.setOnCheckedChangeListener(null);
        holder.switchAvailable.setChecked(option.isAvailableForSale());
        holder.switchAvailable.setOnCheckedChangeListener((button, checked) -> listener.onOptionChanged(custom, option, checked));
        // An active option opens through onOptionClick; an inactive one goes to onOptionRemoved
        // instead.
        holder.itemView.setOnClickListener(v -> {
            if (option.isActive()) {
                listener.onOptionClick(custom, option);
            } else {
                listener.onOptionRemoved(custom, option);
            }
        });
    }
}
