/*
 * Stand-in for the Places SDK's com.google.android.gms.location.places.Place (the old
 * play-services-places, which no served repository has): a picked place with only the members the
 * app reads.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
