package unnamed;

import io.reactivex.Observable;
import lozi.loship_merchant.models.address.GeoCodingResponse;
import lozi.loship_merchant.models.maps.SearchItemLocation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Geocoding and place search through the maps proxy. Every call takes its full URL, query included.
 */
public interface GoogleService {

    @GET
    Observable<GeoCodingResponse> getListLocationApiLocalByGeocoding(@Url String url);

    /**
     * The whole HTTP response, so the caller reads the body itself.
     */
    @GET
    Observable<Response<SearchItemLocation>> getListAddressByApiLocal(@Url String url);
}
