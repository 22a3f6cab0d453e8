/*
 * Lets the user pick a location by panning a Google map, then hands the chosen address back to the
 * calling activity. onCreateView binds the controls, loads the map asynchronously and connects a
 * GoogleApiClient. onMapReady keeps the map, listens for camera idle and asks for the device
 * location, which recenters the map once permission is granted. Each time the camera stops, the
 * presenter is asked for the address at the map center and writes it back through showMessage. The
 * continue button asks the presenter for the shipping address, which comes back through
 * showPickedAddress as an OK result before the activity finishes.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.address.AddressModel;

public class AddressPickerFragment extends BaseMvpFragment<AddressPickerContract> implements AddressMapView, OnMapReadyCallback, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnCameraIdleListener, LocationHelper.LocationUpdateCallback, View.OnFocusChangeListener {

    /**
     * Request code shared by requestLocation and onRequestPermissionsResult, so only the answer to
     * this fragment's location request restarts location updates.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 300;

    public SupportMapFragment mapFragment;
    public GoogleApiClient apiClient;
    /**
     * Stays null until onMapReady runs; requestLocation returns early while it is null, because
     * the location callback moves this map's camera.
     */
    public GoogleMap googleMap;
    public TextView continueButton;
    public ImageView backButton;
    public ImageView refreshButton;
    public View confirmContainer;
    public EditText addressEdit;

    public static AddressPickerFragment newInstance() {
        return new AddressPickerFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_map_picker, null);
        bindViews(root);

        new Geocoder(getContext());

        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously; onMapReady is called with it later.
        mapFragment.getMapAsync(this);

        Context context = Objects.requireNonNull(getActivity());
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(context);
        apiClientBuilder.addApi(Places.GEO_DATA_API);
        apiClientBuilder.addApi(LocationServices.API);
        apiClientBuilder.addApi(Places.PLACE_DETECTION_API);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);

        apiClient = apiClientBuilder.build();
        // Connection runs asynchronously, and its callbacks below take no action.
        apiClient.connect();
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When permission was granted, updates start. When it was denied, the request is issued
        // again with the same code, so the next answer also comes back here.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            if (LocationHelper.hasLocationPermission(getActivity())) {
                startLocationUpdates();
            } else {
                LocationHelper.requestLocationPermission(getActivity(), LOCATION_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Connection state is not acted on; the device location arrives through LocationHelper in
     * startLocationUpdates instead.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Left empty; the map is moved by the separate callback that startLocationUpdates registers.
     */
    @Override
    public void onLocationReceived(Location location) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onCameraIdle() {
        // The camera target is the map center, so the requested address follows wherever the
        // camera stops, whether the user panned it or moveCamera did.
        CameraPosition cameraPosition = googleMap.getCameraPosition();
        presenter.requestAddress(cameraPosition.target, getActivity());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnCameraIdleListener(this);
        requestLocation();
    }

    @Override
    public void onLocationRequested() {
        requestLocation();
    }

    /**
     * Called from onMapReady, the refresh button and onLocationRequested. Before the map is ready
     * it does nothing, so a press of refresh that early is dropped.
     */
    public final void requestLocation() {
        if (googleMap == null) {
            return;
        }

        if (LocationHelper.hasLocationPermission(getActivity())) {
            startLocationUpdates();
        } else {
            // Fine and coarse location are requested together; the grant result is delivered to
            // onRequestPermissionsResult with this fragment's code.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroyView();
    }

    @Override
    public void showError(String message) {
        showToast(getString(R.string.unknown_error_message) + message);
    }



    public final void startLocationUpdates() {
        // A new callback is registered on each call. A null location leaves the camera where it
        // is; otherwise the map is recentered, which in turn triggers an address lookup when the
        // camera goes idle.
        LocationHelper.getInstance().addCallback(new LocationHelper.LocationUpdateCallback() {
            @Override
            public void onLocationRequested() {
            }

            @Override
            public void onLocationReceived(Location location) {
                if (location == null) {
                    return;
                }

                moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });
        // Starts the fetch; the result is delivered to the callback registered above.
        LocationHelper.getInstance().getLocation();
    }

    @Override
    public AddressPickerContract createPresenter() {
        return new AddressPickerPresenter(this);
    }


    public final void bindViews(View view) {
        confirmContainer = view.findViewById(R.id.lnl_confirm_container);
        // Swiping up on the confirm area opens the address search screen, the same as focusing the
        // address field.
        confirmContainer.setOnTouchListener(new SwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeUp() {
                openSearchScreen();
            }
        });
        backButton = (ImageView) view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        refreshButton = (ImageView) view.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(this);

        continueButton = (TextView) view.findViewById(R.id.tv_continue);
        continueButton.setOnClickListener(this);

        addressEdit = (EditText) view.findViewById(R.id.edt_address);
        // TYPE_NULL keeps the keyboard from editing the field; it only shows the looked-up address
        // and opens search when it gains focus.
        addressEdit.setInputType(InputType.TYPE_NULL);
        addressEdit.setOnFocusChangeListener(this);
    }

    public final void moveCamera(LatLng latLng) {
        // The zoom level is fixed at 16 for every recenter.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16);
        googleMap.moveCamera(cameraUpdate);
    }

    public final void openSearchScreen() {
        // Does nothing while the fragment has no fragment manager. Otherwise the search fragment
        // replaces the content of the v_root container.
        if (getFragmentManager() != null) {
            SearchAddressFragment searchAddressFragment = new SearchAddressFragment();
            FragmentNavigator3.replaceFragment(getFragmentManager(), searchAddressFragment, R.id.v_root);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.btn_refresh:
                requestLocation();
                break;
            case R.id.tv_continue:
                // The picked address comes back from the presenter through showPickedAddress.
                presenter.fetchShippingAddress();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v.getId() == R.id.edt_address) {
            openSearchScreen();
        }
    }

    @Override
    public void showMessage(String address) {
        addressEdit.setText(address);
    }

    @Override
    public void showPickedAddress(AddressModel address, LatLng point, String addressFull) {
        // A null point returns no result and keeps the screen open. Otherwise the intent carries
        // ADDRESS_FULL, DISTRICT, LAT and LON. For example, a point of 10.77,106.70 becomes LAT
        // 10.77 and LON 106.70.
        if (point == null) {
            return;
        }

        if (getActivity() != null) {
            final Intent intent = new Intent();
            intent.putExtra("ADDRESS_FULL", addressFull);
            intent.putExtra("DISTRICT", address.getDistrictId());
            intent.putExtra("LAT", point.latitude);
            intent.putExtra("LON", point.longitude);

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
