/*
 * Runs as a short-lived started service that requests high-accuracy fused location updates through
 * GoogleApiClient. Each fix is saved into SessionApp as the user's latitude and longitude, along
 * with a "city,country" name from Geocoder. onStartCommand creates the session, then checks the
 * permission and connects. onConnected then requests updates, and onLocationChanged handles each
 * fix. onCreate schedules stopSelf after 3 seconds, so fixes are only collected in that window.
 * onDestroy removes the updates and disconnects.
 */
package com.lorvirio.android.muminun.Utility;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.List;
import java.util.Locale;

public class AccessLocation extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public SessionApp sessionApp;
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    /**
     * Holds the most recent fix passed to onLocationChanged.
     */
    public Location location;

    public Geocoder geocoder;
    public List<Address> addresses;

    public AccessLocation() {
    }

    /**
     * Without ACCESS_FINE_LOCATION the client is never built, so no updates are requested and the
     * service just stops on its timer.
     */
    public void CheckUserPermissions(Context context) {
        if (PermissionChecker.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            buildGoogleApiClient();
        }
    }


    /**
     * connect() returns at once. onConnected or onConnectionFailed is called later with this
     * service as the callback.
     */
    public synchronized void buildGoogleApiClient() {
        this.googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        locationRequest = new LocationRequest();
        // create() replaces the request built on the line above, so only this instance gets
        // configured.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(Constance.LocationInterval);
        Log.e("BOOMBOOMTESTGPS", "onConnected ");
        if (googleApiClient.isConnected()) {
            // Updates are delivered to onLocationChanged until onDestroy removes them.
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("BOOMBOOMTESTGPS", "onConnectionFailed " + connectionResult.getErrorMessage());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("BOOMBOOMTESTGPS", "onConnectionSuspended ");
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        Log.e("BOOMBOOMTESTGPS", "onCreate");
        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread in onCreate. After 3000 ms the service stops itself, and onDestroy runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (getApplicationContext()!=null){
                    try{
                        stopSelf();
                    }catch (Exception e){
                        Log.e("BOOMBOOMTESTGPS", "onCreate : " + e.getMessage());
                    }
                }
            }
        }, 3000);


    }

    @Override
    public void onDestroy() {
        Log.i("EXIT", "ondestroy!");
        // Cleanup runs only if a client was built and is still connected. A failure in removing
        // updates is logged, and disconnect still runs.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            try {
                LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
            } catch (Exception e) {
                Log.e("BOOMBOOMTESTGPS", e.getLocalizedMessage() + "");
            }
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e("BOOMBOOMTESTGPS", "onLocationChanged");
        this.location = location;
        // The fix is saved only when auto-location is on in the session and the latitude is
        // non-zero. A latitude of exactly 0 is treated as no fix. sessionApp is set in
        // onStartCommand before the client connects.
        if (getApplicationContext() != null && this.location != null && sessionApp.getAutoLocation() && this.location.getLatitude() != 0) {
            // The coordinates are stored as strings by joining them onto an empty string, for
            // example 21.42 becomes "21.42".
            sessionApp.setUserLongitude("" + this.location.getLongitude());
            sessionApp.setUserLatitude("" + this.location.getLatitude());
            Log.e("CurrentLocation", this.location.getLatitude() + "  ,   " + this.location.getLongitude());

        try {
            // The geocoder locale comes from the saved language, or "en" when none is saved, so
            // the place names come back in that language.
            Locale myLocale = new Locale(sessionApp.getLang() != null ? sessionApp.getLang() : "en");
            this.geocoder = new Geocoder(getApplicationContext(), myLocale);
            // This asks for at most one address. It can throw, for example on network failure, and
            // such exceptions are only logged.
            this.addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // The city name is saved only when both locality and country exist, joined as
            // "Locality,Country".
            if (addresses != null && addresses.size() > 0 && addresses.get(0).getLocality() != null && addresses.get(0).getCountryName() != null)
                sessionApp.setCityName(addresses.get(0).getLocality() + "," + addresses.get(0).getCountryName());

        } catch (Exception e) {
            Log.e("BOOMBOOMTESTGPS", e.getLocalizedMessage() + "");
        }
        }

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used in started mode.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("BOOMBOOMTESTGPS", "onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // The session must exist before CheckUserPermissions, because the location callbacks it
        // triggers read sessionApp.
        sessionApp = new SessionApp(this);
        Encryption mEncryption = new Encryption();
        CheckUserPermissions(this);
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent.
        return START_STICKY;
    }
}
