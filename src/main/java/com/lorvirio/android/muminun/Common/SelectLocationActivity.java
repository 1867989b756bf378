/*
 * Lets the user pick a location, either from the device position or from a manual city search, and
 * turns the chosen country into a prayer-time calculation method stored in the session. onCreate
 * checks location services and permission, and once both allow it, setProgresss starts a Timer
 * that posts runnable to the main-thread handler every 5 s until the position geocodes to a city.
 * When the platform Geocoder does not resolve the position, runnable sends a web reverse-geocode
 * request instead. setLocationByCoordinates maps the country code to a method, an Asr juristic
 * value and a Maliki flag, then may hand off to fetchPrayerTimes. The manual paths set maunal to 1
 * so the fetch always runs, and permissionState decides whether a denial reopens location settings
 * or the app's settings page.
 */
package com.lorvirio.android.muminun.Common;

import android.Manifest;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.DTO.TestDTOs;
import com.lorvirio.android.muminun.Dialog.DialogLocationSearch;
import com.lorvirio.android.muminun.MyApplication;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.AccessLocation;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.DBUtili;
import com.lorvirio.android.muminun.Utility.GPSTracker;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.MyExceptionHandler;
import com.lorvirio.android.muminun.Utility.PrayTimeCalculation;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.LocationSettingsFailureListener;
import unnamed.LocationSetupTask;
import unnamed.LocationSettingsSuccessListener;
import unnamed.CloseClickListener2;
import unnamed.SelectLocationClickListener;
import unnamed.LocationSearchClickListener;
import unnamed.LocationResponseListener;
import unnamed.ReverseGeocodeErrorListener;

/**
 * Implements the dialog's communicator interface so a city picked in DialogLocationSearch comes
 * back through sendRequestCode.
 */
public class SelectLocationActivity extends BaseActivity implements DialogLocationSearch.InterfaceCommunicator {

    public static final int INITIAL_STATE = 0;

    public ImageView closeView, loadingView;
    public LinearLayout autoLayout, manualLayout;
    public TextView autoAddressView, manualTextView;
    public GPSTracker gpsTracker;
    public Geocoder geocoder;
    public List<Address> addresses;
    public boolean fromHome;
    public DBUtili db;
    /**
     * Starts at 0 and is set to 1 only by sendRequestCode and sendManual. When it is 1,
     * setLocationByCoordinates always fetches prayer times, and runnable stores the auto-detected
     * city even when the screen was opened from home.
     */
    public int maunal = 0;
    public String pendingCountryCode;
    public String pendingCityName;
    /**
     * Overwritten on every setLocationByCoordinates call, either with the caller's code or with
     * the code the Geocoder returns.
     */
    public String countryCode;
    public SessionApp session;
    public TextView orTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        MyExceptionHandler myException = new MyExceptionHandler(this.getApplicationContext(), SelectLocationActivity.class);
        session = new SessionApp(this);
        loadingHelper = new LoadingRequest(this);
        new PrayTimeCalculation();
        db = DBUtili.getInstance(MyApplication.getInstance());
        db.openDB();

        Bundle extras = getIntent().getExtras();
        // With no extras, fromHome keeps its default of false, so the screen behaves as if it was
        // not opened from home. getBoolean also returns false when the "FromHome" key is absent.
        if (extras != null) {
            fromHome = extras.getBoolean("FromHome");
            if (fromHome) {
                AdManager adbmanager = new AdManager(this);
                adbmanager.BuildFullComponentAds(Constance.FullscreenPosition.HomeLocation);
            }

        }
        closeView = findViewById(R.id.Close);
        autoLayout = findViewById(R.id.LayAutoLoc);
        autoAddressView = findViewById(R.id.txtAddressAuto);
        manualLayout = findViewById(R.id.LayManually);
        loadingView = findViewById(R.id.Loading);
        manualTextView = findViewById(R.id.txtManualTxt);
        // The spinner stays visible until runnable resolves an address or onLocationDenied hides
        // it.
        loadingView.setVisibility(View.VISIBLE);
        orTextView = findViewById(R.id.orStat);
        Glide.with(this).load(R.drawable.loading_gif).into(loadingView);
        // The manual row is prefilled only when the last saved choice was manual and a non-empty
        // city name exists.
        if (session.getAutoLocation() == false && session.getCityName() != null && !session.getCityName().equals("")) {
            manualTextView.setText(session.getCityName());
        }
        closeView.setOnClickListener(new CloseClickListener2(this));

        autoLayout.setOnClickListener(new SelectLocationClickListener(this));
        manualLayout.setOnClickListener(new LocationSearchClickListener(this));

        // The offline note is appended to the layout's existing text, for example "<layout text> -
        // <no_connection text>".
        if (!loadingHelper.isNetworkAvailable(this)) {
            autoAddressView.setText(autoAddressView.getText().toString() + " - " + getString(R.string.no_connection));
        }
        // Starts the permission and location chain, which ends either in the polling timer or in
        // onLocationDenied.
        CheckUserPermissions();

    }

    public LoadingRequest loadingHelper;
    /**
     * Holds one of three values. 1 means a denial dialog's OK button asks to enable location
     * settings. 2 means the permission was refused without a rationale, so OK opens the app
     * details page and switches to 3. 3 makes onResume run CheckUserPermissions again when the
     * user returns from that page.
     */
    public int permissionState = 1;

    /**
     * Resets locationFound first so a new polling run is not skipped by runnable's guard. Location
     * services off, or a missing permission on pre-M devices, both go to onLocationDenied with
     * state 1.
     */
    public void CheckUserPermissions() {
        locationFound = false;
        if (LoadingRequest.isLocationEnabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 114 is answered in onRequestPermissionsResult, which looks only
                    // at the first grant result (fine location).
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 114);

                } else {
                    buildGoogleApiClient();
                }

            } else {
                //let us check for older phones
                if (PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PermissionChecker.PERMISSION_GRANTED) {
                    buildGoogleApiClient();
                } else {
                    permissionState = 1;
                    onLocationDenied();
                }
            }
        } else {
            // Location services switched off is handled the same way as a refused permission.
            permissionState = 1;
            onLocationDenied();
        }
    }

    /**
     * Differs from CheckUserPermissions in three ways: it keeps locationFound as it is, it never
     * asks for the permission on M and later, and it returns silently when location services are
     * off.
     */
    public void CheckUserPermissions1() {
        if (LoadingRequest.isLocationEnabled(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    buildGoogleApiClient();
                }
            } else {
                //let us check for older phones
                if (PermissionChecker.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PermissionChecker.PERMISSION_GRANTED) {
                    buildGoogleApiClient();
                } else {
                    permissionState = 1;
                    onLocationDenied();
                }
            }
        } else {
            return;
        }
    }

    /**
     * Shows the city search dialog. onAttach is called with this activity before show, and the
     * chosen city returns through sendRequestCode.
     */
    public void DialogDialogLocationSearch() {
        DialogLocationSearch frag = new DialogLocationSearch();
        FragmentManager fm = getFragmentManager();
        frag.onAttach(SelectLocationActivity.this);
        frag.show(fm, "Dialog");
    }

    /**
     * Only restarts the polling timer through setProgresss.
     */
    public synchronized void buildGoogleApiClient() {

        setProgresss();

    }


    /**
     * Linear scan that stops at the first case-insensitive match. An empty array returns false,
     * and a null countryCode would throw. For example, "SA" against {"sa","ye","bh"} matches at
     * index 0 and returns true.
     */
    public boolean containsIgnoreCase(String[] providers, String countryCode) {
        boolean temp = false;
        for (int i = 0; i < providers.length; i++) {
            if (countryCode.toLowerCase().equalsIgnoreCase(providers[i].toLowerCase())) {
                temp = true;
                break;
            }
        }
        return temp;
    }

    /**
     * Set true when the Geocoder yields a city and country, and false on IOException. Otherwise it
     * keeps its previous value, which starts as false. It decides whether runnable falls back to
     * the web request.
     */
    public boolean locationResolved;
    /**
     * Only one timer is kept: setProgresss cancels the previous one before scheduling a new one.
     */
    public Timer timer;

    /**
     * Created when the activity object is built on the main thread, so posted runnables run on the
     * UI thread and may touch views. The Timer thread only posts to it.
     */
    public final Handler handler = new Handler();

    /**
     * Once true, later timer ticks skip all work until CheckUserPermissions resets it.
     */
    public boolean locationFound = false;
    // Polled by the timer until the current position resolves to an address
    public final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Log.i("Location", "Started");
            if (getApplicationContext() != null && !locationFound) {
                // A fresh tracker is created on every tick, so each attempt reads the current fix.
                gpsTracker = new GPSTracker(SelectLocationActivity.this);

                try {
                    // Addresses are asked for in the session language when one is set, and in
                    // English otherwise.
                    Locale lan = new Locale("en");
                    if (session.getLang() != null) {
                        lan = new Locale(session.getLang());
                    }
                    geocoder = new Geocoder(SelectLocationActivity.this, lan);
                    // Asks for at most one address. An unavailable Geocoder service surfaces as
                    // IOException, which the catch below turns into locationResolved = false.
                    addresses = geocoder.getFromLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude(), 1);
                    Log.i("Location", gpsTracker.getLatitude() + "   " + gpsTracker.getLongitude());
                    // A latitude of exactly 0 is treated as no fix yet, so nothing is stored and
                    // the next tick 5 s later tries again.
                    if (addresses != null && gpsTracker.getLatitude() != 0) {
                        if (addresses.size() > 0 && addresses.get(0).getLocality() != null &&
                                addresses.get(0).getCountryName() != null) {
                            // Cancels future ticks and removes any post already queued, so no
                            // later tick runs after success.
                            if (timer != null) {
                                timer.cancel();
                                handler.removeCallbacks(runnable);
                            }
                            autoAddressView.setText(addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName());
                            locationFound = true;
                            locationResolved = true;

                            loadingView.setVisibility(View.INVISIBLE);
                            // Opened from home without a manual pick, the detected city is only
                            // displayed. Otherwise it is saved as an automatic location and
                            // applied.
                            if (!fromHome || maunal == 1) {
                                session.setCityName(addresses.get(0).getLocality() + ", " + addresses.get(0).getCountryName());
                                session.setAutoLocation(true);
                                // The empty country code makes setLocationByCoordinates look the
                                // country up itself through the Geocoder.
                                setLocationByCoordinates(gpsTracker.getLatitude(), gpsTracker.getLongitude(), "");
                            }
                        } else {
                            Log.i("Location", "fail1");
                        }
                    } else {
                        Log.i("Location", "2");

                    }
                } catch (IOException e) {
                    Log.e("LocExcM", "" + e.getMessage());
                    e.printStackTrace();
                    locationResolved = false;

                }

                // The web fallback runs only when this tick did not resolve an address, a non-zero
                // fix exists and the network is up. Without a network, the timer keeps ticking.
                if (!locationResolved && gpsTracker.getLatitude() != 0) {
                    if (loadingHelper.isNetworkAvailable(SelectLocationActivity.this)) {
                        // Polling stops before the request is sent, so only one request goes out,
                        // and LocationResponseListener or ReverseGeocodeErrorListener carries the
                        // flow from there.
                        if (timer != null) {
                            timer.cancel();
                            handler.removeCallbacks(runnable);
                        }
                        // Built from plain query parameters. For example, lat 21.4, lon 39.8 and
                        // language "ar" give
                        // "reverse?format=jsonv2&lat=21.4&lon=39.8&accept-language=ar" after the
                        // base URL.
                        String url = Constance.BASE_URL_Geocoder + "reverse?format=jsonv2&lat=" + gpsTracker.getLatitude() + "&lon=" + gpsTracker.getLongitude() + "&accept-language=" + session.getLang();

                        loadingHelper.showProgress();
                        StringRequest strReq = new StringRequest(Request.Method.GET,
                                url, new LocationResponseListener(SelectLocationActivity.this), new ReverseGeocodeErrorListener(SelectLocationActivity.this));
                        // A new request queue is created for each fallback request.
                        RequestQueue requestQueue = Volley.newRequestQueue(SelectLocationActivity.this);
                        // Each attempt may wait up to 60000 ms, with Volley's default retry count
                        // and backoff multiplier.
                        strReq.setRetryPolicy(new DefaultRetryPolicy(60000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        requestQueue.add(strReq);

                    }


                }
            }
        }
    };

    /**
     * Builds a bounding box of radiuskm around a point, returned as [minLat, maxLat, minLng,
     * maxLng]. A degree of latitude is taken as 111.1 km, while a degree of longitude shrinks with
     * cos(lat). For example, lat 60 gives 111.32 × 0.5 = 55.66 km per degree, so a radius of 11.11
     * km spans ±0.1 in latitude and about ±0.1996 in longitude. Near ±90 the cosine approaches
     * zero and the longitude span grows very large.
     */
    public double[] calculateMinMaxValues(double lat, double lng, double radiuskm) {
        double[] result = new double[4];
        double latdegreekm = 111.1;
        double lngdegreekm = 111.32 * Math.cos(lat / 180.0 * Math.PI);
        double latradius = radiuskm / latdegreekm;
        double lngradius = radiuskm / lngdegreekm;
        result[0] = lat - latradius; // minLat
        result[1] = lat + latradius; // maxLat
        result[2] = lng - lngradius; // minLng
        result[3] = lng + lngradius; // maxLng

        return result;
    }

    /**
     * Stops the AccessLocation service only when it is running, the network is available and the
     * session is in automatic-location mode.
     */
    public void checkservise() {
        if (LoadingRequest.isMyServiceRunning(AccessLocation.class, this)) {
            if (loadingHelper.isNetworkAvailable(this) && session.getAutoLocation()) {
                stopService(new Intent(this, AccessLocation.class));
            }
        }
    }

    /**
     * The first tick fires at once (delay 0) and then repeats every 5000 ms. TimerTask runs on the
     * Timer's own thread, so it only posts runnable to the main-thread handler.
     */
    public void setProgresss() {

        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 0, 5000);

    }


    /**
     * Runs LocationSetupTask on a new single-thread executor so the work stays off the UI thread.
     * The task receives longitude before latitude.
     */
    public final void fetchPrayerTimes(double latitude, double longitude, String countryCode) {
        loadingHelper.showProgress();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new LocationSetupTask(this, longitude, latitude, countryCode));
    }

    /**
     * Switches the session to manual mode and shows the denial text. The first-load flag decides
     * whether the auto row is hidden or shown with the permission dialog. The second check reveals
     * the auto row and prompts whenever the fine permission is in fact granted, for example when
     * only location services are off.
     */
    public void onLocationDenied() {
        session.setAutoLocation(false);
        autoAddressView.setText(getResources().getString(R.string.deny_location));
        loadingView.setVisibility(View.INVISIBLE);
        if (!session.getFirstLoadLocPage()) {
            orTextView.setVisibility(View.GONE);
            autoLayout.setVisibility(View.GONE);
        } else {
            orTextView.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.VISIBLE);
            showPermissionDialog();
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            autoAddressView.setText(getResources().getString(R.string.deny_location));
            loadingView.setVisibility(View.INVISIBLE);
        } else {
            orTextView.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.VISIBLE);

            showPermissionDialog();
        }
    }


    /**
     * Only asks Play services whether the current settings satisfy a high-accuracy request with
     * these intervals; no location updates are started here. The result goes to
     * LocationSettingsSuccessListener.INSTANCE or to a LocationSettingsFailureListener that holds
     * this activity.
     */
    public void enableLocationSettings() {

        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(100)
                .setFastestInterval(200)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());

        locationSettingsResponseTask.addOnSuccessListener(this, LocationSettingsSuccessListener.INSTANCE)
                .addOnFailureListener(this, new LocationSettingsFailureListener(this));

    }


    /**
     * The Maliki flag is cleared first, so it ends up true only for a country in
     * MalekiSwitchProvider. defaultCountryCode must not be null because trim is called on it. When
     * it is blank, the country code comes from an English-locale Geocoder lookup, which may leave
     * the code empty or null and lead to the else branch below.
     */
    public final void setLocationByCoordinates(double latitude, double longitude, String defaultCountryCode) {
        session.setActivateMaliki(false);
        this.countryCode = defaultCountryCode;
        if (countryCode.trim().length() <= 0) {
            try {
                Locale lan = new Locale("en");
                Geocoder geocoder = new Geocoder(this, lan);
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && addresses.size() > 0) {
                    countryCode = addresses.get(0).getCountryCode();
                }
            } catch (IOException e) {
                Log.e("LocExcM", "" + e.getMessage());
                e.printStackTrace();
            }
        }
        if (countryCode != null && countryCode.length() > 0) {
            session.setCountryCodeMum(countryCode);
            // The tables are tried in the order of the if-else chain below, not in the order they
            // are declared, and the first table that contains the code wins. Codes found in no
            // table get Karachi with Asr juristic 0.
            String Nodata[] = {"nodata"};
            String KarashiProviders[] = {"pk", "bd", "in", "af", "am", "az", "lk", "kg", "al", "tm"};
            String ISNAProviders[] = {"ai", "ag", "aw", "bs", "bb", "bz", "bm", "bq",
                    "vg", "ca", "ky", "cr", "cu", "cw", "dm", "do", "sv",
                    "gl", "gd", "gp", "gt", "ht", "hn", "jm", "mq", "mx", "pm", "ms", "cw", "kn",
                    "ni", "pa", "bq", "sx", "kn", "lc", "pm", "vc", "tt", "tc", "us", "vi", "co",
                    "pe", "pr", "cl", "py", "uy", "ar", "sr", "gy", "ve", "br"};
            String MWLProviders[] = {"se", "cn", "jp", "kp", "kr", "mn", "th",
                    "ad", "at", "by", "be", "ba", "bg", "hr", "cy", "dk", "ee",
                    "fo", "fi", "fr", "de", "gi", "gr", "hu", "is", "ie", "im", "it", "lv", "li", "lt",
                    "lu", "mk", "mt", "md", "mc", "nl", "no", "pl", "pt",
                    "ro", "sm", "rs", "sk", "si", "se", "es", "ch", "ua", "gb",
                    "va", "np", "uz", "xk", "il"};
            String MakkahProviders[] = {"sa", "ye", "bh"};
            String EgyptProvider[] = {"eg", "ry", "lb", "ao", "bj", "bw", "bf",
                    "bi", "cm", "cv", "cf", "km", "cd", "dj", "gq", "er", "et", "gm", "gh", "gn", "gw", "ci", "ke", "ls", "lr", "mg", "mw",
                    "ml", "mr", "mu", "mz", "na", "ne", "ng", "cg", "re", "rw", "sh", "st", "sn", "sc", "sl",
                    "so", "za", "ss", "sz", "tz", "tg", "ug", "eh", "zm", "zw", "yt", "td", "sy"};
            String TehranProviders[] = {"ir"};
            String JordanDataProviders[] = {"jo"};
            String GulifDataProviders[] = {"nodata"};
            String KuwatDataProviders[] = {"kw"};
            String QatarDataProviders[] = {"qa"};
            String SingaporeProviders[] = {"sg"};
            String FranceProviders[] = {"gf", "pf", "tf", "mf"};
            String TurkeyProviders[] = {"tr"};
            String RussiaProviders[] = {"ru"};
            String PalestineProviders[] = {"ps"};
            String MalaysiaProviders[] = {"ph", "bn", "kh", "id", "my", "mm"};
            String SudanProviders[] = {"sd"};
            String AlgeriaProviders[] = {"dz"};
            String MoroccoProviders[] = {"ma"};
            String TunisiaProviders[] = {"tn"};
            String KazakhstanProviders[] = {"kz"};
            String LibyaProviders[] = {"ly"};
            String UAEProviders[] = {"ae"};
            String OmanProviders[] = {"om"};
            String MaldivesProviders[] = {"mv"};
            String IraqProviders[] = {"iq"};
            String TajikistanProviders[] = {"tj"};
            String ChechiaProviders[] = {"cz"};

            // Checked separately from the method chain, so a code can set the Maliki flag and also
            // pick a method. For example, "ma" sets the flag and then selects MOROCCO.
            String[] MalekiSwitchProvider = {"ma", "km", "ne", "bf", "ml", "gn", "tn", "sl", "ly", "td", "mr", "gm", "sn", "dz"};

            if (containsIgnoreCase(MalekiSwitchProvider, countryCode)) {
                session.setActivateMaliki(true);
            }
            // This table holds only the literal "nodata", so only that exact code selects Jafari.
            if (containsIgnoreCase(Nodata, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Jafari);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(SudanProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.SUDAN);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(AlgeriaProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.ALGERIA);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(MoroccoProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.MOROCCO);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(TunisiaProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.TUNISIA);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(LibyaProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.LIBYA);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(UAEProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.UAE);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(OmanProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.OMAN);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(MaldivesProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.MALDIVES);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(IraqProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.IRAQ);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(KazakhstanProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.KAZAKHSTAN);
                session.setPrayerAsrJuristic(0);
                if (countryCode.equalsIgnoreCase("kz")) {
                    session.setPrayerAsrJuristic(1);
                }
            } else if (containsIgnoreCase(TajikistanProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.TAJIKISTAN);
                session.setPrayerAsrJuristic(0);
                if (countryCode.equalsIgnoreCase("tj")) {
                    session.setPrayerAsrJuristic(1);
                }
            } else if (containsIgnoreCase(KarashiProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Karachi);
                session.setPrayerAsrJuristic(0);
                // Within the Karachi table, only these seven codes get Asr juristic 1. For
                // example, "pk" gets 1 while "in" and "lk" stay at 0.
                if (countryCode.equalsIgnoreCase("tm") || countryCode.equalsIgnoreCase("pk")
                        || countryCode.equalsIgnoreCase("af") || countryCode.equalsIgnoreCase("kg")
                        || countryCode.equalsIgnoreCase("al") || countryCode.equalsIgnoreCase("bd")
                        || countryCode.equalsIgnoreCase("az")) {
                    session.setPrayerAsrJuristic(1);
                }
            } else if (containsIgnoreCase(ISNAProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.ISNA);
                session.setPrayerAsrJuristic(0);

            } else if (containsIgnoreCase(ChechiaProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.CZECH);
                session.setPrayerAsrJuristic(0);

            } else if (containsIgnoreCase(MWLProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.MWL);
                session.setPrayerAsrJuristic(0);
                // "gb" is the only MWL code that switches the Asr juristic to 1.
                if (countryCode.equalsIgnoreCase("gb")) {
                    session.setPrayerAsrJuristic(1);
                }
            } else if (containsIgnoreCase(MakkahProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Makkah);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(EgyptProvider, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Egypt);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(GulifDataProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.GULF);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(JordanDataProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Jordan);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(KuwatDataProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.KUWAIT);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(QatarDataProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.QATAR);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(TehranProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Tehran);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(SingaporeProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.SINGAPORE);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(FranceProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.FRANCE);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(TurkeyProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.TURKEY);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(RussiaProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.RUSSIA);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(PalestineProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.PALESTINE);
                session.setPrayerAsrJuristic(0);
            } else if (containsIgnoreCase(MalaysiaProviders, countryCode)) {
                session.setPrayerCalcMethod(PrayTimeCalculation.MALAYSIA);
                session.setPrayerAsrJuristic(0);
            } else {
                session.setPrayerCalcMethod(PrayTimeCalculation.Karachi);
                session.setPrayerAsrJuristic(0);
            }
            // While the first-load flag is set and no manual pick was made, the method is only
            // stored and prayer times are not fetched.
            if (!session.getFirstLoadLocPage() || maunal == 1) {
                fetchPrayerTimes(latitude, longitude, countryCode);
            }
        } else {
            // Without any country code, the method falls back to Karachi and the Asr juristic is
            // left as it was. The fetch still runs under the same condition as above.
            if (!session.getFirstLoadLocPage() || maunal == 1) {
                session.setPrayerCalcMethod(PrayTimeCalculation.Karachi);
                fetchPrayerTimes(latitude, longitude, countryCode);
            }
        }
    }


    /**
     * A non-cancelable prompt. OK turns the spinner back on and acts on permissionState, while
     * Cancel only closes the dialog.
     */
    public final void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.confirmation_mess))
                .setMessage(getResources().getString(R.string.the_app_need_permi))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loadingView.setVisibility(View.VISIBLE);
                        if (permissionState == 1) {
                            enableLocationSettings();
                        } else {
                            permissionState = 3;
                            Intent i1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                            i1.setData(Uri.fromParts("package",
                                    SelectLocationActivity.this.getPackageName(), null));
                            // The return from the settings page is picked up by onResume, which
                            // sees state 3. onActivityResult has no branch for request code 114.
                            SelectLocationActivity.this.startActivityForResult(i1, 114);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel_btn), null).show();
    }


    /**
     * Code 115 carries a Places autocomplete result, and 116 carries the outcome of a
     * location-settings request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115) {
            if (resultCode == RESULT_OK && data != null) {

                // A picked place is saved as a manual location with the first-load flag set, and
                // the user goes straight to HomeActivity with popup ads off.
                // setLocationByCoordinates is not called on this path.
                Place place = PlaceAutocomplete.getPlace(this, data);

                session.setAutoLocation(false);
                session.setFirstLoadLocPage(true);
                session.setUserLongitude("" + place.getLatLng().longitude);
                session.setUserLatitude("" + place.getLatLng().latitude);
                session.setCityName(place.getAddress().toString());

                Intent intent = new Intent(SelectLocationActivity.this, HomeActivity.class);
                intent.putExtra("AllowPopupAd", false);
                startActivity(intent);
                finish();
            } else if (resultCode == PlaceAutocomplete.RESULT_ERROR) {
                Status status = PlaceAutocomplete.getStatus(this, data);
                loadingHelper.MessPoPup(status.getStatusMessage());
            }


        } else if (116 == requestCode) {
            // Settings accepted: the whole check runs again, which now starts polling. Refused:
            // the denial view is shown with state 1, so pressing OK asks for the settings again.
            if (RESULT_OK == resultCode) {
                CheckUserPermissions();
            } else {
                permissionState = 1;
                onLocationDenied();
            }
        }
    }


    /**
     * Stops the timer and drops queued posts so runnable does not touch views after the activity
     * is gone.
     */
    @Override
    public void onDestroy() {

        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(runnable);
        }


        super.onDestroy();
    }

    /**
     * Polling stops first. From home, the user returns to HomeActivity. Otherwise, when no
     * longitude was ever saved, sendManual stores a default location before leaving is allowed;
     * when one exists, normal back navigation runs.
     */
    @Override
    public void onBackPressed() {
        if (timer != null) {
            timer.cancel();
            handler.removeCallbacks(runnable);
        }

        if (fromHome) {
            Intent intent = new Intent(SelectLocationActivity.this, HomeActivity.class);
            intent.putExtra("AllowPopupAd", false);
            startActivity(intent);
            finish();
        } else {
            if (session.getUserLongitude() == null) {
                sendManual();
            } else
                super.onBackPressed();

        }

    }


    /**
     * A grant starts polling. A denial that still allows a rationale asks again through
     * CheckUserPermissions. A denial with no rationale for either permission sets state 2, so the
     * dialog's OK opens the app details page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 114) {

            // Check the Request Code passed in the requestPermissions method
            if (grantResults.length > 0 && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED) {
                permissionState = 1;
                buildGoogleApiClient();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                //re-request
                permissionState = 1;
                CheckUserPermissions();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissionState = 1;
                CheckUserPermissions();
            } else {
                permissionState = 2;
                onLocationDenied();
            }
        }
    }

    /**
     * Only state 3, set when the app details page is opened, triggers a recheck on return.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (permissionState == 3) {
            CheckUserPermissions();
        }
    }


    /**
     * The city and country are stored with their English names. The DTO's own country code is
     * passed on, so the Geocoder is used only if that code is blank, and maunal = 1 makes sure
     * prayer times are fetched.
     */
    @Override
    public void sendRequestCode(TestDTOs dto) {

        session.setAutoLocation(false);

        LoadingRequest.hideSoftKeyboard(this);
        maunal = 1;
        String cityAddress = dto.getCityEn();


        session.setCityName(cityAddress + ", " + dto.getCountryEn());
        manualTextView.setText(cityAddress + ", " + dto.getCountryEn());

        setLocationByCoordinates(dto.getLat(), dto.getLng(), dto.getCountry_code());

    }

    /**
     * A fixed fallback used when the user leaves without any saved coordinates. "SA" matches
     * MakkahProviders case-insensitively, so the Makkah method with Asr juristic 0 is stored, and
     * maunal = 1 triggers the fetch.
     */
    public void sendManual() {

        session.setAutoLocation(false);
        maunal = 1;
        String cityAddress = "مكة المكرمة, المملكة العربية السعودية";
        session.setCityName(cityAddress);
        manualTextView.setText(cityAddress);
        setLocationByCoordinates(21.42664, 39.82563, "SA");
    }

}
