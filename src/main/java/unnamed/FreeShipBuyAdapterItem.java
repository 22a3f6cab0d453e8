/*
 * List item that inflates the free-ship purchase row and routes taps on its buy button to the
 * RetryListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.Unit;

public final class FreeShipBuyAdapterItem extends AdapterItem<BuyFreeShipViewHolder> {
    
    public final RetryListener listener;
    
    public FreeShipBuyAdapterItem(Integer num, RetryListener listener) {
        this.listener = listener;
    }
    
    public final RetryListener getListener() {
        return this.listener;
    }
    
    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with a null parent, so the row gets no layout params from the RecyclerView at
        // this point.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_merchant_free_ship_buy, null);
        return new BuyFreeShipViewHolder(inflate);
    }
    
    @Override
    public void bindViewHolder(BuyFreeShipViewHolder holder) {
        // When the holder or its buy button is null, nothing is bound and taps do nothing.
        if (holder != null) {
            final TextView buyButton = holder.getBuyButton();
            if (buyButton != null) {
                // The click goes through setOnSafeClick with SAFE_CLICK_INTERVAL. The lambda
                // returns Unit.INSTANCE because the callback is a Kotlin function type.
                ViewUtils.setOnSafeClick(buyButton, ViewUtils.SAFE_CLICK_INTERVAL, () -> {
                    getListener().onRetry();
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
