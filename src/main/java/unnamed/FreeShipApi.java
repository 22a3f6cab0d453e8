package unnamed;

import java.util.List;

import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.response.BaseResponse;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit interface. eateryId is put into the path.
 */
public interface FreeShipApi {
    @GET("eateries/{eateryId}/shipping-fee/packages")
    hp0<BaseResponse<List<FreeShipModel>>> getShippingFeePackages(
            @Path("eateryId") int eateryId
    );

    /**
     * Callers pass the full request URL on each call.
     */
    @GET
    hp0<BaseResponse<List<FreeShipModel>>> getFreeShipList(@Url String url);

    @GET
    hp0<BaseResponse<FreeShipModel>> getFreeShipDetail(@Url String url);
}
