/*
 * Holds one dish name. createViewHolder inflates the row's binding with no parent, and
 * bindViewHolder writes the name into its text view through the binding that Holder keeps.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the dishes a promotion does not apply to: the dish's name.
 */
public final class PromotionUnsupportedItem extends AdapterItem<PromotionUnsupportedItem.Holder> {
    public final String name;

    public PromotionUnsupportedItem(String name) {
        this.name = name;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent and not attached; the list attaches the row.
        return new Holder(PromotionUnsupportedItemBinding.inflate(LayoutInflater.from(context), null, false));
    }

    @Override
    public void bindViewHolder(Holder holder) {
        holder.binding.tvUnsupported.setText(name);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final PromotionUnsupportedItemBinding binding;

        public Holder(PromotionUnsupportedItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
