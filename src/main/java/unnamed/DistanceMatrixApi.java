package unnamed;

import io.reactivex.Observable;
import lozi.loship_merchant.models.tracking_maps.DistanceMatrixModel;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Distances and durations between places, through the maps proxy; the URL carries the origins and
 * destinations.
 */
public interface DistanceMatrixApi {

    @GET
    Observable<DistanceMatrixModel> getDistanceMatrix(@Url String url);
}
