/*
 * Adapter item binding one DishModel into a DishHeaderViewHolder and forwarding the availability
 * switch, item click, remove click and hide click to a DishActionListener, always with this item's
 * dish. The status area shows one of three states, hidden, run out or on sale, chosen from the
 * dish's active and availability flags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.menu.DishModel;

public class MenuDishItem extends AdapterItem<DishHeaderViewHolder> {
    public DishModel dish;
    public DishActionListener listener;

    public MenuDishItem(DishModel dish, DishActionListener listener) {
        this.dish = dish;
        this.listener = listener;
    }

    private void onAvailabilityToggled(CompoundButton buttonView,
                                       boolean isChecked) {
        listener.onDishAvailabilityToggled(dish, isChecked);
    }

    private void onItemClick(View v) {
        listener.onDishItemClick(dish);
    }

    private void onRemoveClick(View v) {
        listener.onDishRemoveClick(dish);
    }

    private void onHideClick(View v) {
        listener.onDishHideClick(dish);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the row's root layout attributes are not applied at this
        // point.
        return new DishHeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_tool_dish_header, null));
    }

    @Override
    public void bindViewHolder(DishHeaderViewHolder holder) {
        ImageLoader.loadRoundedImage(dish.getImage(), holder.imgDish);
        holder.tvName.setText(dish.getName());
        // Price text is the formatted number, a space, then the currency string from resources.
        holder.tvPrice.setText(String.format("%s %s", CurrencyFormatter.formatNumber(dish.getPrice()), holder.itemView.getResources().getString(R.string.general_currency)));
        holder.tvDescription.setText(dish.getDescription());
        // A dish whose customs list is null or empty shows noOptionsView and hides optionsView;
        // any custom entry reverses that.
        boolean isHasOption = dish.getCustoms() == null || 0 == dish
                .getCustoms().size();
        holder.noOptionsView.setVisibility(isHasOption ? View.VISIBLE : View.GONE);
        holder.optionsView.setVisibility(isHasOption ? View.GONE : View.VISIBLE);
        // The listener is removed before setChecked so restoring the switch state while binding
        // does not report a toggle to the listener.
        holder.switchAvailable.setOnCheckedChangeListener(null);
        holder.switchAvailable.setChecked(dish.isAvailableForSale());
        holder.switchAvailable.setOnCheckedChangeListener((buttonView, isChecked) -> onAvailabilityToggled(buttonView, isChecked));
        holder.itemButton.setOnClickListener(v -> onItemClick(v));
        holder.removeButton.setOnClickListener(v -> onRemoveClick(v));
        // The active flag is checked first: a dish that is not active shows the hidden status in
        // gray even when it is available for sale; only active dishes reach the run-out or on-sale
        // branches.
        if (!dish.isActive()) {
            holder.hiddenStatusView.setVisibility(View.VISIBLE);
            holder.hiddenStatusView.setOnClickListener(v -> onHideClick(v));
            holder.activeStatusView.setVisibility(View.GONE);
            holder.tvHiddenStatus.setText(ResourceUtils2.getString(R.string.dialog_menuTool_dish_status_hide));
            holder.tvName.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
            holder.tvPrice.setTextColor(ResourceUtils2.getColor(R.color.gray_9c));
        } else if (!dish.isAvailableForSale()) {
            holder.activeStatusView.setVisibility(View.VISIBLE);
            holder.hiddenStatusView.setVisibility(View.GONE);
            holder.tvStatus.setText(ResourceUtils2.getString(R.string.dialog_menuTool_dish_status_run_out));
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvName.setTextColor(ResourceUtils2.getColor(R.color.black_33));
            holder.tvPrice.setTextColor(ResourceUtils2.getColor(R.color.black_33));
        } else {
            holder.activeStatusView.setVisibility(View.VISIBLE);
            holder.hiddenStatusView.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);
            holder.tvName.setTextColor(ResourceUtils2.getColor(R.color.black_33));
            holder.tvPrice.setTextColor(ResourceUtils2.getColor(R.color.black_33));
        }
    }
}
