/*
 * Wraps LocationManager for one-shot location delivery. Callers register through addCallback,
 * which starts updates from GPS and, if present, the network provider. The first fix is handed to
 * every pending callback, after which the list is cleared and updates stop. Static helpers check
 * permissions and location mode, request permissions and ask the Play services settings API to
 * resolve settings. getInstance works only after init, and getLocation picks between the last GPS
 * and network fixes.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper implements LocationListener {

    public LocationManager locationManager;
    /**
     * Callers waiting for the next fix. The list is emptied after each delivery.
     */
    public List<LocationUpdateCallback> callbacks;
    public String TAG = "LOCATION-SERVICE";

    /**
     * Both methods are called back to back, for the same fix, in onLocationChanged.
     */
    public interface LocationUpdateCallback {
        void onLocationRequested();

        void onLocationReceived(Location location);
    }
    public LocationHelper(Context context) {
        // The context is used only to look up the service and is not kept.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        callbacks = new ArrayList<>();
    }

    public static LocationHelper instance;

    /**
     * Throws until init has run once. Calling init again replaces the instance and drops its
     * pending callbacks.
     */
    public static LocationHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException("Must call init(context) before use");
    }


    public static void init(Context context) {
        instance = new LocationHelper(context);
    }

    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationEnabled(Context context) {
        // On API 19 and up, only high-accuracy mode counts as enabled. Battery-saving and
        // device-only modes return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Secure.LOCATION_MODE,
                    Settings.Secure.LOCATION_MODE_OFF
            ) == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context
                    .LOCATION_SERVICE);
            boolean gpsEnabled = false;
            boolean networkEnabled = false;

            // Each provider is checked in its own try, so a failure on one does not hide the
            // other. A failing check counts as disabled.
            try {
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                networkEnabled = locationManager.isProviderEnabled(LocationManager
                        .NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return gpsEnabled || networkEnabled;
        }
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        // The outcome arrives in the activity's onRequestPermissionsResult under requestCode.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                requestCode
        );
    }

    public static void checkLocationSettings(GoogleApiClient googleApiClient, Activity activity,
                                             int requestCode) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 300000 ms is five minutes. This request is only used to test settings; no updates are
        // started here.
        locationRequest.setInterval(300000L);
        locationRequest.setFastestInterval(300000L);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(locationSettingsResult -> {
            final Status status = locationSettingsResult.getStatus();
            locationSettingsResult.getLocationSettingsStates();
            // 6: settings are not satisfied but can be fixed by showing the user a dialog
            if (status.getStatusCode() == 6 && activity != null) {
                try {
                    // The resolution dialog's outcome returns to the activity's onActivityResult
                    // under requestCode.
                    status.startResolutionForResult(activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public final Location getProviderLocation(final String provider) {
        // Returns null for a disabled or unknown provider. Otherwise it returns the last known
        // fix, which may itself be null.
        if (!isProviderEnabled(provider)) {
            return null;
        }

        LocationManager locationManager = this.locationManager;
        try {
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
        } catch (final IllegalArgumentException e) {
            final String logMessage = "Cannot acces Provider " + provider;
        }
        return null;
    }

    public final boolean isProviderEnabled(final String provider) {
        // Any exception from the lookup is treated as disabled.
        boolean enabled = false;
        try {
            enabled = locationManager.isProviderEnabled(provider);
        } catch (final Exception ile) {}
        return enabled;
    }

    @SuppressLint("MissingPermission")
    public final void requestLocationUpdates() {
        // A minimum time of 0 ms and distance of 0 m means any fix triggers onLocationChanged. GPS
        // is registered unconditionally, but network only if the device lists it. Lint is
        // suppressed, so the caller must already hold location permission.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        List<String> allProviders = locationManager.getAllProviders();
        if (allProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
        }
    }

    public void addCallback(LocationUpdateCallback callback) {
        callbacks.add(callback);
        requestLocationUpdates();
    }

    /**
     * If either fix is missing, the other is returned, which may be null.
     */
    public final Location getBestLastLocation() {
        Location lastGpsLocation = getProviderLocation(LocationManager.GPS_PROVIDER);
        Location lastNetworkLocation = getProviderLocation(LocationManager.NETWORK_PROVIDER);

        if (lastGpsLocation == null) {
            return lastNetworkLocation;
        } else if (lastNetworkLocation == null) {
            return lastGpsLocation;
        }
        long now = System.currentTimeMillis();
        // A fix is "too old" whenever its time is earlier than the current clock, so both flags
        // are normally true and the newer fix wins. For example, GPS at now−60000 ms and network
        // at now−1000 ms returns the network fix. A fix stamped at or after now is returned first,
        // with GPS checked before network.
        boolean isGPSLocationTooOld = lastGpsLocation.getTime() < now;
        boolean isNetworkLocationTooOld = lastNetworkLocation.getTime() < now;
        if (!isGPSLocationTooOld) {
            return lastGpsLocation;
        } else if (!isNetworkLocationTooOld) {
            return lastNetworkLocation;
        }
        if (lastGpsLocation.getTime() > lastNetworkLocation.getTime()) {
            return lastGpsLocation;
        } else {
            return lastNetworkLocation;
        }
    }

    public Location getLocation() {
        return getBestLastLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Callbacks run in registration order. They must not call addCallback, because the list is
        // being iterated. Clearing the list and removing updates means one fix serves every
        // pending caller, and later callers must register again.
        for (LocationUpdateCallback callback : callbacks) {
            callback.onLocationRequested();
            callback.onLocationReceived(location);
        }
        callbacks.clear();
        locationManager.removeUpdates(this);
    }

    /**
     * Provider and status changes are ignored; only new fixes are acted on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
