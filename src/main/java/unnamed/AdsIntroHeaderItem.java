/*
 * Header row for an ad-package intro list. createViewHolder inflates the binding into a
 * HeaderViewHolder, and bindViewHolder fills it from the AdvertisementModel held by the item. The
 * type label and description are chosen by the package's item type. The intro sentence changes
 * with the package's eatery-used count. The bold phrases come from string resources through the
 * *BoldTexts function objects, wrapped in Kotlin lazies, so each array is resolved on first use
 * and then reused by this item. The preview button hands the same package to the supplied
 * callback.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ads.AdsPackageType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

public final class AdsIntroHeaderItem extends AdapterItem<AdsIntroHeaderItem.HeaderViewHolder> {

	public final AdvertisementModel adsPackage;
	public final ValueCallback<AdvertisementModel, Unit> onClickPreviewListener;
	/**
	 * Each lazy runs its function object at most once per item instance. The array's order must
	 * match the format placeholders of the matching description string, because buildDescription
	 * inserts the elements by index.
	 */
	public final Lazy<String[]> dishBoldTexts = LazyKt.lazy(DishBoldTexts.INSTANCE);
	public final Lazy<String[]> eateryBoldTexts = LazyKt.lazy(EateryBoldTexts.INSTANCE);
	public final Lazy<String[]> keywordBoldTexts = LazyKt.lazy(KeywordBoldTexts.INSTANCE);
	public final Lazy<String[]> upBoldTexts = LazyKt.lazy(UpBoldTexts.INSTANCE);
	public final Lazy<String[]> promotionBoldTexts = LazyKt.lazy(PromotionBoldTexts.INSTANCE);
	public final Lazy<String[]> announcementBoldTexts = LazyKt.lazy(AnnouncementBoldTexts.INSTANCE);

	public AdsIntroHeaderItem(AdvertisementModel adsPackage, ValueCallback<? super AdvertisementModel, Unit> onClickPreviewListener) {
		Intrinsics.checkNotNullParameter(adsPackage, "adsPackage");
		Intrinsics.checkNotNullParameter(onClickPreviewListener, "onClickPreviewListener");
		this.adsPackage = adsPackage;
		// The unchecked cast is sound because the callback is only ever invoked with an
		// AdvertisementModel.
		this.onClickPreviewListener = (ValueCallback<AdvertisementModel, Unit>) onClickPreviewListener;
	}

	/**
	 * The click lambda delegates here. The clicked view is ignored, and the callback receives this
	 * item's package.
	 */
	public static final void onPreviewClick(AdsIntroHeaderItem item, View view) {
		item.onClickPreviewListener.invoke(item.adsPackage);
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent and not attached, leaving attachment to the RecyclerView.
		ItemAdsIntroHeaderBinding binding = ItemAdsIntroHeaderBinding.inflate(inflater, null, false);
		return new HeaderViewHolder(binding);
	}

	@Override
	public void bindViewHolder(HeaderViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		ItemAdsIntroHeaderBinding binding = viewHolder.getBinding();
		// Computed once and reused as the type text, as two format arguments of the intro
		// sentence, and as the phrase to style.
		String headerTitle = buildTypeLabel(adsPackage);
		Integer eateryUsed = adsPackage.getEateryUsed();
		String thirteenDays = ResourceUtils2.getString(R.string.ads_text_in_30_days);
		SpannableStringBuilder description = buildDescription(adsPackage);
		CharSequence detail;
		binding.tvDescription.setText(description);
		binding.tvType.setText(headerTitle);
		// The listener is set again on every bind, so a recycled holder always reports the item
		// bound last.
		binding.btnPreview.setOnClickListener(view -> onPreviewClick(this, view));
		// A null count takes the empty text, as 0 does (the list's rows treat null as 0).
		if (eateryUsed != null && eateryUsed != 0) {
			ViewUtils.show(binding.tvBeTheFirst);
			// The format arguments are, in order: the formatted count, headerTitle twice, then the
			// period text.
			SpannableStringBuilder builder = new SpannableStringBuilder(
					ResourceUtils2.getString(
							R.string.ads_intro_detail,
							CurrencyFormatter.formatInteger(eateryUsed),
							headerTitle,
							headerTitle,
							thirteenDays));

			SpanBuilder eateryUsedStyle = SpanBuilder.of(builder);
			// The span covers the first occurrence of the formatted count anywhere in the
			// sentence. For example, a count of 12 spans from that index to index + 2.
			String formattedCount = String.valueOf(CurrencyFormatter.formatInteger(eateryUsed));
			eateryUsedStyle.setStart(StringsKt.indexOf(builder, formattedCount, 0, false));
			eateryUsedStyle.setEnd(StringsKt.indexOf(builder, formattedCount, 0, false) + formattedCount.length());
			// Colour, size and font all apply to the same count range, and none of them takes
			// effect until apply() is called.
			eateryUsedStyle.setColor(ResourceUtils2.getColor(R.color.red_f7));
			eateryUsedStyle.setTextSize(ResourceUtils2.getResources().getDimensionPixelSize(R.dimen.text_size_medium));
			eateryUsedStyle.setTypeface(KeyboardUtils.instance.getFont(ResourceUtils2.getContext()));
			eateryUsedStyle.apply();
			// headerTitle appears twice in the sentence, but only its first occurrence is styled.
			SpanStyleUtils.applyStyleToFirstMatch$default(builder, headerTitle, 0, 2, null);
			// The period text is styled at its last occurrence.
			SpanStyleUtils.applyStyleToLastMatch$default(builder, thirteenDays, 0, 2, null);
			detail = builder;
		} else {
			// With no count, the badge view is hidden and the shorter resource takes only
			// headerTitle.
			ViewUtils.hide(binding.tvBeTheFirst);
			detail = ResourceUtils2.getString(R.string.ads_intro_detail_empty, headerTitle);
		}
		binding.tvIntro.setText(detail);
	}

	/**
	 * Each getter triggers its lazy on first call. Later calls return the same array instance.
	 */
	public final String[] getEateryBoldTexts() {
		return eateryBoldTexts.getValue();
	}

	public final String[] getDishBoldTexts() {
		return dishBoldTexts.getValue();
	}

	public final String[] getKeywordBoldTexts() {
		return keywordBoldTexts.getValue();
	}

	public final String[] getUpBoldTexts() {
		return upBoldTexts.getValue();
	}

	public final String[] getPromotionBoldTexts() {
		return promotionBoldTexts.getValue();
	}

	public final String[] getAnnouncementBoldTexts() {
		return announcementBoldTexts.getValue();
	}

	/**
	 * Maps the item type to a description resource, fills its placeholders with the type's bold
	 * phrases, then styles those phrases through applyStyleToTexts. EATERY_KEYWORD uses three
	 * phrases and every other listed type uses two.
	 */
	public final SpannableStringBuilder buildDescription(AdvertisementModel pkg) {
		AdsPackageType itemType = pkg.getItemType();
		if (itemType == null) {
			// An early return is needed because a switch on a null enum throws
			// NullPointerException.
			return new SpannableStringBuilder("");
		}
		switch (itemType) {
			case EATERY:
				SpannableStringBuilder eateryBuilder = new SpannableStringBuilder(
						ResourceUtils2.getString(
								R.string.ads_intro_eatery_description,
								getEateryBoldTexts()[0],
								getEateryBoldTexts()[1]));
				SpanStyleUtils.applyStyleToTexts$default(eateryBuilder, getEateryBoldTexts(), 0, 2, null);
				return eateryBuilder;
			case DISH:
				SpannableStringBuilder dishBuilder = new SpannableStringBuilder(
						ResourceUtils2.getString(
								R.string.ads_intro_dish_description,
								getDishBoldTexts()[0],
								getDishBoldTexts()[1]));
				SpanStyleUtils.applyStyleToTexts$default(dishBuilder, getDishBoldTexts(), 0, 2, null);
				return dishBuilder;
			case EATERY_KEYWORD:
				SpannableStringBuilder keywordBuilder = new SpannableStringBuilder(
						ResourceUtils2.getString(
								R.string.ads_intro_keyword_description,
								getKeywordBoldTexts()[0],
								getKeywordBoldTexts()[1],
								getKeywordBoldTexts()[2]));
				SpanStyleUtils.applyStyleToTexts$default(keywordBuilder, getKeywordBoldTexts(), 0, 2, null);
				return keywordBuilder;
			case UP_PACKAGE:
				SpannableStringBuilder upBuilder = new SpannableStringBuilder(
						ResourceUtils2.getString(
								R.string.ads_intro_up_description,
								getUpBoldTexts()[0],
								getUpBoldTexts()[1]));
				SpanStyleUtils.applyStyleToTexts$default(upBuilder, getUpBoldTexts(), 0, 2, null);
				return upBuilder;
			case ANNOUNCEMENT:
				SpannableStringBuilder announcementBuilder = new SpannableStringBuilder(
						ResourceUtils2.getString(
								R.string.ads_intro_announcement_description,
								getAnnouncementBoldTexts()[0],
								getAnnouncementBoldTexts()[1]));
				SpanStyleUtils.applyStyleToTexts$default(announcementBuilder, getAnnouncementBoldTexts(), 0, 2, null);
				return announcementBuilder;
			case PROMOTED_EATERY:
				SpannableStringBuilder promotionBuilder = new SpannableStringBuilder(
						ResourceUtils2.getString(
								R.string.ads_intro_promotion_description,
								getPromotionBoldTexts()[0],
								getPromotionBoldTexts()[1]));
				SpanStyleUtils.applyStyleToTexts$default(promotionBuilder, getPromotionBoldTexts(), 0, 2, null);
				return promotionBuilder;
			// Any AdsPackageType constant not listed above gets empty, unstyled text.
			default:
				return new SpannableStringBuilder("");
		}
	}

	/**
	 * Returns the resource label for the six listed types, and "" for a null or unlisted type. The
	 * same text is also searched for when styling the intro sentence.
	 */
	public final String buildTypeLabel(AdvertisementModel pkg) {
		AdsPackageType itemType = pkg.getItemType();
		if (itemType == null) {
			return "";
		}
		String label;
		switch (itemType) {
			case EATERY:
				label = ResourceUtils2.getString(R.string.ads_intro_eatery_type);
				break;
			case DISH:
				label = ResourceUtils2.getString(R.string.ads_intro_dish_type);
				break;
			case EATERY_KEYWORD:
				label = ResourceUtils2.getString(R.string.ads_intro_keyword_type);
				break;
			case UP_PACKAGE:
				label = ResourceUtils2.getString(R.string.ads_intro_up_type);
				break;
			case PROMOTED_EATERY:
				label = ResourceUtils2.getString(R.string.ads_intro_promotion_type);
				break;
			case ANNOUNCEMENT:
				label = ResourceUtils2.getString(R.string.ads_intro_announcement_type);
				break;
			default:
				label = "";
				break;
		}
		return label;
	}

	/**
	 * Keeps the binding so that bindViewHolder reaches the views directly.
	 */
	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		public final ItemAdsIntroHeaderBinding binding;

		public HeaderViewHolder(ItemAdsIntroHeaderBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public final ItemAdsIntroHeaderBinding getBinding() {
			return binding;
		}
	}
}
