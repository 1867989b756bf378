package com.lorvirio.android.muminun.Common;

import android.Manifest;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.lorvirio.android.muminun.Dialog.DialogLanguage;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import unnamed.LocationSettingsSuccessListener2;
import unnamed.ResolutionFailureListener;
import unnamed.SplashClickListener;

/**
 * Splash screen that routes to the language dialog, the location selection screen or HomeActivity,
 * based on saved session values, network state and the location permission.
 */
public class Splash_Activity extends BaseActivity {
    public static final String SEARCH_INFO_DOWNLOAD_KEY="SEARCH_INFO_DOWNLOAD_KEY";

    // Variables for managing permissions and session data
    public int permissionState = 1;

    // Instance of SessionApp for managing user preferences
    public SessionApp session;

    // UI components: loading image, status text, location service button, and loading request handler
    public ImageView loadingImage;
    public TextView statusText;
    public Button enableLocationButton;
    public LoadingRequest loadingRequest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyExceptionHandler(getApplicationContext(), Splash_Activity.class);

        setContentView(R.layout.activity_splash); // Set the content view to the splash screen layout

        // Initialize the session and loading request helpers
        session = new SessionApp(this);
        LoadingRequest loadingRequest = new LoadingRequest(this);
        this.loadingRequest = loadingRequest; // Keep a reference in the field
        Log.e("Splash_screen", "test1"); // Log a message for debugging
        // Initialize UI components
        statusText = findViewById(R.id.txtHeader);
        loadingImage = findViewById(R.id.ImgHeader);
        enableLocationButton = findViewById(R.id.EnableLocation);
        // Set a click listener for the location button
        enableLocationButton.setOnClickListener(new SplashClickListener(this));

        // Show the "locating automatically" state initially
        updateLocationStatus(false);

        // Set a flag in the session indicating that the app can show a share page upon home page load
        session.setShowShareHomePage(true);

        // No network connection and no saved location data
        if (!loadingRequest.isNetworkAvailable(Splash_Activity.this)
                && (session.getUserLatitude() == null || session.getUserLongitude() == null || session.getCityName() == null)) {
            // Reached offline with at least one of latitude, longitude or city missing.
            // navigateNext handles the first-run pages, and no permission check is made.
            updateLocationStatus(false);
            navigateNext(); // Navigate to the next screen
        } else if ((session.getUserLatitude() != null && session.getUserLongitude() != null) && session.getCityName() != null) {
            // All three saved values are present, so HomeActivity opens after
            // Constance.SplashTimer with or without a network. This skips the first-run page
            // checks that navigateNext and proceedToHome make.
            Log.e("Splash_screen", "test2");
            // Delay the navigation to the HomeActivity by a defined time (SplashTimer constant)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Create an Intent to navigate to HomeActivity
                    Intent i = new Intent(Splash_Activity.this, HomeActivity.class);
                    i.putExtra("AllowPopupAd", true); // Enable popup ads in HomeActivity
                    startActivity(i);

                    // Finishing removes the splash from the back stack, so back from HomeActivity
                    // does not return here.
                    finish(); // Finish the current Splash_Activity
                }
            }, Constance.SplashTimer); // Delay based on SplashTimer constant

        } else {
            // Reached only when some saved value is missing and the first network check succeeded.
            // The check runs again here, and if it now fails nothing further starts.
            if (loadingRequest.isNetworkAvailable(Splash_Activity.this)) {
                Log.e("Splash_screen", "test3");
                // If network is available, check the user's permissions and proceed to home
                CheckUserPermissions();
            }
        }
    }


    // Method to update the status text and UI elements based on whether location access is granted
    public final void updateLocationStatus(Boolean reject) {
        // reject must not be null, because comparing the boxed Boolean with false unboxes it. A
        // true value also calls navigateNext, so a denial still moves the user on.
        if (reject == false) {
            // If location access is not explicitly denied (reject is false)
            // Set status text to indicate attempt to locate automatically
            statusText.setText(this.getResources().getString(R.string.takabeer_try_to_locate_your_location_automatically_n_please_wait));
            // Load a loading placeholder image as a placeholder gif
            Glide.with(this).load(R.drawable.loading_gif).into(loadingImage);

            // Hide the enable location button as it's not needed at this point
            enableLocationButton.setVisibility(View.GONE);
        }
        // If location access was denied (reject is true)
        else {
            // Set status text to indicate location access is not available
            statusText.setText(this.getResources().getString(R.string.we_cannot_access_loc));
            // Load an image indicating no location access is available
            Glide.with(this).load(R.drawable.img_info_not_found).into(loadingImage);
            // Show the enable location button to allow user to retry location access
            enableLocationButton.setVisibility(View.VISIBLE);
            // Navigate to the next screen despite lack of location access
            navigateNext();
        }
    }

    // Method to navigate the user to the next screen based on session data
    public void navigateNext() {

        //Goto Select language
        if (!session.getFirstLoadLangPage()) {
            // Checks in order: language dialog, then location page, then home. If both pages were
            // already seen but any saved location value is null, the location selection screen
            // opens.
            statusText.setText(this.getResources().getString(R.string.select_lang_pls_wait));

            Glide.with(this).load(R.drawable.loading_gif).into(loadingImage);

            enableLocationButton.setVisibility(View.GONE);
            // Typed as android.app.DialogFragment, so it is shown through the platform
            // getFragmentManager and not a support manager.
            DialogFragment fragment = new DialogLanguage(0);
            FragmentManager fragmentManager = getFragmentManager();
            // Back or an outside touch cannot dismiss it, so a language must be chosen to leave
            // this state.
            fragment.setCancelable(false);
            fragment.show(fragmentManager, "Dialog");

        }
        else if (!session.getFirstLoadLocPage()) {
            // If the location setup page has not been seen before, navigate to the location selection activity
            Intent i = new Intent(Splash_Activity.this, SelectLocationActivity.class);
            startActivity(i);
            // Finish the current activity to remove it from the back stack
            finish();
        }

        else if ((session.getUserLatitude() != null && session.getUserLongitude() != null) && session.getCityName() != null) {
            Log.e("Splash_screen", "test2");
            // Waits 500 ms here, shorter than the Constance.SplashTimer delay on the other paths
            // to HomeActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(Splash_Activity.this, HomeActivity.class);
                    i.putExtra("AllowPopupAd", true);
                    startActivity(i);

                    finish();
                }
            }, 500);

        }
        else {
            Intent i = new Intent(Splash_Activity.this, SelectLocationActivity.class);
            startActivity(i);
            finish();
        }


    }


    // Method to handle navigation to HomeActivity when the user has granted location permissions
    public void proceedToHome() {
        // Same order as navigateNext, except the final branch opens HomeActivity without checking
        // for saved coordinates or city.
        Log.d("Splash_screen", "falg3");
        //Goto Select language
        if (!session.getFirstLoadLangPage()) {
            statusText.setText(this.getResources().getString(R.string.select_lang_pls_wait));

            Glide.with(this).load(R.drawable.loading_gif).into(loadingImage);

            enableLocationButton.setVisibility(View.GONE);
            DialogFragment fragment = new DialogLanguage(0);
            FragmentManager fragmentManager = getFragmentManager();
            fragment.setCancelable(false);
            fragment.show(fragmentManager, "Dialog");

        }
        else if (!session.getFirstLoadLocPage()) {
            // If the location setup page has not been seen before, navigate to the location selection activity
            Intent i = new Intent(Splash_Activity.this, SelectLocationActivity.class);
            startActivity(i);
            // Finish the current activity to remove it from the back stack
            finish();
        }
        else
        {
            // Unlike navigateNext, this branch runs even when latitude, longitude or city is null.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(Splash_Activity.this, HomeActivity.class);
                    i.putExtra("AllowPopupAd", true);
                    startActivity(i);

                    finish();
                }
            }, Constance.SplashTimer);
        }
    }

    /**
     * Runtime requests exist only from API 23, and requestPermissions needs that level. Below it
     * the grant is fixed at install, so a missing grant goes straight to the denied state. Only
     * ACCESS_FINE_LOCATION decides the outcome; coarse is requested alongside it. Request code 114
     * is the one onRequestPermissionsResult matches.
     */
    public void CheckUserPermissions(){
        // Check if the app is running on a device with API level 23 (Marshmallow) or higher to handle runtime permissions.
        if (Build.VERSION.SDK_INT >= 23) {
            // Check if the user has granted the necessary location permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // If permission has already been granted, proceed to the home screen.
                proceedToHome();
            } else {
                // If permission has not been granted, update the UI to reflect that location access is needed.
                updateLocationStatus(false);

                // Request the location permission from the user.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 114);
            }
        } else {
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED) {
                // If permission has already been granted, proceed to the home screen.
                proceedToHome();
            } else {

                // 2 marks location as denied. It goes back to 1 when a grant or a further prompt
                // follows.
                permissionState = 2;
                updateLocationStatus(true);


            }
        }
    }

    // This method is used to enable location services if they are not already enabled.
    public void enableLocationSettings() {

        // This request is only passed to the settings check below; no location updates are
        // requested from it here.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(100) // Set the desired interval for active location updates, in milliseconds.
                .setFastestInterval(200) // Set the fastest rate for active location updates, in milliseconds.
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // Set the priority of the request, in this case, to ensure the most accurate location updates.

        // Create a LocationSettingsRequest.Builder and use it to build a LocationSettingsRequest.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Get a SettingsClient to check if the current location settings are satisfied.
        SettingsClient client = LocationServices.getSettingsClient(Splash_Activity.this);

        // Check the settings and handle the success and failure of this check.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        // Listeners registered with the activity are removed by Play services when it stops, so a
        // result arriving after that is dropped.
        task.addOnSuccessListener(Splash_Activity.this, LocationSettingsSuccessListener2.INSTANCE
        ).addOnFailureListener(Splash_Activity.this,new ResolutionFailureListener(this));
    }


    // This method handles the result of the user's response to the location settings request.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 116 is the location settings resolution. resultCode -1 equals
        // Activity.RESULT_OK, and any other code, such as a cancel (0), is treated as a refusal.
        super.onActivityResult(requestCode, resultCode, data);
        // Check if the result is from the location settings request.
        if (116 == requestCode) {
            // If the user has agreed to change the location settings, proceed to check user permissions.
            if (-1 == resultCode) {
                CheckUserPermissions();
            } else {
                // If the user has not agreed to change the location settings, update the location status accordingly.
                updateLocationStatus(true);
            }
        }
    }

    // This is the callback method for when a permission request is completed.
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0] is read. It is ACCESS_FINE_LOCATION because that permission comes
        // first in the array CheckUserPermissions requests. An empty array, given when the request
        // is interrupted, counts as denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if the request code matches the one used for location permission requests.
        if (requestCode == 114) {
            // Check if the permission was granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the permission was granted, proceed to the home screen.
                permissionState = 1;
                proceedToHome();
            } else {
                // If the permission was denied, check whether the user may still be asked again for fine or coarse location.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_FINE_LOCATION)){
                    // Fine location may be requested again, so check user permissions again.
                    permissionState = 1;
                    // CheckUserPermissions requests again straight away, so the prompt returns
                    // after each denial until the rationale check turns false.
                    CheckUserPermissions();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Coarse location may be requested again, so check user permissions again.
                    permissionState = 1;
                    CheckUserPermissions();
                } else {
                    // The permission can no longer be requested, update the location status accordingly.
                    permissionState = 2;
                    // No further prompt is possible. The denied UI shows the enable button and
                    // still continues through navigateNext.
                    updateLocationStatus(true);
                }
            }
        }
    }
    @Override
    public void onResume() {
            super.onResume();
            if (permissionState == 3){
                CheckUserPermissions();

        }

    }


    /**
     * Back never finishes the splash, because super is not called. The home screen is brought
     * forward instead, leaving this activity in its task.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);



    }
}
