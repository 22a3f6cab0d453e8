package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The action row of a return request (item_return_order_action): the button that starts taking
 * its goods back.
 */
public class ReturnActionViewHolder extends RecyclerView.ViewHolder {
    private final Button actionButton;

    public ReturnActionViewHolder(View itemView) {
        super(itemView);
        actionButton = itemView.findViewById(R.id.btnReturnAction);
    }

    public Button getActionButton() {
        return actionButton;
    }
}
