/*
 * Maps coupon responses into display models and builds the row lists a recycler adapter shows.
 * toCouponBillingModel calls toCouponModel for its coupon field. Given null, each returns a model
 * built by its no-argument constructor, so neither ever returns null. Each list builder first adds
 * fixed leading rows (a header or spacers), then one row per input element in input order. Coupon
 * and promotion rows all receive the same PromotionActionListener.
 */
package lozi.loship_merchant.models.coupon;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.PromotionUnsupportedModel;

import unnamed.AdapterItem;
import unnamed.CouponItem;
import unnamed.CurrencyFormatter;
import unnamed.HeaderItem;
import unnamed.NumberUtils;
import kotlin.Pair;
import unnamed.PromotionActionListener;
import unnamed.PromotionItemDelegate;
import unnamed.PromotionUnsupportedItem;
import unnamed.ResourceUtils2;
import unnamed.SpacingAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CouponMapperKt {
	/**
	 * A null createdAt becomes an empty string. The promotion passes through unchanged with no
	 * default, and id goes through NumberUtils.toInt.
	 */
	public static final CouponBillingModel toCouponBillingModel(CouponBillingResponse response) {
		CouponBillingModel couponBillingModel = (response == null) ? null : new CouponBillingModel(
				NumberUtils.toInt(response.getId()),
				CouponMapperKt.toCouponModel(response.getCoupon()),
				response.getPromotion(),
				response.getCreatedAt() == null ? "" : response.getCreatedAt()
		);

		return couponBillingModel == null ? new CouponBillingModel() : couponBillingModel;
	}

	/**
	 * A null type becomes CouponType.Unknown and each null string field becomes an empty string.
	 * The id, amount and discount go through NumberUtils.toInt.
	 */
	public static final CouponModel toCouponModel(CouponResponse response) {
		CouponModel couponModel = (response == null) ? null : new CouponModel(
				NumberUtils.toInt(response.getId()),
				(response.getType() == null) ? CouponType.Unknown : response.getType(),
				response.getName() == null ? "" : response.getName(),
				response.getDescription() == null ? "" : response.getDescription(),
				NumberUtils.toInt(response.getAmount()),
				NumberUtils.toInt(response.getDiscount()),
				response.getImage() == null ? "" : response.getImage(),
				response.getActiveTo() == null ? "" : response.getActiveTo()
		);

		return couponModel == null ? new CouponModel() : couponModel;
	}

	/**
	 * Produces the coupon section: a header from R.string.my_coupon, then one CouponItem per pair,
	 * with the pair's Boolean passed as the item's flag. An empty list yields only the header.
	 * Each Boolean must be non-null, since calling booleanValue() on null throws a
	 * NullPointerException.
	 */
	public static final List<AdapterItem<?>> toCouponRecycleItems(List<Pair<CouponBillingModel, Boolean>> list,
	                                                              PromotionActionListener callBack) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		Intrinsics.checkNotNullParameter(callBack, "callBack");

		List<AdapterItem<?>> listCoupons = new ArrayList<>();
		listCoupons.add(new HeaderItem(ResourceUtils2.getString(R.string.my_coupon)));

		Collection<Boolean> addResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		for (Pair<CouponBillingModel, Boolean> coupon : list) {
			addResults.add(listCoupons.add(new CouponItem(coupon.getFirst(), coupon.getSecond().booleanValue(), callBack)));
		}
		return listCoupons;
	}

	/**
	 * Same shape as toCouponRecycleItems, but with the R.string.losupply_promotion header and
	 * PromotionItemDelegate rows. The wildcard lets callers pass pairs of any PromotionModel
	 * subtype. A null Boolean again throws on booleanValue().
	 */
	public static final List<AdapterItem<?>> toPromotionRecycleItems(List<? extends Pair<? extends PromotionModel, Boolean>> list,
	                                                                 PromotionActionListener callBack) {
		Intrinsics.checkNotNullParameter(list, "<this>");
		Intrinsics.checkNotNullParameter(callBack, "callBack");

		List<AdapterItem<?>> listPromotions = new ArrayList<>();
		listPromotions.add(new HeaderItem(ResourceUtils2.getString(R.string.losupply_promotion)));

		Collection<Boolean> addResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		for (Pair<? extends PromotionModel, Boolean> promotion : list) {
			addResults.add(listPromotions.add(new PromotionItemDelegate(promotion.getFirst(),
					promotion.getSecond().booleanValue(), callBack)));
		}
		return listPromotions;
	}

	/**
	 * The output order is fixed: 56dp spacer, 10dp white gap, one row per name, 10dp transparent gap,
	 * then a 1dp gray line. The padding items are added even when the list is empty.
	 */
	public static final List<AdapterItem<?>> toPromotionUnsupportedRecycleItems(List<PromotionUnsupportedModel> list) {
		Intrinsics.checkNotNullParameter(list, "<this>");

		List<AdapterItem<?>> listUnsupportedPromotions = new ArrayList<>();
		// The 56dp gap SpacerItem draws, as a row of this adapter.
		listUnsupportedPromotions.add(new SpacingAdapter(CurrencyFormatter.dpToPx(56)));
		listUnsupportedPromotions.add(new SpacingAdapter(CurrencyFormatter.dpToPx(10),
				ResourceUtils2.getColor(R.color.white)));

		Collection<Boolean> addResults = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
		// Each row shows only the model's name; input order and duplicates are kept.
		for (PromotionUnsupportedModel item : list) {
			addResults.add(listUnsupportedPromotions.add(new PromotionUnsupportedItem(item.getName())));
		}
		listUnsupportedPromotions.add(new SpacingAdapter(CurrencyFormatter.dpToPx(10),
				ResourceUtils2.getColor(R.color.transparent)));
		listUnsupportedPromotions.add(new SpacingAdapter(CurrencyFormatter.dpToPx(1),
				ResourceUtils2.getColor(R.color.gray_f6), CurrencyFormatter.dpToPx(15)));
		return listUnsupportedPromotions;
	}
}
