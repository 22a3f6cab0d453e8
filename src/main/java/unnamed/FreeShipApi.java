/*
 * Retrofit interface declaring three GET calls that return RxJava Observables of BaseResponse. The
 * package list builds its path from an eatery id; the list and detail calls take a full URL from
 * the caller.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Url;
import io.reactivex.Observable;
import retrofit2.http.Path;

public interface FreeShipApi {
    @GET("eateries/{eateryId}/shipping-fee/packages")
    Observable<BaseResponse<List<FreeShipModel>>> getShippingFeePackages(
            @Path("eateryId") int eateryId
    );

    @GET
    Observable<BaseResponse<List<FreeShipModel>>> getFreeShipList(@Url String url);

    @GET
    Observable<BaseResponse<FreeShipModel>> getFreeShipDetail(@Url String url);
}
