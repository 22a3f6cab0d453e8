package unnamed;

import android.content.Context;
import android.location.Address;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import lozi.loship_merchant.models.address.ShippingAddressModel;

/**
 * Geocoding for the map and the address search, through the app's maps proxy (AddressUseCase): a
 * point or a typed address becomes an Address with its coordinates and its formatted address as
 * first line.
 */
public final class Geocoder2 {
    private Geocoder2() {
    }

    public static Observable<Address> getAddress(Context context, LatLng point) {
        return AddressUseCase.getSharedInstance().getShippingAddressByLatLng(point.latitude, point.longitude)
                .map(model -> toAddress(context, model));
    }

    public static Observable<Address> findAddress(Context context, String text) {
        return AddressUseCase.getSharedInstance().getShippingAddress(text)
                .map(model -> toAddress(context, model));
    }

    private static Address toAddress(Context context, ShippingAddressModel model) {
        Address address = new Address(context.getResources().getConfiguration().locale);
        address.setAddressLine(0, model.getAddress());
        address.setLatitude(model.getLatitude());
        address.setLongitude(model.getLongitude());
        return address;
    }
}
