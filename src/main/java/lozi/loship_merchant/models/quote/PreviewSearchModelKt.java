/*
 * Maps a list of search preview items one to one, keeping their order, to eatery items by calling
 * each item's own toEateryRecycleItem.
 */
package lozi.loship_merchant.models.quote;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.QuoteSearchEateryItem;
import kotlin.collections.CollectionsKt;

public final class PreviewSearchModelKt {
    public static final List<QuoteSearchEateryItem> toEateryRecycleItems(List<PreviewSearchItem> list) {
        // collectionSizeOrDefault returns the list's size here, so the new list is allocated at
        // its final size and never regrows; an empty input gives an empty list.
        ArrayList<QuoteSearchEateryItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<PreviewSearchItem> it = list.iterator();
        while (it.hasNext()) {
            PreviewSearchItem previewSearchItem = it.next();
            arrayList.add(previewSearchItem.toEateryRecycleItem());
        }
        return arrayList;
    }
}
