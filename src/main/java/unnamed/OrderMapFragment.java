/*
 * Shows the shipper of a collected order next to a Google map: avatar, name, a vehicle line and,
 * through showRoute, markers for the shipper and the eatery. onCreate passes the order from the
 * arguments to the presenter, and the show methods are view-interface callbacks that fill the
 * views. Location permission is asked for on resume under code 277, and location settings are
 * checked under code 293. Both answers return through onRequestPermissionsResult and
 * onActivityResult, where success registers the fragment with LocationHelper or checks settings. A
 * GoogleApiClient lives from onCreateView to onDestroyView, and refreshMapState only acts once the
 * map is ready and an activity is attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;
import java.util.UUID;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.ads.CollectedOrder;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.widget.ActionbarUser;

public class OrderMapFragment extends BaseMvpFragment<CollectedOrderView>
        implements OrderMapView, View.OnClickListener,
        OnMapReadyCallback,
        LocationHelper.LocationUpdateCallback,
        GoogleMap.OnCameraIdleListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ActionbarUser.BackClickListener {

    public ImageView avatarView;
    public TextView shipperNameView;
    public View callContainer;
    public TextView ratingView;
    public ImageView ratingAvatarView;

    public ImageView backButton;

    /**
     * Null until onMapReady. refreshMapState checks it, while moveCamera and showRoute expect it
     * to be set.
     */
    public GoogleMap map;

    public SupportMapFragment mapFragment;

    public ImageView refreshButton;
    public GoogleApiClient apiClient;
    public TextView licensePlateView;

    /**
     * Empty until showCollectedOrder stores the shipper's avatar. onClick opens it only when it is
     * non-empty, and TextUtils.isEmpty also treats null as empty.
     */
    public String avatarUrl = "";

    /**
     * These argument keys must match the ones read back in onCreate.
     */
    public static OrderMapFragment newInstance(CollectedOrder collectedOrder, String deliveredOrderCode) {
        OrderMapFragment fragment = new OrderMapFragment();
        Bundle args = new Bundle();
        args.putSerializable("ORDER_MODEL", collectedOrder);
        args.putString("code_order", deliveredOrderCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 293 is the request code this class passes to checkLocationSettings. Accepting registers
        // for location updates, and declining opens the system location settings screen.
        switch (requestCode) {
            case 293:
                if (resultCode == Activity.RESULT_OK) {
                    LocationHelper.getInstance().addCallback(this);
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
                break;
            // A successful 276 result carries LAT and LON extras, and the camera centers there. A
            // missing extra reads as 0.
            case 276:
                if (resultCode == Activity.RESULT_OK) {
                    double lat = data.getDoubleExtra("LAT", 0);
                    double lon = data.getDoubleExtra("LON", 0);
                    moveCamera(new LatLng(lat, lon));
                }
                break;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.activity_map_order, null);

        bindViews(view);

        new Geocoder(getContext());
        // The map is a child fragment declared in the layout, so it is found after inflation.
        // getMapAsync later calls onMapReady, which sets map.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());
        builder.addApi(Places.GEO_DATA_API);
        builder.addApi(LocationServices.API);
        builder.addApi(Places.PLACE_DETECTION_API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);

        apiClient = builder.build();
        apiClient.connect();

        return view;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 277:
                // Only the first grant result is checked. When it is granted, an unknown last
                // location starts the settings check under 293; otherwise the fragment registers
                // at once, and refreshMapState runs either way. Denial opens this app's system
                // details page, where permissions can be changed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (LocationHelper.getInstance().getLocation() == null) {
                        LocationHelper.getInstance().checkLocationSettings(apiClient, getActivity(), 293);
                    } else {
                        LocationHelper.getInstance().addCallback(this);
                    }

                    refreshMapState();
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
        }
    }

    @Override
    public void showCollectedOrder(CollectedOrder collectedOrder) {
        // A null shipper leaves every view untouched. Otherwise the rating views are hidden and
        // showVehicle fills or hides the vehicle line.
        ShipperModel shipper = collectedOrder.getShipper();
        if (shipper == null) return;

        avatarUrl = shipper.getAvatar();
        ImageLoader.loadImageWithoutLoading(shipper.getAvatar(), avatarView);
        shipperNameView.setText(shipper.getName());
        hideRating();
        showVehicle(collectedOrder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Without permission it asks again under 277. With permission but no
        // known location it checks settings under 293 and registers right away. With a known
        // location nothing happens here.
        if (!LocationHelper.hasLocationPermission(getContext())) {
            LocationHelper.requestLocationPermission(getActivity(), 277);

        } else {
            if (LocationHelper.getInstance().getLocation() == null) {
                LocationHelper.getInstance().checkLocationSettings(apiClient, getActivity(), 293);
                LocationHelper.getInstance().addCallback(this);
            }
        }
    }

    @Override
    public void onLocationRequested() {
        refreshMapState();
    }

    @Override
    public void onLocationReceived(Location location) { }

    @Override
    public void onCameraIdle() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the order and code that newInstance stored, so the fragment is expected to be
        // created through newInstance.
        presenter.showCollectedOrder((CollectedOrder) getArguments().getSerializable("ORDER_MODEL")
                , getArguments().getString("code_order"));
        UUID.randomUUID().toString();
    }

    @Override
    public void onDestroyView() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
        super.onDestroyView();
    }

    @Override
    public void onConnected(Bundle bundle) { }

    @Override
    public void onConnectionSuspended(int cause) { }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) { }

    /**
     * Draws a drawable resource at its intrinsic size into an ARGB_8888 bitmap, because map
     * markers take a BitmapDescriptor. setBounds must come before draw, since a drawable's default
     * bounds are empty and it would paint nothing.
     */
    public final BitmapDescriptor createMarkerIcon(Context context, int drawable) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, drawable);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Joins only the non-empty parts: the plate, then " • " and the brand, then " - " and the
     * model. Plate "P1", brand "B" and model "M" give "P1 • B - M". With no plate the text starts
     * with the separator, as in " • B - M". Without a vehicle the view is hidden.
     */
    public final void showVehicle(CollectedOrder collectedOrder) {
        if (collectedOrder.getShippingVehicle() != null) {
            String content = "";
            if (TextFormatUtils.isNotEmpty(collectedOrder.getShippingVehicle().getNumberPlate())) {
                content += collectedOrder.getShippingVehicle().getNumberPlate();
            }
            if (TextFormatUtils.isNotEmpty(collectedOrder.getShippingVehicle().getBrand())) {
                content = content + " \u2022 " + collectedOrder.getShippingVehicle().getBrand();
            }
            if (TextFormatUtils.isNotEmpty(collectedOrder.getShippingVehicle().getModel())) {
                content = content + " - " + collectedOrder.getShippingVehicle().getModel();
            }

            licensePlateView.setText(content);
        } else {
            licensePlateView.setVisibility(View.GONE);
        }
    }

    public final void hideRating() {
        ratingView.setVisibility(View.GONE);
        ratingAvatarView.setVisibility(View.GONE);
    }

    @Override
    public CollectedOrderView createPresenter() {
        return new ShipperTrackingPresenter(this);
    }

    /**
     * Looks up every view the fragment uses and routes taps on the avatar, call container, back
     * and refresh buttons to onClick. It must run before any show method touches these fields.
     */
    public final void bindViews(View view) {
        avatarView = ((ImageView) view.findViewById(R.id.img_circle));
        avatarView.setOnClickListener(this);
        shipperNameView = (TextView) view.findViewById(R.id.tv_shipper_name);
        callContainer = view.findViewById(R.id.ll_call_container);
        ratingView = (TextView) view.findViewById(R.id.tv_rating_shipper);
        ratingAvatarView = ((ImageView) view.findViewById(R.id.img_avatar_rating_shipper));
        callContainer.setOnClickListener(this);

        backButton = (ImageView) view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        refreshButton = (ImageView) view.findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(this);

        licensePlateView = (TextView) view.findViewById(R.id.tv_license_plate);
    }

    public final void moveCamera(LatLng latLng) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16);
        map.moveCamera(cameraUpdate);
    }

    public final void refreshMapState() {
        // Reached from onMapReady, the permission result and onLocationRequested, so whichever
        // comes once both map and activity exist does the work. The camera-idle listener is
        // attached before the permission check, but hideProgress runs only with permission.
        if (map != null && getActivity() != null) {
            map.setOnCameraIdleListener(this);
            if (!LocationHelper.hasLocationPermission(getContext()))
                return;

            presenter.hideProgress();
        }
    }

    @Override
    public void showAddress(String phoneNumber) {
        // Opens the dialer with the given number filled in. ACTION_DIAL places no call and needs
        // no call permission.
        Intent phoneCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        startActivity(phoneCall);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        refreshMapState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_circle:
                if (!TextUtils.isEmpty(avatarUrl)) {
                    openAvatar(avatarUrl);
                }
                break;

            case R.id.ll_call_container:
                presenter.showEmpty();
                break;

            case R.id.btn_back:
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.btn_refresh:
                presenter.hideProgress();
                break;
        }
    }

    @Override
    public void onBackClicked() {
        getActivity().finish();
    }

    public void openAvatar(String url) { }

    @Override
    public void showRoute(List<LatLng> list) {
        EateryModel eateryModel = (LoshipPreferences.requireInstance().getEatery());
        // Appends the stored eatery position to the caller's list, so the list passed in grows by
        // one.
        list.add(new LatLng(eateryModel.getLatitude(), eateryModel.getLongitude()));

        final LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Index 0 gets the shipper icon and index 1 the merchant icon, matching the loop's limit
        // of two markers.
        int[] drawable = new int[2];
        drawable[0] = R.drawable.ic_shipper_marker;
        drawable[1] = R.drawable.ic_merchant_marker;
        try {
            int length = list.size();
            for (int i = 0; i < length; i++) {
                LatLng latLng = list.get(i);
                // Points whose latitude and longitude are not both positive get no marker and stay out of the
                // bounds. The loop ends at the first such point with index 2 or more.
                if (latLng.latitude > 0 && latLng.longitude > 0) {
                    if (i < 2) {
                        map.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(createMarkerIcon(getContext(), drawable[i])));
                        builder.include(latLng);
                    } else break;
                }
            }
            // Fits the camera around the included points with 400 pixels of padding. If no point
            // was included, build() throws IllegalStateException. That exception and any other in
            // the block is caught, and the camera stays where it was.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 400));
        } catch (Exception e) {}
    }
}
