/*
 * Looks up, once per row, every view the dish detail header binds, and keeps them as public final
 * fields that the adapter fills directly. It has no behaviour of its own; whoever binds it decides
 * what is visible and what each view shows.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The dish at the top of the dish detail: photo, name, price, description, whether it has
 * options, its sale switch and status, and its open and edit buttons.
 */
public class DishHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imgDish;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvDescription;
    public final View noOptionsView;
    public final View optionsView;
    /**
     * Typed as CompoundButton, so the layout may use any switch or checkbox widget there.
     */
    public final CompoundButton switchAvailable;
    public final View itemButton;
    /**
     * Holds the view with id btn_dish_edit.
     */
    public final View removeButton;
    /**
     * The hidden and active statuses each have a container and a text view, so a binder can toggle
     * the container and set the text separately.
     */
    public final View hiddenStatusView;
    public final View activeStatusView;
    public final TextView tvHiddenStatus;
    public final TextView tvStatus;

    /**
     * A missing id leaves its field null; no check is made.
     */
    public DishHeaderViewHolder(View itemView) {
        super(itemView);
        imgDish = itemView.findViewById(R.id.img_dish);
        tvName = itemView.findViewById(R.id.tv_dish_name);
        tvPrice = itemView.findViewById(R.id.tv_dish_price);
        tvDescription = itemView.findViewById(R.id.tv_dish_description);
        noOptionsView = itemView.findViewById(R.id.tv_no_options);
        optionsView = itemView.findViewById(R.id.tv_options);
        switchAvailable = itemView.findViewById(R.id.switch_dish_available);
        itemButton = itemView.findViewById(R.id.btn_dish_open);
        removeButton = itemView.findViewById(R.id.btn_dish_edit);
        hiddenStatusView = itemView.findViewById(R.id.ll_hidden_status);
        activeStatusView = itemView.findViewById(R.id.ll_active_status);
        tvHiddenStatus = itemView.findViewById(R.id.tv_hidden_status);
        tvStatus = itemView.findViewById(R.id.tv_status);
    }
}
