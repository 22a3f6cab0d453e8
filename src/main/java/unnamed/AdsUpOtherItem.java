/*
 * Builds one list row that inflates item_ads_up_other into a ButtonViewHolder; binding puts the
 * history_up text on the holder's text view and sends its taps to the callback given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AdsUpOtherItem extends AdapterItem<ButtonViewHolder> {
    public final Function0<Unit> onClickListener;

    public AdsUpOtherItem(Function0<Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // With a null parent, the layout_ attributes on the layout's root are not applied when it
        // is inflated.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ads_up_other, null);
        return new ButtonViewHolder(view);
    }

    @Override
    public void bindViewHolder(ButtonViewHolder buttonViewHolder) {
        TextView textView;
        // A null holder, or a holder without a text view, is skipped and nothing is bound.
        if (buttonViewHolder != null && (textView = buttonViewHolder.textView) != null) {
            // The listener is set again on every bind, so a recycled holder calls this item's
            // callback.
            textView.setOnClickListener((view) -> onClickListener.invoke());
            textView.setText(R.string.history_up);
        }
    }
}
