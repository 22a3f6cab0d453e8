package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The ads list's empty state, shown when the eatery has neither ads nor free-ship packages: a
 * line saying so and a button that hands its tap to the listener.
 */
public final class CountdownAdapterItem extends AdapterItem<CountdownAdapterItem.Holder> {
    public final Integer eateryId;
    public final RetryListener listener;

    public CountdownAdapterItem(Integer eateryId, RetryListener listener) {
        this.eateryId = eateryId;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ads_empty_packages, null));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.button.setOnClickListener(view -> listener.onRetry());
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final Button button;

        public Holder(View view) {
            super(view);
            button = view.findViewById(R.id.btn_buy_free_ship);
        }
    }
}
