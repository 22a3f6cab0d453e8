/*
 * Holds the raw nullable top-ads fields and converts them into an EateryTopAdsModel.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel
import unnamed.orZero
import unnamed.toNumber

data class EateryTopAdsResponse(
        val id: Int?, val avatar: String?, val name: String?, val address: String?, val successfulOrder: String?,
        val username: String?, val slug: String?
) : BaseModel() {

    /**
     * Null fields become 0 or empty strings; successfulOrder arrives as text and goes through
     * toNumber and orZero.
     */
    fun toEateryTopAdsModel(): EateryTopAdsModel {
        return EateryTopAdsModel(id ?: 0, avatar ?: "", name ?: "", address ?: "", successfulOrder?.toNumber().orZero(),
                username ?: "", slug ?: "")
    }

}
