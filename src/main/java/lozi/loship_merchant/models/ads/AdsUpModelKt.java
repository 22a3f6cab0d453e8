/*
 * Turns ads-up response sections into domain sections, and domain sections into list items for
 * display. Both click callbacks are passed unchanged to every item. It also maps nullable dish and
 * keyword responses to values that default to 0 and to an empty string.
 */
package lozi.loship_merchant.models.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.quote.QuoteItem;

import unnamed.AdsUpActionRecycleItem;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class AdsUpModelKt {
    public static final List<AdsUpSection> toAdsUpSections(List<AdsUpSectionResponse> list) {
        List<AdsUpSection> arrayList = new ArrayList<>();
        for (AdsUpSectionResponse adsUpSectionResponse : list) {
            arrayList.add(adsUpSectionResponse.toAdsUpSection());
        }
        return arrayList;
    }

    public static final List<AdsUpActionRecycleItem> toAdsUpActionRecycleItems(List<AdsUpSection> list, Function1<? super AdsUpSection, Unit> onClickListener, Function1<? super QuoteItem, Unit> onSeeDetail) {
        List<AdsUpActionRecycleItem> arrayList = new ArrayList<>();
        for (Iterator<AdsUpSection> iterator = list.iterator(); iterator.hasNext(); ) {
            // Every item gets the first section's id rather than its own. list.get(0) is reached
            // only inside the loop, so an empty list returns an empty result.
            arrayList.add(iterator.next().toAdsUpActionRecycleItem(list.get(0).getSectionId(), onClickListener, onSeeDetail));
        }
        return arrayList;
    }

    public static final Dish toDish(DishResponse dishResponse) {
        Integer responseId = dishResponse == null ? null : dishResponse.getId();
        // A null response and a null id both give 0; for example, a response with a null id and
        // name "Pho" becomes Dish(0, "Pho").
        int id = responseId == null ? 0 : responseId;
        String name = dishResponse == null ? null : dishResponse.getName();
        if (name == null) {
            name = "";
        }
        return new Dish(id, name);
    }

    public static final Keyword toKeyword(KeywordResponse keywordResponse) {
        Integer responseId = keywordResponse == null ? null : keywordResponse.getId();
        int id = responseId == null ? 0 : responseId;
        String value = keywordResponse == null ? null : keywordResponse.getValue();
        // A null response or a null value becomes "", so the Keyword never holds a null string.
        if (value == null) {
            value = "";
        }
        return new Keyword(id, value);
    }
}
