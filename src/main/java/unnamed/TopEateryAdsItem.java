/*
 * Inflates item_rating_app and, on each bind, wires its two buttons straight to the held callbacks
 * object. The item keeps no other state, so what the rate and close taps do is decided entirely by
 * that callbacks implementation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The row asking the merchant to rate the app: "rate" opens the rating dialog (onPrepared),
 * "close" drops the row (onRelease).
 */
public class TopEateryAdsItem extends AdapterItem<TopEateryAdsItem.ViewHolder> {
    public final LoadCallbacks callbacks;

    public TopEateryAdsItem(LoadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rating_app, null));
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        // Listeners are set again on every bind and replace those left from an earlier binding of
        // a recycled holder, so a reused row always reaches this item's callbacks.
        holder.rateButton.setOnClickListener(v -> callbacks.onPrepared());
        holder.closeButton.setOnClickListener(v -> callbacks.onRelease());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View rateButton;
        public final View closeButton;

        public ViewHolder(View view) {
            super(view);
            rateButton = view.findViewById(R.id.btn_rating_app_rate);
            closeButton = view.findViewById(R.id.btn_rating_app_close);
        }
    }
}
