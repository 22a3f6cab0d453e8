/*
 * Holds the views of one dish custom-option row, looked up once by id in the constructor. Binding
 * code can then set the name, type, description, active switch, visible and hidden status, and the
 * create, edit and tip controls without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public class DishCustomOptionViewHolder extends RecyclerView.ViewHolder {
    public final TextViewEx nameText;
    public final TextViewEx customTypeText;
    public final TextViewEx descriptionText;
    public final View createOptionButton;
    public final View editButton;
    public final View manageTipLayout;
    public final SwitchCompat activeSwitch;
    /**
     * statusLayout and hiddenStatusLayout are separate containers, so visibility can be switched
     * between them without rebuilding the row.
     */
    public final LinearLayout statusLayout;
    public final LinearLayout hiddenStatusLayout;
    public final TextViewEx hiddenText;
    public final TextViewEx statusText;

    /**
     * Every lookup happens here. An id missing from the inflated layout leaves its field null, and
     * because the fields are final it stays null for the holder's whole life.
     */
    public DishCustomOptionViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_name);
        customTypeText = itemView.findViewById(R.id.tv_dish_custom_type);
        descriptionText = itemView.findViewById(R.id.tv_description);
        createOptionButton = itemView.findViewById(R.id.btn_create_dish_custom_option);
        editButton = itemView.findViewById(R.id.btn_edit_dish_custom);
        manageTipLayout = itemView.findViewById(R.id.rll_manage_dish_custom_option_tip);
        activeSwitch = itemView.findViewById(R.id.tgb_active);
        statusLayout = itemView.findViewById(R.id.lnl_status);
        hiddenStatusLayout = itemView.findViewById(R.id.lnl_status_hidden);
        hiddenText = itemView.findViewById(R.id.tv_hidden);
        statusText = itemView.findViewById(R.id.tv_status);
    }
}
