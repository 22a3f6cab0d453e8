/*
 * A single adapter row. createViewHolder inflates item_merchant_info_row, and bindViewHolder puts
 * a fixed label and the eatery's name in it and wires the whole row to onClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

/**
 * The profile's eatery row (MerchantInfoFragment): its name; a tap opens the details form.
 */
public final class MerchantEateryItem extends AdapterItem<TextPairViewHolder> {
    public final EaterySojuModel eatery;
    public final Function0<Unit> onClick;

    public MerchantEateryItem(EaterySojuModel eatery, Function0<Unit> onClick) {
        this.eatery = eatery;
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        // Inflated with no parent, so the layout_* attributes on the layout's root are dropped.
        return new TextPairViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merchant_info_row, null));
    }

    @Override
    public void bindViewHolder(TextPairViewHolder holder) {
        holder.getPrimaryText().setText(R.string.merchant_info_eatery);
        // eatery must be non-null by bind time, or this call throws.
        holder.getSecondaryText().setText(eatery.getName());
        ViewUtils.setOnClick(holder.itemView, onClick);
    }
}
