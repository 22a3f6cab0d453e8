package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

/**
 * What the map address picker (AddressPickerFragment) asks of its presenter: the address at the
 * map's centre once the camera stops, and the shipping address of that point on continue.
 */
public interface AddressPickerContract extends MvpPresenter {
    void requestAddress(LatLng latLng, FragmentActivity activity);

    void fetchShippingAddress();
}
