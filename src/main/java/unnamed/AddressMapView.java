/*
 * View contract for a map screen that reports errors and messages and shows an address picked at a
 * coordinate.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import lozi.loship_merchant.models.address.AddressModel;

public interface AddressMapView extends BaseView {
    void showError(String message);

    void showMessage(String message);

    void showPickedAddress(AddressModel addressModel, LatLng latLng, String text);
}
