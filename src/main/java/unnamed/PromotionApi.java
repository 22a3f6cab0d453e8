/*
 * Retrofit service whose single call takes a full request URL and emits the promotion response as
 * an Observable.
 */
package unnamed;

import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.response.BaseResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface PromotionApi {
    @GET
    Observable<BaseResponse<PromotionModel>> fetchPromotions(@Url String url);
}
