/*
 * Converts a list of response lines into domain lines, one to one and in the same order.
 */
package lozi.loship_merchant.models.ads;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdditionalAdLineKt {
    public static final List<AdditionalAdLine> toAdditionalAdPackages(List<AdditionalAdLineResponse> list) {
        // Sizes the list to match the input; collectionSizeOrDefault falls back to 10 only for
        // iterables that are not collections.
        ArrayList<AdditionalAdLine> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AdditionalAdLineResponse additionalAdLineResponse : list) {
            arrayList.add(additionalAdLineResponse.toAdditionalAdLine());
        }
        return arrayList;
    }
}
