/*
 * A list item showing a free-shipping promotion line with a number in it. createViewHolder
 * inflates the promotion layout into PromotionViewHolder, which keeps the binding. bindViewHolder
 * fills the promotion text view from a string resource, inserting the result of formatPercent.
 * formatPercent divides the stored integer by 1000 and rounds it to a whole number, with one
 * special case for small positive values.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import lozi.loship_merchant.R;
import kotlin.jvm.internal.Intrinsics;

public final class FreeShipPromotionItem
        extends AdapterItem<FreeShipPromotionItem.PromotionViewHolder> {

    /**
     * This is a scaled integer that formatPercent divides by 1000. For example, 12000 displays as
     * "12" and 2500 as "3", because 2.5 is rounded half up.
     */
    public final int percent;

    public FreeShipPromotionItem(int percent) {
        this.percent = percent;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        ItemQuoteFreeShipPromotionBinding binding = ItemQuoteFreeShipPromotionBinding.inflate(from,
                null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteFreeShipPromotionBinding::inflate)");
        return new PromotionViewHolder(binding);
    }

    @Override
    public void bindViewHolder(PromotionViewHolder viewHolder) {
        TextView textView;
        // A null holder leaves textView null, so the bind does nothing instead of throwing.
        if (viewHolder == null) {
            textView =
                    null;
        } else {
            ItemQuoteFreeShipPromotionBinding binding =
                    viewHolder.getBinding();
            textView = binding.tvPromotion;
        }

        if (textView != null) {
            textView.setText(ResourceUtils2.getString(R.string.free_ship_promotion,
                            this.formatPercent()));
        }

    }

    public final String formatPercent() {
        int percent = this.percent;
        // Values from 1 to 499, which would otherwise round to "0", are shown as the minimum "0.1"
        boolean zero = 1 <= percent && percent < 500;
        if (zero) {
            return "0.1";
        } else {
            // Zero, negatives and values from 500 upward go through this path. For example, 500
            // becomes 0.5 and prints "1", and 0 prints "0".
            String s = "%.0f";
            Object[] objArray = new Object[1];
            objArray[0] = percent / 1000.0;
            String formatted = String.format(s, Arrays.copyOf(objArray, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(this, *args)");
            return formatted;
        }
    }

    /**
     * The holder keeps the generated binding, so bindViewHolder can reach tvPromotion directly
     * without looking views up.
     */
    public static final class PromotionViewHolder
            extends RecyclerView.ViewHolder {
        public final ItemQuoteFreeShipPromotionBinding binding;

        public final ItemQuoteFreeShipPromotionBinding getBinding() {
            return this.binding;
        }

        public PromotionViewHolder(ItemQuoteFreeShipPromotionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
