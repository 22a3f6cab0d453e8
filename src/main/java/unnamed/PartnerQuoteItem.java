/*
 * A list row that shows up to two labels, partner and considerate, whose visibility is set from
 * the two flags given to the constructor. createViewHolder inflates the row with view binding and
 * wraps it in ViewHolder, and bindViewHolder reads the labels from that binding and applies the
 * flags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.TextViewEx;

public final class PartnerQuoteItem extends AdapterItem<PartnerQuoteItem.ViewHolder> {
    public final boolean isConsiderate;
    public final boolean isPartner;

    public PartnerQuoteItem(boolean isPartner, boolean isConsiderate) {
        this.isPartner = isPartner;
        this.isConsiderate = isConsiderate;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and not attached; the RecyclerView attaches the root view
        // itself.
        ItemQuotePartnerBinding binding = ItemQuotePartnerBinding.inflate(inflater, null, false);
        return new ViewHolder(binding);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder) {
        // A null holder is ignored, so binding does nothing.
        if (viewHolder != null) {
            ItemQuotePartnerBinding binding = viewHolder.getBinding();
            TextViewEx partnerView = binding.partnerText;
            // Visibility is set on every bind, so a reused holder takes the state of the item
            // bound to it.
            ViewUtils.setVisible(partnerView, this.isPartner, false);
            TextViewEx considerateView = binding.considerateText;
            ViewUtils.setVisible(considerateView, this.isConsiderate, false);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so bindViewHolder can reach the labels without looking up views by id.
         */
        public final ItemQuotePartnerBinding binding;

        public ViewHolder(ItemQuotePartnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemQuotePartnerBinding getBinding() {
            return this.binding;
        }
    }
}
