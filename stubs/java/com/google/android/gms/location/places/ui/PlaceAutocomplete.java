package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the legacy Places autocomplete screen's helper (play-services-places, which no
 * registry serves). Only what the app's map screen calls: the status of a search that ended in an
 * error, read from the result's "status_message" extra.
 */
public final class PlaceAutocomplete {
    private PlaceAutocomplete() {
    }

    public static Status getStatus(Context context, Intent data) {
        String message = data == null ? null : data.getStringExtra("status_message");
        return new Status(CommonStatusCodes.ERROR, message);
    }
}
