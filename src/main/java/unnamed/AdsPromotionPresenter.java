/*
 * Builds a preview of how an ad promotion will look to customers and hands it to the view in one
 * call. The merchant's own eatery, read from stored preferences, is placed first in both a
 * horizontal row and a vertical list, surrounded by sample stores whose avatars, names and
 * distances all come from string resources. Only the merchant's cards carry the promotion and a
 * click handler, and both handlers open that promotion's detail on the view. The final list is
 * ordered header, horizontal row, footer, vertical list, and is rebuilt from scratch on every
 * showPromotion call.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.ads.promotion.AdsPromotion;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class AdsPromotionPresenter extends BasePresenter3<AdsPromotionView> implements AdsPromotionListener {
    public AdsPromotionPresenter(AdsPromotionView mView) {
        super(mView);
        Intrinsics.checkNotNullParameter(mView, "mView");
    }

    @Override
    public void showPromotion(AdsPromotion adsPromotion) {
        Intrinsics.checkNotNullParameter(adsPromotion, "adsPromotion");
        // The stored eatery supplies the avatar and name of the first card in both lists; if
        // getEatery returns null, the later getAvatar call throws a NullPointerException.
        EateryModel instance = LoshipPreferences.requireInstance().getEatery();
        // Seven slots: a spacer at each end (indexes 0 and 6), the merchant's card at 1 and four
        // sample stores at 2 to 5.
        AdapterItem[] promotionItemArr = new AdapterItem[7];
        // The leading spacer gets 10 dp converted to pixels and white as its colour; the trailing
        // spacer is built the same way further down.
        int dpToPx = CurrencyFormatter.dpToPx(10);
        int color = ResourceUtils2.getColor(R.color.white);
        promotionItemArr[0] = new PlaceholderItem(dpToPx, color, true);
        String avatar = instance.getAvatar();
        // These checks throw if the eatery has no avatar or name, so such an eatery fails the
        // whole preview rather than showing a blank card.
        Intrinsics.checkNotNullExpressionValue(avatar, "eatery.avatar");
        String name = instance.getName();
        Intrinsics.checkNotNullExpressionValue(name, "eatery.name");
        // The merchant's card reuses the first sample distance string, the same text the first
        // sample store shows next to it.
        String distance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_first);
        Intrinsics.checkNotNullExpressionValue(distance, "getString(R.string.ads_promotion_preview_store_distance_first)");
        // Opens the detail of the promotion being previewed
        final class HorizontalPromotionClick extends Lambda<Unit> implements Function1<AdsPromotion, Unit>, ValueCallback<AdsPromotion, Unit> {
            HorizontalPromotionClick() {
                super(1);
            }

            public final void onClick(AdsPromotion it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The clicked value is checked for null but not used; the handler always opens the
                // promotion captured from showPromotion.
                view.openPromotionDetail(adsPromotion);
            }

            @Override
            public Unit invoke(AdsPromotion it) {
                onClick(it);
                return Unit.INSTANCE;
            }
        }
        HorizontalPromotionClick horizontalClick = new HorizontalPromotionClick();
        // Only this card gets the handler and the promotion; the next three sample cards pass null
        // for both.
        promotionItemArr[1] = new PromotionItem(avatar, name, distance, true, true, horizontalClick, adsPromotion);
        String firstAvatar = ResourceUtils2.getString(R.string.ads_promotion_preview_store_avatar_default);
        Intrinsics.checkNotNullExpressionValue(firstAvatar, "getString(R.string.ads_promotion_preview_store_avatar_default)");
        String firstName = ResourceUtils2.getString(R.string.ads_promotion_preview_store_name_first);
        Intrinsics.checkNotNullExpressionValue(firstName, "getString(R.string.ads_promotion_preview_store_name_first)");
        String firstDistance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_first);
        Intrinsics.checkNotNullExpressionValue(firstDistance, "getString(R.string.ads_promotion_preview_store_distance_first)");
        promotionItemArr[2] = new PromotionItem(firstAvatar, firstName, firstDistance, false, true, null, null);
        String secondAvatar = ResourceUtils2.getString(R.string.ads_promotion_preview_store_avatar_default);
        Intrinsics.checkNotNullExpressionValue(secondAvatar, "getString(R.string.ads_promotion_preview_store_avatar_default)");
        String secondName = ResourceUtils2.getString(R.string.ads_promotion_preview_store_name_second);
        Intrinsics.checkNotNullExpressionValue(secondName, "getString(R.string.ads_promotion_preview_store_name_second)");
        String secondDistance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_second);
        Intrinsics.checkNotNullExpressionValue(secondDistance, "getString(R.string.ads_promotion_preview_store_distance_second)");
        promotionItemArr[3] = new PromotionItem(secondAvatar, secondName, secondDistance, false, true, null, null);
        String thirdAvatar = ResourceUtils2.getString(R.string.ads_promotion_preview_store_avatar_default);
        Intrinsics.checkNotNullExpressionValue(thirdAvatar, "getString(R.string.ads_promotion_preview_store_avatar_default)");
        String thirdName = ResourceUtils2.getString(R.string.ads_promotion_preview_store_name_third);
        Intrinsics.checkNotNullExpressionValue(thirdName, "getString(R.string.ads_promotion_preview_store_name_third)");
        String thirdDistance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_third);
        Intrinsics.checkNotNullExpressionValue(thirdDistance, "getString(R.string.ads_promotion_preview_store_distance_third)");
        promotionItemArr[4] = new PromotionItem(thirdAvatar, thirdName, thirdDistance, false, true, null, null);
        String fourthAvatar = ResourceUtils2.getString(R.string.ads_promotion_preview_store_avatar_default);
        Intrinsics.checkNotNullExpressionValue(fourthAvatar, "getString(R.string.ads_promotion_preview_store_avatar_default)");
        String fourthName = ResourceUtils2.getString(R.string.ads_promotion_preview_store_name_fourth);
        Intrinsics.checkNotNullExpressionValue(fourthName, "getString(R.string.ads_promotion_preview_store_name_fourth)");
        String fourthDistance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_fourth);
        Intrinsics.checkNotNullExpressionValue(fourthDistance, "getString(R.string.ads_promotion_preview_store_distance_fourth)");
        // The last sample card differs from the other three in its fifth flag (false) and gets the
        // shared no-op handler instead of null.
        promotionItemArr[5] = new PromotionItem(fourthAvatar, fourthName, fourthDistance, false, false, NoOpPromotionClick.INSTANCE, null);
        int dpToPx2 = CurrencyFormatter.dpToPx(10);
        int color2 = ResourceUtils2.getColor(R.color.white);
        promotionItemArr[6] = new PlaceholderItem(dpToPx2, color2, true);
        // Arrays.asList returns a fixed-size list backed by the array, so the row cannot be
        // extended later.
        List horizontalItems = java.util.Arrays.asList(promotionItemArr);
        // Three vertical cards: the merchant's eatery first, then two sample stores.
        EateryPreviewItem[] eateryPreviewItemArr = new EateryPreviewItem[3];
        String avatar2 = instance.getAvatar();
        Intrinsics.checkNotNullExpressionValue(avatar2, "eatery.avatar");
        String name2 = instance.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "eatery.name");
        String distance2 = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_first);
        Intrinsics.checkNotNullExpressionValue(distance2, "getString(R.string.ads_promotion_preview_store_distance_first)");
        // Opens the detail of the promotion being previewed
        final class VerticalPromotionClick extends Lambda<Unit> implements Function1<AdsPromotion, Unit> {
            VerticalPromotionClick() {
                super(1);
            }

            public final void onClick(AdsPromotion it) {
                Intrinsics.checkNotNullParameter(it, "it");
                view.openPromotionDetail(adsPromotion);
            }

            @Override
            public Unit invoke(AdsPromotion it) {
                onClick(it);
                return Unit.INSTANCE;
            }
        }
        VerticalPromotionClick verticalClick = new VerticalPromotionClick();
        // The merchant's card passes 98.7f and all four flags true; the sample cards below pass
        // 0.0f and mostly false flags, with no handler or promotion.
        eateryPreviewItemArr[0] = new EateryPreviewItem(avatar2, name2, distance2, 98.7f, true, true, true, true, verticalClick, adsPromotion);
        String verticalFirstAvatar = ResourceUtils2.getString(R.string.ads_promotion_preview_store_avatar_default);
        Intrinsics.checkNotNullExpressionValue(verticalFirstAvatar, "getString(R.string.ads_promotion_preview_store_avatar_default)");
        String verticalFirstName = ResourceUtils2.getString(R.string.ads_promotion_preview_store_name_first);
        Intrinsics.checkNotNullExpressionValue(verticalFirstName, "getString(R.string.ads_promotion_preview_store_name_first)");
        String verticalFirstDistance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_first);
        Intrinsics.checkNotNullExpressionValue(verticalFirstDistance, "getString(R.string.ads_promotion_preview_store_distance_first)");
        eateryPreviewItemArr[1] = new EateryPreviewItem(verticalFirstAvatar, verticalFirstName, verticalFirstDistance, 0.0f, true, false, true, false, null, null, 768, null);
        String verticalSecondAvatar = ResourceUtils2.getString(R.string.ads_promotion_preview_store_avatar_default);
        Intrinsics.checkNotNullExpressionValue(verticalSecondAvatar, "getString(R.string.ads_promotion_preview_store_avatar_default)");
        // This second vertical card pairs the fourth sample name with the second sample distance,
        // so it does not mirror any one horizontal card.
        String verticalSecondName = ResourceUtils2.getString(R.string.ads_promotion_preview_store_name_fourth);
        Intrinsics.checkNotNullExpressionValue(verticalSecondName, "getString(R.string.ads_promotion_preview_store_name_fourth)");
        String verticalSecondDistance = ResourceUtils2.getString(R.string.ads_promotion_preview_store_distance_second);
        Intrinsics.checkNotNullExpressionValue(verticalSecondDistance, "getString(R.string.ads_promotion_preview_store_distance_second)");
        eateryPreviewItemArr[2] = new EateryPreviewItem(verticalSecondAvatar, verticalSecondName, verticalSecondDistance, 0.0f, false, false, false, false, null, null, 768, null);
        List verticalItems = java.util.Arrays.asList(eateryPreviewItemArr);
        // The order here sets the screen order: header, horizontal row, footer, vertical list.
        List items = java.util.Arrays.asList(new AdapterItem[]{new AdsPromotionHeaderItem(), new PromotionsHorizontalItem(horizontalItems), new AdsPromotionFooterItem(), new PromotionsVerticalItem(verticalItems)});
        view.showAdapterItems(items);
    }
}
