/*
 * Adapter row with a fixed empty-promotion layout. It is created through view binding, and binding
 * changes nothing because the item carries no data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 功能： 创建空的促销模板
 */
public final class EmptyPromotionItem extends AdapterItem<EmptyPromotionViewHolder> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
        // With a null parent and attach set to false, RecyclerView attaches the row later.
        ItemEmptyPromotionLayoutBinding binding = ItemEmptyPromotionLayoutBinding.inflate(inflater, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemEmptyPromotionLayoutBinding::inflate)");
        return new EmptyPromotionViewHolder(binding);
    }

    /**
     * No per-row data exists, so a reused holder keeps its inflated content unchanged.
     */
    @Override
    public void bindViewHolder(EmptyPromotionViewHolder viewHolder) {

    }
}
