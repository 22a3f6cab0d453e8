/*
 * Binds one ad-promotion row in a list. createViewHolder inflates the row binding and wraps it in
 * PromotionHolder, and bindViewHolder fills that holder from the held AdsPromotion. The
 * promotion's selected flag drives the checkbox, the apply button and the info text. Tapping the
 * checkbox sets that flag and hands the promotion to onSelect. A PROMOTION gets a title template
 * chosen by getTitleRes plus colored segments built through appendSegment, and a
 * PROMOTION_CAMPAIGN shows only its value and end date.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import lozi.loship_merchant.models.ads.promotion.Promotion;
import lozi.loship_merchant.models.ads.promotion.PromotionCampaign;
import lozi.loship_merchant.models.defination.PromotionType;
import lozi.loship_merchant.models.promotion.PromotionCreateType;
import lozi.loship_merchant.widget.TextViewEx;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AdsPromotionItem extends AdapterItem<AdsPromotionItem.PromotionHolder> {

	/**
	 * The model is shared with whoever built this item, because SelectAction writes its selected
	 * flag in place.
	 */
	public final AdsPromotion adsPromotion;
	public final ValueCallback<AdsPromotion, Unit> onSelect;

	public AdsPromotionItem(AdsPromotion adsPromotion, ValueCallback<? super AdsPromotion, Unit> onSelect) {
		super();
		Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
		Intrinsics.checkNotNullParameter(onSelect, "onSelect");
		this.adsPromotion = adsPromotion;
		this.onSelect = (ValueCallback<AdsPromotion, Unit>) onSelect;
	}

	/**
	 * Static accessor through which the local SelectAction class reads the promotion of its
	 * enclosing item.
	 */
	public static final AdsPromotion getAdsPromotion(AdsPromotionItem $this) {
		return $this.adsPromotion;
	}

	public static final ValueCallback getOnSelect(AdsPromotionItem $this) {
		return $this.onSelect;
	}

	@Override
	public PromotionHolder createViewHolder(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		Intrinsics.checkNotNullExpressionValue(inflater, "from(this)");
		ItemAdsPromotionBinding binding = ItemAdsPromotionBinding.inflate(inflater, null, false);
		Intrinsics.checkNotNullExpressionValue(binding, "context.viewHolderBinding(ItemAdsPromotionBinding::inflate)");
		return new PromotionHolder(binding);
	}


	@Override
	public void bindViewHolder(PromotionHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		ItemAdsPromotionBinding binding = viewHolder.getBinding();
		// All three views mirror the model's flag, so a recycled holder shows this item's state
		// rather than that of the row last bound to it.
		binding.cbSelect.setSelected(this.adsPromotion.getSelected());
		binding.btnApply.setEnabled(this.adsPromotion.getSelected());
		binding.tvPromotionInfo.setSelected(this.adsPromotion.getSelected());
		TextViewEx tvCode = binding.tvCode;
		Intrinsics.checkNotNullExpressionValue(tvCode, "tvCode");
		// The code label is visible only when the type is PROMOTION.
		ViewUtils.setVisible(tvCode, this.adsPromotion.getType() == PromotionCreateType.PROMOTION, 0, 2, null);
		PromotionCreateType type = this.adsPromotion.getType();
		switch (type) {
			case PROMOTION:
				Promotion promotion = this.adsPromotion.getPromotion();
				boolean isLimitedOrder = promotion.isLimitMinimumOrderValue();
				// A group rule counts only above one user: minimumUserToApply 1.0 gives false, 2.0
				// gives true.
				boolean hasMinimumUser = promotion.getMinimumUserToApply() > 1.0D;
				// The template follows both flags; for example, a limited order with 3 users picks
				// promotion_group_minimum.
				SpannableStringBuilder promotionTitle =
						new SpannableStringBuilder(ResourceUtils2.getString(getTitleRes(isLimitedOrder, hasMinimumUser)));
				PromotionType promotionType = promotion.getPromotionType();
				String minimumOrderStr;
				String valueStr;
				String minimumUserStr;
				// PERCENT and DIRECT differ only in how the value is formatted, as a number with
				// "%" or through formatPrice; any other type adds no segments and leaves the bare
				// template.
				switch (promotionType) {
					case PERCENT:
						valueStr = CurrencyFormatter.formatNumber(promotion.getValue()) + "%";
						// Segments are added in a fixed order: value, then user count, then
						// minimum order, and the last two only when their flag holds.
						appendSegment(promotionTitle, valueStr);
						if (hasMinimumUser) {
							minimumUserStr = CurrencyFormatter.formatNumber(promotion.getMinimumUserToApply());
							Intrinsics.checkNotNullExpressionValue(minimumUserStr, "formatDouble(promotion.minimumUserToApply)");
							appendSegment(promotionTitle, minimumUserStr);
						}
						if (isLimitedOrder) {
							minimumOrderStr = CurrencyFormatter.formatPrice(promotion.getMinimumOrderValue());
							Intrinsics.checkNotNullExpressionValue(minimumOrderStr, "formatUnitVND(promotion.minimumOrderValue)");
							appendSegment(promotionTitle, minimumOrderStr);
						}
						break;
					case DIRECT:
						valueStr = CurrencyFormatter.formatPrice(promotion.getValue());
						Intrinsics.checkNotNullExpressionValue(valueStr, "formatUnitVND(promotion.value)");
						appendSegment(promotionTitle, valueStr);
						if (hasMinimumUser) {
							minimumUserStr = CurrencyFormatter.formatNumber(promotion.getMinimumUserToApply());
							Intrinsics.checkNotNullExpressionValue(minimumUserStr, "formatDouble(promotion.minimumUserToApply)");
							appendSegment(promotionTitle, minimumUserStr);
						}
						if (isLimitedOrder) {
							minimumOrderStr = CurrencyFormatter.formatPrice(promotion.getMinimumOrderValue());
							Intrinsics.checkNotNullExpressionValue(minimumOrderStr, "formatUnitVND(promotion.minimumOrderValue)");
							appendSegment(promotionTitle, minimumOrderStr);
						}
						break;
					default:
						break;
				}
				binding.tvTitle.setText(promotionTitle);
				binding.tvEndTime.setText(ResourceUtils2.getString(R.string.mycoupon_end_time_today, DateUtils.formatMillis(DateUtils.parseIsoMillis(this.adsPromotion.getPromotion().getActiveTo()), "dd/MM/yyyy")));
				// The suffix is "%" for PERCENT and "đ" for every other type, and it is
				// concatenated after the formatted resource string.
				binding.tvPromotionInfo.setText(ResourceUtils2.getString(R.string.promotion_info, CurrencyFormatter.formatNumber(this.adsPromotion.getPromotion().getValue())) + (promotion.getPromotionType() != PromotionType.PERCENT ? "đ" : "%"));
				binding.tvCode.setText(promotion.getCode());
				break;
			// A campaign uses one string resource for both title and info: formatPrice of the
			// value for the title, formatThousands of the same value for the info.
			case PROMOTION_CAMPAIGN:
				PromotionCampaign promotionCampaign = this.adsPromotion.getPromotionCampaign();
				binding.tvTitle.setText(ResourceUtils2.getString(R.string.item_promotion_campaign_details_title, CurrencyFormatter.formatPrice(promotionCampaign.getValue())));
				binding.tvEndTime.setText(ResourceUtils2.getString(R.string.mycoupon_end_time_today, DateUtils.formatMillis(DateUtils.parseIsoMillis(promotionCampaign.getActiveTo()), "dd/MM/yyyy")));
				binding.tvPromotionInfo.setText(ResourceUtils2.getString(R.string.item_promotion_campaign_details_title, CurrencyFormatter.formatThousands(promotionCampaign.getValue())));
				break;

			default:
				break;
		}

		// Selects this promotion once and notifies the listener
		final class SelectAction extends Lambda<Unit> implements Function0<Unit> {
			@Override
			public Unit invoke() {
				this.select();
				return Unit.INSTANCE;
			}

			public final void select() {
				// The guard makes taps on an already selected item do nothing, so onSelect fires
				// at most once until the flag is cleared somewhere else.
				if (!AdsPromotionItem.getAdsPromotion(AdsPromotionItem.this).getSelected()) {
					binding.cbSelect.setSelected(true);
					binding.btnApply.setEnabled(true);
					binding.tvPromotionInfo.setSelected(true);
					// The flag is set before onSelect runs, so the listener receives a promotion
					// already marked selected.
					AdsPromotionItem.getAdsPromotion(AdsPromotionItem.this).setSelected(true);
					AdsPromotionItem.getOnSelect(AdsPromotionItem.this).invoke(AdsPromotionItem.getAdsPromotion(AdsPromotionItem.this));
				}
			}

			public SelectAction() {
				super(0);
			}
		}
		// Only the checkbox is given the select action.
		ViewUtils.setOnClick(binding.cbSelect, 0, new SelectAction(), 1, null);

	}

	/**
	 * Four cases: both flags give promotion_group_minimum, users only gives promotion_group,
	 * minimum only gives promotion_minimum, and neither gives promotion_info.
	 */
	public final int getTitleRes(boolean isLimitedOrder, boolean hasMinimumUser) {
		int titleRes;
		if (hasMinimumUser && isLimitedOrder) {
			titleRes = R.string.promotion_group_minimum;
		} else if (hasMinimumUser) {
			titleRes = R.string.promotion_group;
		} else if (isLimitedOrder) {
			titleRes = R.string.promotion_minimum;
		} else {
			titleRes = R.string.promotion_info;
		}

		return titleRes;
	}

	/**
	 * Styles the text with the black_33 color and default alignment. The value of build() is
	 * discarded, so any visible effect must land in the builder that was passed in.
	 */
	public final void appendSegment(SpannableStringBuilder builder, String text) {
		SpanBuilder spanBuilder = SpanBuilder.of(builder);
		spanBuilder.append("%s", text);
		spanBuilder.setColor(ResourceUtils2.getColor(R.color.black_33));
		spanBuilder.setAlignment(SpanAlignment.DEFAULT);
		spanBuilder.build();
	}

	/**
	 * Holds the promotion row's binding; its root is the item view.
	 */
	public static final class PromotionHolder extends RecyclerView.ViewHolder {
		public final ItemAdsPromotionBinding binding;

		public PromotionHolder(ItemAdsPromotionBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public final ItemAdsPromotionBinding getBinding() {
			return binding;
		}
	}
}
