/*
 * Converts server response entries into PromotionUnsupportedModel objects: each non-null entry has
 * its id turned into an int through NumberUtils.toInt, and a null name is replaced by the empty
 * string. The list conversion returns a new ArrayList and skips null elements, so the result can
 * be shorter than the input.
 */
package lozi.loship_merchant.models;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.NumberUtils;

public final class PromotionUnsupportedModelKt {
    public static final List<PromotionUnsupportedModel> toListUnsupportedModel(List<PromotionUnsupportedResponseModel> model) {
        PromotionUnsupportedModel test;
        // Kotlin's parameter check throws NullPointerException if the list itself is null.
        Intrinsics.checkNotNullParameter(model, "<this>");
        ArrayList<PromotionUnsupportedModel> list = new ArrayList<>();
        for (PromotionUnsupportedResponseModel next : model) {
            if (next == null) {
                test = null;
            } else {
                test = toPromotionUnsupportedModel(next);
            }
            if (!(test == null)) {
                list.add(test);
            }
        }
        return list;
    }

    public static final PromotionUnsupportedModel toPromotionUnsupportedModel(PromotionUnsupportedResponseModel promotionUnsupportedResponseModel) {
        Intrinsics.checkNotNullParameter(promotionUnsupportedResponseModel, "<this>");
        int safeValue = NumberUtils.toInt(promotionUnsupportedResponseModel.getId());
        String name = promotionUnsupportedResponseModel.getName();
        return new PromotionUnsupportedModel(safeValue, name != null ? name : "");
    }
}
