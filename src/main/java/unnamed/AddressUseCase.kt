/*
 * Turns an address string or a coordinate pair into a ShippingAddressModel through a geocoding
 * endpoint, and fetches place autocomplete results for typed text. Each request method first sets
 * the client token on ApiClient2, then builds the full query URL and maps the reactive response
 * through a private companion helper. The model builders read only the first geocoding result.
 * Callers reach one lazily created instance through getInstance or getSharedInstance.
 */
package unnamed

import io.reactivex.Observable
import java.net.URLEncoder
import java.util.UUID
import lozi.loship_merchant.R
import lozi.loship_merchant.models.address.GeoCodingResponse
import lozi.loship_merchant.models.address.Geocoding
import lozi.loship_merchant.models.address.ShippingAddressModel
import lozi.loship_merchant.models.maps.SearchItemLocation
import retrofit2.Response

class AddressUseCase {
    /**
     * Created on first access and reused by searchAddress, while the two geocode requests build
     * their own service on each call.
     */
    val googleService: GoogleService by lazy { ApiClient2.createService(GoogleService::class.java) }

    /**
     * An empty result list makes the first-element lookup throw inside map, so the Observable
     * signals an error instead of emitting a model.
     */
    fun getShippingAddress(address: String): Observable<ShippingAddressModel> {
        return requestGeocodeByAddress(address).map { listGeocoding ->
            toAddressModelByAddress(
                listGeocoding
            )
        }
    }

    fun getShippingAddressByLatLng(
        lat: Double, lng: Double
    ): Observable<ShippingAddressModel> {
        return requestGeocodeByLatLng(lat, lng).map { listGeocoding ->
            toAddressModelByLatLng(
                listGeocoding
            )
        }
    }

    fun requestGeocodeByAddress(address: String?): Observable<List<Geocoding>> {
        // Runs before the service is created so the request is made with the current client token.
        ApiClient2.setClientToken()
        val apiService = ApiClient2.createService(GoogleService::class.java)
        // A fresh UUID per call means no two geocode requests share a session token.
        val sessionToken = UUID.randomUUID().toString()
        // The address is URL-encoded as UTF-8, and a null argument becomes the text null through
        // toString before encoding.
        return apiService.getListLocationApiLocalByGeocoding("https://maps-proxy.example/v6.1/maps/api/geocode?address=${URLEncoder.encode(address.toString(), "UTF-8")}&types=address&country=vn&components=country:vn&language=vi&key=${ResourceUtils2.getString(R.string.google_map_api_key)}&sessiontoken=$sessionToken")
            .map { baseRes -> extractResults(baseRes) }
    }

    fun requestGeocodeByLatLng(lat: Double, lng: Double): Observable<List<Geocoding>> {
        ApiClient2.setClientToken()
        val apiService = ApiClient2.createService(GoogleService::class.java)
        val sessionToken: String = UUID.randomUUID().toString()
        // Doubles join with a comma and no spaces, e.g. 10.77 and 106.7 give 10.77,106.7, which is
        // inserted without encoding.
        val latlng = "$lat,$lng"
        return apiService.getListLocationApiLocalByGeocoding("https://maps-proxy.example/v6.1/maps/api/geocode?latlng=$latlng&types=address&country=vn&components=country:vn&language=vi&key=${ResourceUtils2.getString(R.string.google_map_api_key)}&sessiontoken=$sessionToken")
            .map { baseRes -> extractLatLngResults(baseRes) }
    }


    /**
     * Unlike the geocode methods, the key and the session token come from the caller, so the
     * caller decides whether successive searches share a token.
     */
    fun searchAddress(
        content: String,
        key: String,
        sessionToken: String
    ): Observable<SearchItemLocation> {
        ApiClient2.setClientToken()
        return googleService.getListAddressByApiLocal(
            "https://maps-proxy.example/v6.1/maps/api/place/autocomplete?input=${URLEncoder.encode(content, "UTF-8")}&types=address&country=vn&components=country:vn&language=vi&key=$key&sessiontoken=$sessionToken"
        ).map { it -> extractLocation(it) }
    }

    companion object {
        private var instance: AddressUseCase? = null

        // Creates the shared instance on first use
        @JvmStatic
        fun getInstance(): AddressUseCase {
            if (instance == null) {
                instance = AddressUseCase()
            }
            return instance as AddressUseCase
        }

        @JvmStatic
        fun getSharedInstance(): AddressUseCase = getInstance()

        /** The Java name some callers use for the companion. */
        @JvmField
        val companion = this

        /**
         * Copies the first result's formatted address, coordinates, city id and district id.
         * Coordinates are set only when both geometry and its location are present; otherwise they
         * keep the model's defaults. A missing cityId becomes 0, while districtId goes through
         * toString, so a null result or a null id gives the text null.
         */
        private fun toAddressModelByAddress(
            listGeocoding: List<Geocoding?>
        ): ShippingAddressModel {
            var addressModel = ShippingAddressModel()
            var address: String? = listGeocoding[0]?.formattedAddress
            addressModel.address = listGeocoding[0]?.formattedAddress
            if (listGeocoding[0]?.geometry != null && listGeocoding[0]?.geometry?.location != null) {
                addressModel.latitude = listGeocoding[0]!!.geometry.location.lat.toDouble()
                addressModel.longitude = listGeocoding[0]!!.geometry.location.lng.toDouble()
            }
            addressModel.cityId = listGeocoding[0]?.cityId ?: 0
            addressModel.districtId = listGeocoding[0]?.districtId.toString()
            return addressModel
        }

        /**
         * Applies the same mapping as toAddressModelByAddress, for results from a coordinate
         * lookup.
         */
        private fun toAddressModelByLatLng(
            listGeocoding: List<Geocoding?>
        ): ShippingAddressModel {
            var addressModel = ShippingAddressModel()
            var address = listGeocoding[0]?.formattedAddress
            addressModel.address = listGeocoding[0]?.formattedAddress
            if (listGeocoding[0]?.geometry != null && listGeocoding[0]?.geometry?.location != null) {
                addressModel.latitude = listGeocoding[0]!!.geometry.location.lat.toDouble()
                addressModel.longitude = listGeocoding[0]!!.geometry.location.lng.toDouble()
            }
            addressModel.cityId = listGeocoding[0]?.cityId ?: 0
            addressModel.districtId = listGeocoding[0]?.districtId.toString()
            return addressModel
        }


        /**
         * Both extractors return the response's results list unchanged.
         */
        private fun extractResults(
            baseRes: GeoCodingResponse
        ): List<Geocoding> {
            return baseRes.results
        }

        private fun extractLatLngResults(
            baseRes: GeoCodingResponse
        ): List<Geocoding> {
            return baseRes.results
        }

        /**
         * Casts the untyped body. A null body, or one of another type, makes the cast throw, and
         * the map in searchAddress emits that as an error.
         */
        private fun extractLocation(
            it: Response<*>
        ): SearchItemLocation {
            return it.body() as SearchItemLocation
        }
    }
}
