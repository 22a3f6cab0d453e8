/*
 * Drives an address-picking screen: moveMap reverse-geocodes a map center into an AddressModel and
 * shows its joined address lines through view.showMessage, and showError then asks AddressUseCase
 * for the shipping district and city at the stored center and shows the completed address. The
 * geocode callback writes address and location together, so showError reaches the lookup only
 * after a geocode that returned an address. refresh reads eatery without a null check, so
 * showEatery must run first.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLng;

import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.models.address.ShippingAddressModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;

public class AddressPresenter extends BasePresenter<AddressPickView> implements EateryMapView {
    public EaterySojuModel eatery;
    public AddressModel address;
    public AddressUseCase apiService;
    public LatLng location;

    public AddressPresenter(AddressPickView view) {
        super(view);
        apiService = AddressUseCase.getSharedInstance();
    }

    @Override
    public void showEatery(EaterySojuModel eatery) {
        this.eatery = eatery;
    }

    @Override
    public void moveMap(LatLng center, Context context) {
        // The center is stored once geocoding gives an address, so the shipping lookup in
        // showError uses the center of the shown address.
        // Geocoding failures are ignored, so the previous address and center stay in place.
        subscribe(Geocoder2.getAddress(context, center),
                (Address address) -> {
                    if (address != null) location = center;
                    applyGeocodedAddress(address);
                }, err -> {
                });
    }

    // Moves the map to the eatery's location when it is known
    @Override
    public void refresh() {
        // A coordinate of exactly 0,0 counts as unknown; if either part is nonzero, for example 0
        // and 105.8, the map still moves.
        if (eatery.getLat() != 0 || eatery.getLng() != 0) {
            view.moveMapTo(eatery.getLat(), eatery.getLng());
        }
    }

    @Override
    public void showError() {
        // Without a geocoded address carrying both coordinates there is nothing to look up, so
        // progress is hidden and no request is made.
        if (address == null || !address.getAddress().hasLatitude() || !address.getAddress().hasLongitude()) {
            view.hideProgress();
            return;
        }

        addDisposable(apiService.getShippingAddressByLatLng(location.latitude, location.longitude)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(model -> onShippingAddressLoaded(model),
                        err -> onLoadError(err)));
    }

    private void onShippingAddressLoaded(ShippingAddressModel model) throws Exception {
        // The lookup result fills ids into the same AddressModel that applyGeocodedAddress
        // created; the district id goes through IdConverter and the city id is copied as is.
        address.setDistrictId(IdConverter.convert(model.getDistrictId()));
        address.setCityId(model.getCityId());

        view.showSelectedAddress(address);
    }


    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        view.hideProgress();
    }

    private void applyGeocodedAddress(Address geocodedAddress) throws Exception {
        if (geocodedAddress == null) return;

        // Each geocode replaces the model, which holds district and city ids of 0 until a shipping
        // lookup fills them.
        address = new AddressModel(geocodedAddress, 0, 0);
        String locationText = "";

        String address1 = geocodedAddress.getAddressLine(0);
        String address2 = geocodedAddress.getAddressLine(1);
        String address3 = geocodedAddress.getAddressLine(2);

        // Lines are joined only while each earlier one is non-blank, so lines A, blank, C give
        // just A.
        if (!TextUtils.isEmpty(address1)) {
            locationText += address1;

            if (!TextUtils.isEmpty(address2)) {
                locationText += ", " + address2;

                if (!TextUtils.isEmpty(address3)) {
                    locationText += ", " + address3;
                }
            }
        }

        view.showMessage(locationText);
    }

    @Override
    public void hideProgress() {
        AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        builder.setTypeFilter(1005);
        builder.setCountry("Vn");
        AutocompleteFilter autocompleteFilter = builder.build();
        view.showPlaceSuggestions(autocompleteFilter);
    }
}
