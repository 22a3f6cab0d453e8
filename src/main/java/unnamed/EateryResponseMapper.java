/*
 * RxJava mapping step that hands each BaseResponse to PromotionCampaignUseCase.handleResponse with
 * the stored use case, then passes the same response downstream unchanged; any other input type
 * fails the cast.
 */
package unnamed;

import lozi.loship_merchant.models.response.BaseResponse;
import io.reactivex.functions.Function;

public final class EateryResponseMapper implements Function {
    public final PromotionCampaignUseCase useCase;

    public EateryResponseMapper(PromotionCampaignUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object apply(Object obj) {
        PromotionCampaignUseCase useCase = this.useCase;
        BaseResponse response = (BaseResponse) obj;
        PromotionCampaignUseCase.handleResponse(useCase, response);
        return response;
    }
}
