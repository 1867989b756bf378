/*
 * Shows the user's position on a map. onCreate builds ads, hides the two map controls, attaches
 * their listeners and calls CheckUserPermissions. If location is off, that check asks for the
 * location settings; if the permission is missing, it requests it; otherwise it calls initMap,
 * which starts the AccessLocation service when needed and requests the map asynchronously.
 * onMapReady places a marker and a circle at the GPSTracker position, zooms in and reveals the
 * controls. permissionStage decides what the dialog's OK button does and whether onResume checks
 * again; AccessLocation is stopped on back and on destroy.
 */
package com.lorvirio.android.muminun.Common;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.AccessLocation;
import com.lorvirio.android.muminun.Utility.GPSTracker;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.LocaleHelper;
import com.lorvirio.android.muminun.Utility.ServiceTools;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import unnamed.ResolvableFailureListener;
import unnamed.NearMosqueBackClickListener;
import unnamed.SetMyLocationClickListener;
import unnamed.MapTypeToggleListener;
import unnamed.LocationSettingsSuccessListener;

public class NearMosqueActivity extends FragmentActivity implements
        OnMapReadyCallback {

    /**
     * Index into grantResults: only the first requested permission, fine location, decides the
     * outcome.
     */
    public static final int defaultValue = 0;
    /**
     * Stage 1: the dialog's OK runs the location settings check. Stage 2: OK opens this app's
     * details page in system settings and moves to stage 3. Stage 3: onResume calls
     * CheckUserPermissions.
     */
    public int permissionStage = 1;
    public LoadingRequest loadingRequest;
    public ImageView closeButton;
    public LinearLayout setMyLocLayout, changeMapLayout;
    public GoogleMap map;
    public LatLng location;
    public Marker userMarker;

    public void CheckUserPermissions() {
        if (LoadingRequest.isLocationEnabled(this)) {

            // From API 23 the permissions are requested at runtime under request code 114, which
            // onRequestPermissionsResult answers; coarse location is requested together with fine.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(NearMosqueActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            114);
                } else {
                    initMap();
                }
            } else if (PermissionChecker.checkSelfPermission(NearMosqueActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                initMap();
            } else {
                permissionStage = 1;
                showPermissionDialog();
            }
        } else enableLocationSettings();
    }

    /**
     * This class extends FragmentActivity directly, so it applies LocaleHelper to the base context
     * here, before any resources are loaded.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Starts AccessLocation only when it is not already running, then requests the map, with this
     * activity as the callback that receives it in onMapReady.
     */
    public final void initMap() {
        if (!LoadingRequest.isMyServiceRunning(AccessLocation.class, this))
            this.startService(new Intent(getApplicationContext(), AccessLocation.class));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        View googleWaterMark = findViewById(R.id.map).findViewWithTag("GoogleWatermark");
        ViewGroup googleWaterMarkParent = (ViewGroup) googleWaterMark.getParent();
        googleWaterMarkParent.setVisibility(View.GONE);
    }

    public void showPermissionDialog() {
        // The dialog cannot be cancelled by back or by tapping outside it; the cancel button has
        // no listener, so it only dismisses and leaves permissionStage unchanged.
        new AlertDialog.Builder(NearMosqueActivity.this)
                .setTitle(getResources().getString(R.string.confirmation_mess))
                .setMessage(getResources().getString(R.string.nearby_mosques_need_permi))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (permissionStage == 1)
                            enableLocationSettings();
                        else {
                            // The stage becomes 3 before the settings screen opens, so the check
                            // runs again once the user comes back.
                            permissionStage = 3;
                            Intent intent = new Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI for this app makes the system open its application
                            // details page.
                            Uri uri = Uri.fromParts("package",
                                    NearMosqueActivity.this.getPackageName(), null);
                            intent.setData(uri);
                            NearMosqueActivity.this.startActivityForResult(intent, 114);
                        }
                    }
                }).setNegativeButton(getResources().getString(R.string.cancel_btn), null).show();
    }

    public void enableLocationSettings() {

        // This high-accuracy request only asks the settings client whether the current device
        // settings satisfy it; no location updates are requested here.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(100)
                .setFastestInterval(200)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        // Both listeners are registered against this activity, so the Tasks API removes them when
        // it stops; success goes to the shared LocationSettingsSuccessListener.INSTANCE and
        // failure to a ResolvableFailureListener bound to this activity.
        result.addOnSuccessListener(this, LocationSettingsSuccessListener.INSTANCE);

        result.addOnFailureListener(this, new ResolvableFailureListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 115 carries a place autocomplete result: on success the place is read and
        // the screen returns to HomeActivity, and on RESULT_ERROR the status message is shown.
        if (requestCode == 115) {
            if (resultCode == RESULT_OK && data != null) {
                PlaceAutocomplete.getPlace(this, data);

                startActivity(new Intent(this, HomeActivity.class));
                finish();
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                loadingRequest.MessPoPup(status.getStatusMessage());

            }
        } else if (116 == requestCode) {
            // For request code 116, RESULT_OK runs the whole check again; any other result shows
            // the dialog at stage 1 so that OK retries the settings check.
            if (Activity.RESULT_OK == resultCode) {
                CheckUserPermissions();
            } else {
                permissionStage = 1;
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Stops AccessLocation before leaving if it is running, so it does not outlive this screen
        // after back navigation.
        if (this.getApplicationContext() != null && ServiceTools.isServiceRunning(NearMosqueActivity.this, AccessLocation.class)) {
            stopService(new Intent(this, AccessLocation.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new SessionApp(this);
        loadingRequest = new LoadingRequest(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_mosque);

        closeButton = findViewById(R.id.Close);
        setMyLocLayout = findViewById(R.id.setMyLoc);
        changeMapLayout = findViewById(R.id.changeMap);

        // Both map controls stay hidden until onMapReady has set map, since their listeners act on
        // the map.
        setMyLocLayout.setVisibility(View.GONE);
        changeMapLayout.setVisibility(View.GONE);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        AdManager BuildBANHomeUtils = new AdManager(NearMosqueActivity.this);
        BuildBANHomeUtils.BuildBannerComponentAdsAllPages(bannerContainer);
        BuildBANHomeUtils.BuildFullComponentAds(com.lorvirio.android.muminun.Utility.Constance.FullscreenPosition.HomeNearMasjed);

        closeButton.setOnClickListener(new NearMosqueBackClickListener(this));
        setMyLocLayout.setOnClickListener(new SetMyLocationClickListener(this));
        changeMapLayout.setOnClickListener(new MapTypeToggleListener(this));
        // Runs last, once the views and listeners exist, because it may call initMap at once.
        CheckUserPermissions();
    }

    @Override
    public void onDestroy() {
        // The same stop as in onBackPressed, for exits that do not pass through the back button.
        if (this.getApplicationContext() != null && ServiceTools.isServiceRunning(NearMosqueActivity.this, AccessLocation.class)) {
            stopService(new Intent(this, AccessLocation.class));
        }

        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The map is cleared and reset to the normal type with traffic, indoor maps and 3D
        // buildings off; of the UI settings changed here, only the my-location button is turned
        // on.
        map.clear();
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setTrafficEnabled(false);
        map.setIndoorEnabled(false);
        map.setBuildingsEnabled(false);
        map.getUiSettings().setIndoorLevelPickerEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);

        // The position is read from GPSTracker once, so the marker and circle do not follow later
        // movement.
        GPSTracker tracker = new GPSTracker(this);
        location = new LatLng(tracker.getLatitude(), tracker.getLongitude());


        userMarker = map.addMarker(new MarkerOptions().position(location)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.current_loc))
                .zIndex(20f));
        // The circle radius is given in metres, so it draws a ring 100 m around the position.
        map.addCircle(new CircleOptions()
                .center(location)
                .radius(100)
                .strokeColor(Color.BLUE)
                .strokeWidth(1)
                .fillColor(Color.parseColor("#2271cce7")));

        userMarker.setTag("user");
        // The camera jumps without animation to zoom level 18, centred on the user's position.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18f));

        // The controls become visible only now that map is assigned.
        changeMapLayout.setVisibility(View.VISIBLE);
        setMyLocLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 114) {
            // Granted fine location goes straight to initMap. A denial where the system would
            // still show a rationale runs the check again, which asks once more. A denial without
            // one, as after "don't ask again", sets stage 2 so that the dialog's OK opens app
            // settings.
            if (grantResults.length > 0 && grantResults[defaultValue] == PackageManager.PERMISSION_GRANTED) {
                permissionStage = 1;
                initMap();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    NearMosqueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    NearMosqueActivity.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionStage = 1;
                CheckUserPermissions();
            } else {
                permissionStage = 2;
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the app settings screen re-checks the permissions
        if (permissionStage == 3) CheckUserPermissions();
    }
}
