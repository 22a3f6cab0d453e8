/*
 * Stand-in for the legacy Places API of play-services-places, which no registry here serves (see
 * README). The app only hands its two Api keys to GoogleApiClient.Builder.addApi beside
 * LocationServices.API; here both stand for the location service's own key, so a client built with
 * them connects to the location service alone.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

public final class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = LocationServices.API;
    public static final Api<Api.ApiOptions.NoOptions> PLACE_DETECTION_API = LocationServices.API;

    private Places() {
    }
}
