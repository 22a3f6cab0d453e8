/*
 * Turns a tapped map point into an address and then asks the backend which shipping district that
 * point belongs to. requestAddress reverse-geocodes the point, and onAddressResolved stores the
 * point, a new AddressModel and a comma-joined address text, then shows that text.
 * fetchShippingAddress reads the selectedLatLng and selectedAddress set in that step, so a geocode
 * must resolve first. Until then it returns without a request.
 */
package unnamed;

import android.location.Address;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.models.address.ShippingAddressModel;

public class AddressPickerPresenter extends BasePresenter<AddressMapView> implements AddressPickerContract {

    public LatLng selectedLatLng;
    public AddressModel selectedAddress;
    public String addressText;
    public AddressUseCase apiService = AddressUseCase.getSharedInstance();

    public AddressPickerPresenter(AddressMapView view) {
        super(view);
    }

    @Override
    public void requestAddress(LatLng latLng, FragmentActivity activity) {
        // Geocoding errors are only printed. The view gets no error and the previous selection
        // stays as it was.
        subscribe(Geocoder2.getAddress(activity, latLng), ((Address address) -> {
            onAddressResolved(latLng, address);
        }), Throwable::printStackTrace);
    }

    @Override
    public void fetchShippingAddress() {
        // Guards against a call before any point was resolved. selectedAddress is set in the same
        // step as selectedLatLng, so it is also non-null past here.
        if (selectedLatLng == null) return;
        addDisposable(apiService.getShippingAddressByLatLng(selectedLatLng.latitude, selectedLatLng.longitude)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe((shippingAddressModel -> {
                    applyShippingAddress(shippingAddressModel);
                }), (throwable -> {
                    handleAddressError(throwable);
                })));
    }

    private void applyShippingAddress(ShippingAddressModel shippingAddressModel) throws Exception {
        // The backend's district id is converted and written into the AddressModel built in
        // onAddressResolved. The view then gets the server's address text, not the geocoded
        // addressText.
        selectedAddress.setDistrictId(IdConverter.convert(shippingAddressModel.getDistrictId()));
        view.showPickedAddress(selectedAddress, selectedLatLng, shippingAddressModel.getAddress());
    }

    private void handleAddressError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.showError(throwable.getMessage());
    }

    private void onAddressResolved(LatLng latLng, Address address) throws Exception {
        // A null result leaves the earlier address, point and text untouched.
        if (address == null) return;

        selectedAddress = new AddressModel(address, 0, 0);

        String text = "";

        String line1 = address.getAddressLine(0);
        String line2 = address.getAddressLine(1);
        String line3 = address.getAddressLine(2);

        // Each further line is only appended when all previous lines are present
        if (!TextUtils.isEmpty(line1)) {
            text += line1;
            if (!TextUtils.isEmpty(line2)) {
                text += ", " + line2;
                if (!TextUtils.isEmpty(line3)) {
                    text += ", " + line3;
                }
            }
        }

        addressText = text;
        selectedLatLng = latLng;

        view.showMessage(text);
    }

}
