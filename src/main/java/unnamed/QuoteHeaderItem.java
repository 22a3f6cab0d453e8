/*
 * Adapter item for one header string. createViewHolder inflates a binding whose root is a TextView
 * and wraps it in a QuoteHeaderViewHolder, and bindViewHolder writes the name into that root and
 * sets its visibility.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class QuoteHeaderItem extends AdapterItem<QuoteHeaderItem.QuoteHeaderViewHolder> {
	public final String headerName;

	public QuoteHeaderItem(String headerName) {
		// Rejects null, so headerName is never null when binding.
		Intrinsics.checkNotNullParameter(headerName, "headerName");
		this.headerName = headerName;
	}

	public static final class QuoteHeaderViewHolder extends RecyclerView.ViewHolder {
		public final ItemQuoteHeaderDishBinding binding;

		public QuoteHeaderViewHolder(ItemQuoteHeaderDishBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public final ItemQuoteHeaderDishBinding getBinding() {
			return binding;
		}
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
		ItemQuoteHeaderDishBinding binding = ItemQuoteHeaderDishBinding.inflate(inflater, null, false);
		Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemQuoteHeaderDishBinding::inflate)");
		return new QuoteHeaderViewHolder(binding);
	}

	@Override
	public void bindViewHolder(QuoteHeaderViewHolder viewHolder) {
		ItemQuoteHeaderDishBinding binding;
		// A null holder or binding makes the bind do nothing.
		if (viewHolder == null)
		{
			binding = null;
		}
		else
		{
			binding = viewHolder.getBinding();
		}
		if (binding != null)
		{
			TextView root = binding.getRoot();
			if (root != null)
			{
				// The text is written even when it is blank; only the visibility depends on it.
				root.setText(headerName);
				// Hidden when the header name is blank
				ViewUtils.setVisible(root, !StringUtils.isBlank(headerName), false, 2, null);
			}
		}
	}
}
