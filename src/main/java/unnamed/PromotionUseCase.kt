/*
 * Exposes the eatery's promotion and promotion-campaign endpoints as Observables, each method
 * forwarding its arguments to one call on a lazily created service. getPromotionByUrl uses the
 * promotion service, every other call goes to the eatery service, and getAllPromotions also
 * reshapes its response. No scheduler is applied here, so subscribers choose the threads. Apart
 * from the two services the class keeps no state, and it is shared through its companion.
 */
package unnamed

import lozi.loship_merchant.models.PromotionModel
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.loship_merchant.models.promotion.ClaimablePromotion
import lozi.loship_merchant.models.promotion.PromotionCampaignModel
import lozi.loship_merchant.models.promotion.PromotionList
import lozi.loship_merchant.models.promotion.toPromotionsList
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.Pagination
import io.reactivex.Observable

class PromotionUseCase {

    private val promotionService: PromotionApi by lazy {
        ApiClient2.createService(PromotionApi::class.java)
    }

    private val eateryService: EateryService by lazy {
        ApiClient2.createService(EateryService::class.java)
    }

    companion object {

        /**
         * Built on the first read of the getter and then reused; obtainInstance reads it through
         * that getter before casting.
         */
        var instance: PromotionUseCase? = null
            get() {
                if (field == null) {
                    instance = PromotionUseCase()
                }
                return field
            }
            private set

        fun obtainInstance(): PromotionUseCase {
            return instance as PromotionUseCase
        }
    }

    fun getEateryInfo(eateryId: Int): Observable<BaseResponse<EaterySojuModel>> {
        return eateryService.getEateryDetails(eateryId)
    }

    /**
     * The URL is passed through as given; each response becomes a pair of the converted promotion
     * lists and the response's pagination.
     */
    fun getAllPromotions(promotionsUrl: String): Observable<Pair<List<PromotionList>, Pagination>> {
        return eateryService.getPromotionListByUrl(promotionsUrl)
            .map {
                Pair(it.data.toPromotionsList(), it.pagination)
            }
    }

    fun getDetailPromotion(eateryId: Int, promotionId: Int): Observable<BaseResponse<ClaimablePromotion>> {
        return eateryService.getPromotion(eateryId, promotionId)
    }

    fun getDetailPromotionByCode(
        eateryId: Int,
        promotionCode: String
    ): Observable<BaseResponse<ClaimablePromotion>> {
        // Looked up by a promotion code string instead of a numeric id.
        return eateryService.getPromotionByCode(eateryId, promotionCode)
    }

    /**
     * Calls the service's activatePromotion; the campaign variant below does the same for a
     * campaign id.
     */
    fun getActivePromotion(eateryId: Int, promotionId: Int): Observable<BaseResponse<PromotionModel>> {
        return eateryService.activatePromotion(eateryId, promotionId)
    }

    fun getActivePromotionCampaign(
        eateryId: Int,
        campaignId: Int
    ): Observable<BaseResponse<PromotionCampaignModel>> {
        return eateryService.activatePromotionCampaign(eateryId, campaignId)
    }

    fun getPromotionByUrl(url: String): Observable<BaseResponse<PromotionModel>> {
        return promotionService.fetchPromotions(url)
    }

    /**
     * Calls the unclaim endpoint; the response body type is left open.
     */
    fun rejectPromotion(eateryId: Int, promotionId: Int): Observable<BaseResponse<*>> {
        return eateryService.unclaimPromotion(eateryId, promotionId)
    }

    fun claimPromotionById(eateryId: Int, promotionId: Int): Observable<BaseResponse<ClaimablePromotion>> {
        return eateryService.claimPromotion(eateryId, promotionId)
    }

    fun deletePromotion(eateryId: Int, promotionId: Int): Observable<BaseResponse<Any>> {
        return eateryService.deletePromotion(eateryId, promotionId)
    }

    fun deletePromotionCampaign(eateryId: Int, campaignId: Int): Observable<BaseResponse<Any>> {
        return eateryService.deletePromotionCampaign(eateryId, campaignId)
    }
}
