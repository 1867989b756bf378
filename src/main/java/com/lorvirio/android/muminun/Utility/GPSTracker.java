/*
 * Looks up the device position once, when the tracker is built, and caches it in lastLocation and
 * in the latitude and longitude fields. The network provider is registered and read first; GPS is
 * consulted only if the network gave no last known fix. The first update delivered afterwards
 * replaces the cache through onLocationChanged and unregisters the tracker. The getters then read
 * from that shared cache.
 */
package com.lorvirio.android.muminun.Utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import unnamed.StringUtils;

public class GPSTracker implements LocationListener {

    public final Context context;
    public Location lastLocation;
    public double latitude;
    public double longitude;

    // Флаг GPS статуса
    public boolean isGPSEnabled = false;

    // Flag for network status
    public boolean isNetworkEnabled = false;

     public LocationManager locationManager;
     /**
      * The constructor runs getLocation straight away, so locationManager is set before any update
      * callback can arrive.
      */
     public GPSTracker(Context context) {
         this.context = context;
         getLocation();
     }


     /**
      * Returns the cached fix, which stays null when no provider is enabled or no provider has a
      * last known location; any exception is logged and the method still returns the cache.
      */
     @SuppressLint({"MissingPermission"})
         public Location getLocation() {
         try {
             locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
             this.isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
             this.isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
             // With both providers off, nothing is registered, so on a first call this returns
             // null.
             if (!this.isGPSEnabled && !this.isNetworkEnabled) {
                 return this.lastLocation;
             }

             if (this.isNetworkEnabled) {
                 // Asks for updates at most every 1000 ms and only after a move of 10 metres or
                 // more.
                 locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 10.0f, this);
                 Log.d("Network", "Network");
                 if (locationManager != null) {
                     this.lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                     if (this.lastLocation != null) {
                         this.latitude = this.lastLocation.getLatitude();
                         this.longitude = this.lastLocation.getLongitude();
                     }
                 }
             }

             // If the network is enabled but has no last known fix, GPS is also registered, so
             // both providers may feed the same listener.
             if (isGPSEnabled && this.lastLocation == null ) {
                 locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 10.0f, this);
                 Log.d("GPS Enabled", "GPS Enabled");
                 if (locationManager != null) {
                     this.lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                     if (this.lastLocation != null) {
                         this.latitude = this.lastLocation.getLatitude();
                         this.longitude = this.lastLocation.getLongitude();
                     }
                 }
             }



         } catch (Exception e) {
             e.printStackTrace();
             StringUtils.logException(e,new StringBuilder(),"","Location");
         }

         return this.lastLocation;
     }


    /**
     * Prefers the cached fix; without one it returns the stored value, which is 0.0 if no fix was
     * ever seen.
     */
    public double getLatitude() {
        if (this.lastLocation != null){
            latitude = this.lastLocation.getLatitude();
        }
        return latitude;
    }


    public double getLongitude() {
        if (this.lastLocation != null){
            longitude = this.lastLocation.getLongitude();
        }
        return longitude;
    }



    /**
     * Overwrites both the cached fix and the coordinates with each delivered location.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        // One fresh fix is all a tracker waits for; then it lets go of the providers.
        locationManager.removeUpdates(this);
    }

    /**
     * The three provider callbacks below are left empty, so enabling or disabling a provider later
     * does not trigger a new lookup.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
