/*
 * Converts promotion API responses into domain objects, with defaults in place of nulls, and then
 * into list rows. toPromotionLists maps each PromotionListResponse through toPromotionList, which
 * uses toModels for its nested models. buildItems turns the resulting list into adapter items: one
 * PromotionItem2 or PromotionCampaignDelegate per entry, chosen by type. The eatery, listener and
 * mode are shared by all rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.promotion.FilterType;
import lozi.loship_merchant.models.promotion.ModeType;
import lozi.loship_merchant.models.promotion.Models;
import lozi.loship_merchant.models.promotion.ModelsResponse;
import lozi.loship_merchant.models.promotion.PromotionCampaignModel;
import lozi.loship_merchant.models.promotion.PromotionCreateType;
import lozi.loship_merchant.models.promotion.PromotionList;
import lozi.loship_merchant.models.promotion.PromotionListResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PromotionMappersKt {

    /**
     * Matching is exact and case-sensitive, so "Active" or any unknown value falls back to ALL.
     */
    public static final FilterType toFilterType(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (Intrinsics.areEqual(value, "coming")) {
            return FilterType.COMING;
        } else if (Intrinsics.areEqual(value, "active")) {
            return FilterType.ACTIVE;
        } else if (Intrinsics.areEqual(value, "expired")) {
            return FilterType.EXPIRED;
        } else {
            return FilterType.ALL;
        }
    }

    public static final Models toModels(ModelsResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // A missing promotion or campaign is replaced by a fresh empty model, so neither argument
        // passed to Models is null.
        return new Models(
                response.getPromotion() == null ? new PromotionModel() : response.getPromotion(),
                response.getCampaign() == null ? new PromotionCampaignModel() : response.getCampaign()
        );
    }

    public static final PromotionList toPromotionList(PromotionListResponse response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // A null type becomes UNKNOWN and missing models become an empty Models; the id passes
        // through NumberUtils.orZero.
        return new PromotionList(
                NumberUtils.orZero(response.getId()),
                response.getType() == null ? PromotionCreateType.UNKNOWN : response.getType(),
                response.getModels() == null ? new Models() : toModels(response.getModels())
        );
    }

    public static final List<PromotionList> toPromotionLists(List<PromotionListResponse> response) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        // The output keeps the input order and length, one PromotionList per response.
        ArrayList<PromotionList> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(response, 10));
        for (PromotionListResponse promotionListResponse : response) {
            list.add(PromotionMappersKt.toPromotionList(promotionListResponse));
        }
        return list;
    }

    public static final PromotionCampaignDelegate createCampaignItem(PromotionCampaignModel campaignModel, EaterySojuModel eatery, FragmentCallbacks listener, ModeType mode) {
        Intrinsics.checkNotNullParameter(campaignModel, "<this>");
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The constructor takes the eatery first and the model second.
        return new PromotionCampaignDelegate(eatery, campaignModel, listener, mode);
    }

    public static final PromotionItem2 createPromotionItem(PromotionModel promotionModel, EaterySojuModel eatery, FragmentCallbacks listener, ModeType mode) {
        Intrinsics.checkNotNullParameter(promotionModel, "<this>");
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(mode, "mode");
        return new PromotionItem2(eatery, promotionModel, listener, mode);
    }

    public static final List<AdapterItem<?>> buildItems(List<PromotionList> list, EaterySojuModel eatery, FragmentCallbacks listener, ModeType mode) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(eatery, "eatery");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(mode, "mode");
        List<AdapterItem<?>> items = new ArrayList<>();
        for (PromotionList item : list) {
            PromotionCreateType type = item.getType();
            // The type must not be null, since a switch on a null enum throws
            // NullPointerException. Only PROMOTION and PROMOTION_CAMPAIGN yield a row, so the
            // output can be shorter than the input: types [PROMOTION, UNKNOWN, PROMOTION_CAMPAIGN]
            // give two items, in input order.
            switch (type) {
                case PROMOTION:
                    items.add(new PromotionItem2(eatery, item.getModels().getPromotion(), listener, mode));
                    break;
                case PROMOTION_CAMPAIGN:
                    items.add(new PromotionCampaignDelegate(eatery, item.getModels().getCampaign(), listener, mode));
                    break;
                default:
                    break;
            }
        }
        return items;
    }
}
