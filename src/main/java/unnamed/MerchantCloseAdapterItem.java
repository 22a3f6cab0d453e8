/*
 * Adapter item for a row that shows a prompt to open or close the merchant, depending on opening.
 * createViewHolder inflates the row into a LoadingViewHolder. bindViewHolder resets the row to its
 * text state, picks the prompt string and attaches a ClickAction. On click, the ClickAction
 * switches the row to loading and runs the stored onClick.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class MerchantCloseAdapterItem extends AdapterItem<LoadingViewHolder> {
	public final boolean opening;

	@NonNull
	public final Function0<Unit> onClick;

	public MerchantCloseAdapterItem(boolean opening, @NonNull Function0<Unit> onClick) {
		Intrinsics.checkNotNullParameter(onClick, "onClick");
		this.opening = opening;
		this.onClick = onClick;
	}

	/**
	 * Static accessor that ClickAction uses to reach the callback of the item it was created for.
	 */
	public static final Function0 getOnClick(MerchantCloseAdapterItem item) {
		return item.onClick;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder createViewHolder(@NonNull Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// The row is inflated with a null parent, so the layout root's layout_ attributes are not
		// resolved against any container here.
		View view = LayoutInflater.from(context).inflate(R.layout.item_merchant_close, null);
		Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.layout.item_merchant_close, null)");
		return new LoadingViewHolder(view);
	}

	@Override
	public void bindViewHolder(@NonNull LoadingViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		// Bind always starts from the idle state: progress hidden, text visible. A holder left
		// showing the spinner by an earlier click is restored whenever it is rebound.
		ProgressBar progressBar = viewHolder.getProgressBar();
		Intrinsics.checkNotNullExpressionValue(progressBar, "viewLoading");
		ViewUtils.setGone(progressBar);
		TextView textView = viewHolder.getTextView();
		Intrinsics.checkNotNullExpressionValue(textView, "tvClosed");
		ViewUtils.setVisible(textView);
		viewHolder.getTextView().setText(opening ? viewHolder.itemView.getContext().getString(R.string.eatery_click_to_opening) : viewHolder.itemView.getContext().getString(R.string.eatery_click_to_close));
		// A fresh ClickAction is created on each bind. The click always acts on the holder and
		// item from the latest bind.
		ViewUtils.setOnClick(viewHolder.getTextView(), new ClickAction(viewHolder, this));
	}
}
