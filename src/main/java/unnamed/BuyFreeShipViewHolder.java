/*
 * Holds the buy button of one RecyclerView row, looked up once when the holder is built so binding
 * code can reach it without searching the view again.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;

public final class BuyFreeShipViewHolder extends RecyclerView.ViewHolder {

    public final TextView buyButton;

    public BuyFreeShipViewHolder(View view) {
        super(view);
        TextViewEx textViewEx = (TextViewEx) view.findViewById(R.id.btn_buy_freeShip);
        this.buyButton = textViewEx;
    }

    public final TextView getBuyButton() {
        return this.buyButton;
    }
}
