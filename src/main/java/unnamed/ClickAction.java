/*
 * Shows a loading state for a merchant open/close row and then runs the row's click callback.
 * MerchantCloseAdapterItem builds one for each bind and registers it through ViewUtils.setOnClick.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ClickAction extends Lambda<Unit> implements Function0<Unit> {
	public final LoadingViewHolder holder;
	public final MerchantCloseAdapterItem item;

	public ClickAction(@NonNull LoadingViewHolder holder,@NonNull MerchantCloseAdapterItem item) {
		super(0);
		this.holder = holder;
		this.item = item;
	}

	@Override
	public Unit invoke() {
		runOnClick();
		return Unit.INSTANCE;
	}

	public final void runOnClick() {
		ProgressBar progressBar = holder.getProgressBar();
		Intrinsics.checkNotNullExpressionValue(progressBar, "viewLoading");
		ViewUtils.setVisible(progressBar);
		TextView textView = holder.getTextView();
		Intrinsics.checkNotNullExpressionValue(textView, "tvClosed");
		ViewUtils.setGone(textView);
		// The spinner is switched on before the callback runs and nothing here turns it off again.
		// It stays visible until bindViewHolder runs for this holder, which hides the progress bar
		// and shows the text again.
		MerchantCloseAdapterItem.getOnClick(item).invoke();
	}
}
