/*
 * Lets the user pan a Google map, starting from the device location when permission and location
 * settings allow it, and reports where the camera stops to the presenter. onCreate hands the
 * eatery from the intent to the presenter, requests the map asynchronously and connects a
 * GoogleApiClient for location services. onMapReady stores the map and starts listening for camera
 * idle events. Location comes from the LocationHelper singleton: onStart asks for permission or
 * checks settings, and the results come back through onRequestPermissionsResult and
 * onActivityResult under matching request codes. The presenter drives the view, and
 * showSelectedAddress returns the chosen address to the caller.
 */
package lozi.loship_merchant.screens.map.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.address.AddressModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.maps.SearchActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.AddressPickView;
import unnamed.AddressPresenter;
import unnamed.EateryMapView;
import unnamed.LocationHelper;
import unnamed.ResourceUtils2;
import kotlin.Unit;

public class MapActivity extends BaseActivityMVP<EateryMapView> implements AddressPickView,
        View.OnClickListener,
        OnMapReadyCallback,
        LocationHelper.LocationUpdateCallback, GoogleMap.OnCameraIdleListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Null until onMapReady runs, so every camera move depends on that callback having arrived.
     */
    public GoogleMap map;
    public ActionBarMerchant actionBar;
    public SupportMapFragment mapFragment;
    public TextView addressView;
    /**
     * Connected in onCreate and disconnected in onDestroy; checkLocationSettings uses it in
     * between.
     */
    public GoogleApiClient googleApiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, because getExtras() is dereferenced without a
        // check; the eatery is handed to the presenter before the layout is set.
        EaterySojuModel eaterySojuModel = (EaterySojuModel) getIntent().getExtras().getSerializable("EATERY");
        presenter.showEatery(eaterySojuModel);
        setContentView(R.layout.activity_map);
        actionBar = (ActionBarMerchant) findViewById(R.id.action_bar);
        addressView = (TextView) findViewById(R.id.tv_address);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        actionBar.setBackListener(this::closeScreen);
        addressView.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        Geocoder geocoder = new Geocoder(this);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so nothing in onCreate may touch the map
        // field.
        mapFragment.getMapAsync(this);
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(
                Context.LOCATION_SERVICE);
        GoogleApiClient.Builder googleClientBuilder = new GoogleApiClient.Builder(this);
        googleClientBuilder.addApi(LocationServices.API);
        googleClientBuilder.addConnectionCallbacks(this);
        googleClientBuilder.addOnConnectionFailedListener(this);
        googleApiClient = googleClientBuilder.build();
        googleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        // Disconnects before super.onDestroy so the client is released while the activity is still
        // intact.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    private Unit closeScreen() {
        finish();
        return Unit.INSTANCE;
    }

    public final void moveCamera(LatLng latLng) {
        // Moves the camera at once, without animation, at zoom level 16. It assumes map is set;
        // moveToCurrentLocation and moveMapTo check this first.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16);
        map.moveCamera(cameraUpdate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // location settings resolution
            case 293:
                if (resultCode == RESULT_OK) {
                    // Once the settings are resolved, registering the callback lets LocationHelper
                    // report the location later through onLocationRequested.
                    LocationHelper.getInstance().addCallback(this);
                } else {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                break;
            // place search
            case 276:
                if (resultCode == RESULT_OK) {
                    // Missing coordinates default to 0.0, so a result without them moves the
                    // camera to latitude 0, longitude 0.
                    double lat = data.getDoubleExtra("LAT", 0d);
                    double lon = data.getDoubleExtra("LON", 0d);
                    LatLng latLng = new LatLng(lat, lon);
                    moveCamera(latLng);
                } else if (resultCode == 2) {
                    PlaceAutocomplete.getStatus(this, data).getStatusMessage();
                }
        }
    }


    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                presenter.hideProgress();
                break;
            case R.id.btn_confirm:
                presenter.showError();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // location permission request
        if (requestCode == 277) {
            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With no cached location, the settings check starts and its outcome arrives in
                // onActivityResult under code 293; otherwise the callback is registered directly.
                if (LocationHelper.getInstance().getLocation() == null) {
                    LocationHelper.getInstance()
                            .checkLocationSettings(googleApiClient, this, 293);
                } else {
                    LocationHelper.getInstance().addCallback(this);
                }
                // Returns without moving the camera when no location is cached yet; the callback
                // path moves it later.
                moveToCurrentLocation();
            } else {
                // On denial the user is sent to this app's system details page, built from the
                // package name.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onLocationRequested() {
        moveToCurrentLocation();
    }

    public final void moveToCurrentLocation() {
        if (map == null) return;
        if (!LocationHelper.hasLocationPermission(this)) return;
        Location location = LocationHelper.getInstance().getLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            moveCamera(latLng);
        }
    }

    @Override
    public void moveMapTo(float latitude, float longitude) {
        // The float coordinates are widened to double for LatLng.
        if (map == null) return;
        LatLng latLng = new LatLng(latitude, longitude);
        moveCamera(latLng);
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown in the address text view rather than in a separate label.
        addressView.setText(message);
    }

    @Override
    public void showPlaceSuggestions(AutocompleteFilter autocompleteFilter) {
        // The search result comes back in onActivityResult under code 276 with LAT and LON extras.
        startActivityForResult(SearchActivity.getInstance(this), 276);
    }

    @Override
    public void onLocationReceived(Location location) {

    }

    @Override
    public void hideProgress() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.message_location_error),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSelectedAddress(AddressModel address) {
        // The caller receives the address under "ADDRESS" with RESULT_OK, and the screen closes at
        // once.
        Intent result = new Intent();
        result.putExtra("ADDRESS", address);
        setResult(RESULT_OK, result);
        finish();
    }


    @Override
    public void onCameraIdle() {
        // Each time the camera stops, its centre target goes to the presenter, so panning the map
        // is how a position is picked.
        presenter.moveMap(map.getCameraPosition().target, getApplicationContext());
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        if (map == null) return;
        // The listener is registered only after the map is stored, because onCameraIdle reads map.
        map.setOnCameraIdleListener(this);
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so permission and settings are checked again when the user comes
        // back from the settings screens opened elsewhere in this activity.
        if (!LocationHelper.hasLocationPermission(this)) {
            LocationHelper.requestLocationPermission(this, 277);
        } else {
            if (LocationHelper.getInstance().getLocation() == null) {
                LocationHelper.getInstance()
                        .checkLocationSettings(googleApiClient, this, 293);
                // The callback is registered only when no location is cached; a cached location is
                // used once the map is ready and moveToCurrentLocation runs.
                LocationHelper.getInstance().addCallback(this);
            }
        }
    }

    @Override
    public EateryMapView createPresenter() {
        return new AddressPresenter(this);
    }

}
