package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ClickAction extends RenderableLambda implements NoArgFunction<UnitResult> {
	public final LoadingViewHolder holder;
	public final MerchantCloseAdapterItem item;

	public ClickAction(@NonNull LoadingViewHolder holder,@NonNull MerchantCloseAdapterItem item) {
		super(0);
		this.holder = holder;
		this.item = item;
	}

	@Override
	public Object invoke() {
		runOnClick();
		// Signals that the action produces no value.
		return UnitResult.INSTANCE;
	}

	/**
	 * Swaps the text for the progress bar before invoking the callback. The loading state stays
	 * until the holder is bound again.
	 */
	public final void runOnClick() {
		ProgressBar progressBar = holder.getProgressBar();
		NullChecks.checkValueNotNull(progressBar, "viewLoading");
		ViewUtils.setVisible(progressBar);
		TextView textView = holder.getTextView();
		NullChecks.checkValueNotNull(textView, "tvClosed");
		ViewUtils.setGone(textView);
		MerchantCloseAdapterItem.getOnClick(item).invoke();
	}
}
