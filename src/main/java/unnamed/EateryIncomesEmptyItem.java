/*
 * Adapter item for an empty incomes row: it inflates a binding into a new view holder and writes
 * nothing to it when bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import kotlin.jvm.internal.Intrinsics;

public final class EateryIncomesEmptyItem extends AdapterItem<EateryIncomesEmptyViewHolder> {
	@Override
	public EateryIncomesEmptyViewHolder createViewHolder(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
		// Inflated with a null parent and attachToParent false, so the root is not added to any
		// view group here.
		ItemEateryIncomesEmptyBinding binding = ItemEateryIncomesEmptyBinding.inflate(inflater, null, false);
		Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemEateryIncomesEmptyBinding::inflate)");
		return new EateryIncomesEmptyViewHolder(binding);
	}

	@Override
	public void bindViewHolder(EateryIncomesEmptyViewHolder viewHolder) {
		// The null check is the only step. No data is written to the holder.
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
	}

}
