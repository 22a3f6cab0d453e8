/*
 * Holds a fully non-null top-ads entry and builds RecycleItem rows from it, ranking each by its
 * position through toEateryTop in finite mode.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel
import unnamed.RecycleItem

data class EateryTopAdsModel(val id: Int, val avatar: String, val name: String, val address: String, val successfulOrder: Int,
                             val username: String, val slug: String) : BaseModel() {

    /**
     * The three builders copy the same fields and differ only in the two trailing flags:
     * false/false here, true/false for default background, false/true for highlight.
     */
    fun toRecycleItem(position: Int, isOther: Boolean): RecycleItem {
        return RecycleItem(avatar, name, address, successfulOrder, username, slug, position.toEateryTop(isOther), false, false)
    }

    fun toRecycleItemWithBackgroundDefault(position: Int): RecycleItem {
        return RecycleItem(avatar, name, address, successfulOrder, username, slug, position.toEateryTop(false), true, false)
    }

    fun toRecycleItemWithHighLight(position: Int): RecycleItem {
        return RecycleItem(avatar, name, address, successfulOrder, username, slug, position.toEateryTop(false), false, true)
    }
}
