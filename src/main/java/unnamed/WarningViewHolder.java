/*
 * Holds a row's warning text and the two views tied to whether the shipper has confirmed with the
 * customer, each found by id once when the holder is made.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class WarningViewHolder extends RecyclerView.ViewHolder {
    public TextView warningText;
    public View notConfirmedView;
    public View confirmedView;

    public WarningViewHolder(View itemView) {
        super(itemView);

        warningText = itemView.findViewById(R.id.tv_mes_warning);
        itemView.findViewById(R.id.ll_containner);
        confirmedView = itemView.findViewById(R.id.viewIsShipperConfirmWithCustomer);
        notConfirmedView = itemView.findViewById(R.id.viewIsShipperNotConfirmWithCustomer);
    }

}
