/*
 * Carries a single count of eateries that use ads.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.BaseModel

/**
 * The count is mutable and nullable, and has no default.
 */
data class TotalEateryUseAds (var countEateriesUseAd : Int?) : BaseModel() {
}
