package unnamed;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.response.BaseResponse;

public interface PromotionApi {
    /**
     * The full request URL is supplied per call rather than fixed in the annotation.
     */
    @HttpGet
    ReactiveResult<BaseResponse<PromotionModel>> fetchPromotions(@RequestUrl String url);
}
