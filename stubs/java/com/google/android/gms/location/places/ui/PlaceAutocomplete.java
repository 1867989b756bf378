/*
 * Stand-in for the Places SDK's com.google.android.gms.location.places.ui.PlaceAutocomplete (the
 * old play-services-places, which no served repository has). Nothing in the app starts the
 * autocomplete screen; this only reads a result Intent, which carries the picked place in the
 * extras named here, or a failure's message.
 */
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {
    /** Result code of a failed autocomplete, as the Places SDK defines it. */
    public static final int RESULT_ERROR = 2;
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_STATUS_MESSAGE = "status_message";

    public static Place getPlace(Context context, Intent intent) {
        final LatLng latLng = new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0));
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }

            @Override
            public CharSequence getAddress() {
                return address;
            }
        };
    }

    public static Status getStatus(Context context, Intent intent) {
        // Always builds an ERROR status with only the intent's message. The Places SDK instead
        // reads back the Status stored in the result intent.
        return new Status(CommonStatusCodes.ERROR, intent == null ? null : intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
