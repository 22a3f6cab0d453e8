/*
 * Holds a recycler row's buy-ads button, looked up once in the constructor so binding code can
 * reach it without another view lookup.
 */
package unnamed;

import lozi.loship_merchant.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.internal.Intrinsics;

public final class AdsBuyButtonViewHolder extends RecyclerView.ViewHolder {
    public final TextView buyAdsButton;

    public final TextView getBuyAdsButton() {
        return this.buyAdsButton;
    }

    public AdsBuyButtonViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The view is cast to TextViewEx but stored as a plain TextView. A missing id gives null,
        // which the next check rejects with an exception.
        TextViewEx button = (TextViewEx)itemView.findViewById(R.id.btnBuyAds);
        Intrinsics.checkNotNullExpressionValue(button, "itemView.btn_buy_ads");
        this.buyAdsButton = button;
    }
}
