/*
 * Finishes a check-in once a location fix arrives. It wraps the coordinates and the device id in a
 * tracking object, turns that into JSON, Base64-encodes it, appends a signature after a dot and
 * stores the token on the CheckInParam. It then hands the request back to
 * EateryStatusPresenter.sendCheckIn. All four fields are set by
 * EateryStatusPresenter.setRefreshing when it registers this listener with LocationHelper.
 */
package unnamed;

import kotlin.jvm.internal.StringCompanionObject;
import android.location.Location;
import android.util.Base64;

import com.google.gson.Gson;

import java.util.Arrays;

import lozi.loship_merchant.common.NativeLib;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.request.CheckInParam;
import lozi.loship_merchant.models.request.TrackingDataCheckIn;
import lozi.loship_merchant.models.request.TrackingGeoLocation;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Charsets;

public final class CheckInLocationListener implements LocationHelper.LocationUpdateCallback {
    public final CheckInParam param;

    public final EateryStatusPresenter presenter;

    public final EateryModel model;

    /**
     * The requested open state. It is passed on as sendCheckIn's checkIn flag, which picks the
     * success or error message and the stored ready flag.
     */
    public final boolean refreshing;

    public CheckInLocationListener(CheckInParam param, EateryStatusPresenter presenter, EateryModel model, boolean refreshing) {
        this.param = param;
        this.presenter = presenter;
        this.model = model;
        this.refreshing = refreshing;
    }

    /**
     * Nothing is prepared when a request starts; the check-in waits for onLocationReceived.
     */
    @Override
    public void onLocationRequested() {
    }

    @Override
    public void onLocationReceived(Location location) {
        String uniquePsuedoID = DeviceUtils.getDeviceId();
        // A null location becomes coordinates 0.0, 0.0, so a check-in is still sent rather than
        // dropped.
        double latitude = location == null ? 0.0 : location.getLatitude();
        double longitude = location == null ? 0.0 : location.getLongitude();
        TrackingGeoLocation geoLocation = new TrackingGeoLocation(latitude, longitude);
        Intrinsics.checkNotNullExpressionValue(uniquePsuedoID, "uniquePsuedoID");
        TrackingDataCheckIn trackingInfo = new TrackingDataCheckIn(geoLocation, uniquePsuedoID);
        String trackingJson = new Gson().toJson(trackingInfo);
        Intrinsics.checkNotNullExpressionValue(trackingJson, "trackingObject");
        byte[] bytes = trackingJson.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // NO_WRAP keeps line breaks out of the Base64 text, so the dot-joined token below stays
        // one line.
        String encodedPayload = Base64.encodeToString(bytes, Base64.NO_WRAP);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The token is the Base64 payload, a dot, then the signature computed over that same
        // Base64 text; payload P and signature S give "P.S".
        String finalSignature = String.format("%s.%s", Arrays.copyOf(new Object[]{encodedPayload, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), encodedPayload)}, 2));
        Intrinsics.checkNotNullExpressionValue(finalSignature, "format(format, *args)");
        this.param.setTrackingData(finalSignature);
        EateryStatusPresenter.checkInWithParam(this.presenter, model, param, refreshing);
    }
}
