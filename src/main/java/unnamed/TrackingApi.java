package unnamed;

import io.reactivex.Observable;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.tracking_maps.ShipperGeoLocations;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Retrofit interface for the tracking map of an order: where its shipper has been.
 */
public interface TrackingApi {
    @GET
    Observable<BaseResponse<ShipperGeoLocations>> getTrackingMap(@Url String url);
}
