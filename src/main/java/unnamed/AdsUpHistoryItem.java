/*
 * Binds one entry of the ad up-turn history list. createViewHolder inflates the row binding into a
 * generic ViewBindingHolder. bindViewHolder fills the action, change and count texts as HTML,
 * formats the creation time, and wires the see-detail link. sectionId and loadingMode together
 * decide whether the separator line shows, and onSeeDetail receives the announcement when the link
 * is tapped.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import lozi.loship_merchant.models.ads.AdsUpHistorySection;
import lozi.loship_merchant.models.ads.ItemType;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.quote.QuoteItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdsUpHistoryItem extends AdapterItem<ViewBindingHolder> {

	public final LoadingMode loadingMode;
	/**
	 * Compared with the bound section's id to decide whether the separator is hidden.
	 */
	public final int sectionId;
	public final AdsUpHistorySection section;
	public final ValueCallback<QuoteItem, Unit> onSeeDetail;

	public AdsUpHistoryItem(int sectionId, LoadingMode loadingMode, AdsUpHistorySection adsUpHistorySection, ValueCallback<? super QuoteItem, Unit> onSeeDetail) {
		super();
		Intrinsics.checkNotNullParameter(loadingMode, "loadingMode");
		Intrinsics.checkNotNullParameter(adsUpHistorySection, "adsUpHistorySection");
		Intrinsics.checkNotNullParameter(onSeeDetail, "onSeeDetail");
		this.sectionId = sectionId;
		this.loadingMode = loadingMode;
		this.section = adsUpHistorySection;
		this.onSeeDetail = (ValueCallback<QuoteItem, Unit>) onSeeDetail;
	}

	public static final ValueCallback getOnSeeDetail(AdsUpHistoryItem $this) {
		return $this.onSeeDetail;
	}

	@Override
	public ViewBindingHolder createViewHolder(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
		ItemAdsUpHistoryBinding binding = ItemAdsUpHistoryBinding.inflate(inflater, null, false);
		Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemAdsUpHistoryBinding::inflate)");
		return new ViewBindingHolder(binding);
	}

	@Override
	public void bindViewHolder(ViewBindingHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		ItemAdsUpHistoryBinding binding = viewHolder.getBinding();
		AdsUpHistorySection section = this.section;
		View lineSeparation = binding.lineSeparation;
		Intrinsics.checkNotNullExpressionValue(lineSeparation, "lineSeparation");
		// The separator is hidden only when the section id equals sectionId while loadingMode is
		// LOAD. For example, with id 5 and sectionId 5, LOAD hides it and any other mode shows it.
		ViewUtils.setVisible(lineSeparation, ((section.getId() == this.sectionId && this.loadingMode == LoadingMode.LOAD) ? false : true), true);

		HtmlUtils.setHtmlText(binding.tvAction, section.toAction());
		HtmlUtils.setHtmlText(binding.tvUpTurnChange, section.toUpTurnCountChange());
		HtmlUtils.setHtmlText(binding.tvUpTurnCount, section.toUpTurnCount());
		// The ISO creation text is parsed to millis and shown in HH:mm dd/MM/yyyy form.
		binding.tvCreatedAt.setText(DateUtils.formatMillis(DateUtils.parseIsoMillis(section.getCreatedAt()), "HH:mm dd/MM/yyyy"));
		TextView tvSeeDetail = binding.tvSeeDetail;
		Intrinsics.checkNotNullExpressionValue(tvSeeDetail, "tvSeeDetail");
		// The see-detail link is visible only for ANNOUNCEMENT items.
		ViewUtils.setVisible(tvSeeDetail, section.getUsedUpTurn().getItemType() == ItemType.ANNOUNCEMENT, 0, 2, null);

		final class SeeDetailAction extends Lambda<Unit> implements Function0<Unit> {


			@Override
			public Unit invoke() {
				this.select();
				return Unit.INSTANCE;
			}

			public final void select() {
				// Passes the announcement of the used up-turn from the section captured when this
				// row was bound.
				AdsUpHistoryItem.getOnSeeDetail(AdsUpHistoryItem.this).invoke(section.getUsedUpTurn().getAnnouncement());
			}

			public SeeDetailAction() {
				super(0);
			}

		}
		ViewUtils.setOnClickListener(binding.tvSeeDetail, new SeeDetailAction());

	}
}
