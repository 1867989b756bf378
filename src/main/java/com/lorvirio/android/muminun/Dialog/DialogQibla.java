/*
 * Shows a compass pointing toward one fixed coordinate from the user's saved location, together
 * with the heading, sensor accuracy and ads. onCreateView binds the views and creates a
 * BearingToNorthProvider only when a saved latitude exists, registering this class for its heading
 * and accuracy events. onResume starts the provider, and onPause and onDismiss stop it. Each
 * heading compares the current heading with the bearing to the target, rotates the CompassView by
 * their difference, and lights the arrow and vibrates on a whole-degree match. The static
 * StopMoving flag, raised in onPause and cleared in onResume, holds the compass at zero in
 * between.
 */
package com.lorvirio.android.muminun.Dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.hardware.Sensor;
import android.location.Location;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorvirio.android.muminun.AdManager;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.BearingToNorthProvider;
import com.lorvirio.android.muminun.Utility.CompassView;
import com.lorvirio.android.muminun.Utility.Constance;
import com.lorvirio.android.muminun.Utility.LoadingRequest;
import com.lorvirio.android.muminun.Utility.SessionApp;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import unnamed.QiblaClickListener;
import unnamed.QiblaDismissListener;
import unnamed.StringUtils;

public class DialogQibla extends DialogFragment implements BearingToNorthProvider.ChangeEventListener {
    /**
     * Static, so one value is shared by every instance and outlives a dialog; 0 lets headings turn
     * the compass, and 1 holds it at zero rotation.
     */
    public static  int StopMoving  = 0;
    public View rootView;
    public TextView degreeText,directionText,accuracyText,calibrateText;
    public ImageView closeButton,mainDirection,accuracyDot;
    public CompassView compassView;
    public SessionApp session;
    public LinearLayout customContainer,bannerContainer;
    public BearingToNorthProvider compassProvider;
    public Vibrator vibrator ;
    /**
     * Latest heading in degrees; the delayed rotation Runnable reads this field when it runs, so
     * it uses the newest heading rather than the one that posted it.
     */
    public float bearing=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qibla, container, false);
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        session = new SessionApp(getActivity());
        LoadingRequest loadingRequest =new LoadingRequest(getActivity());
        // Without a saved latitude only the bare layout is returned: no views are bound, no
        // provider exists, and the null checks in onPause, onResume and onDismiss skip it. The
        // longitude is parsed below as well, so both have to be numeric strings.
        if(session.getUserLatitude()!=null) {
            vibrator = (Vibrator) getActivity().getApplicationContext().getSystemService(getActivity().VIBRATOR_SERVICE);
            degreeText = (TextView) rootView.findViewById(R.id.DireDeg);
            directionText = (TextView) rootView.findViewById(R.id.DireTxt);
            accuracyText = (TextView) rootView.findViewById(R.id.AccuracyTxt);
            accuracyDot = (ImageView) rootView.findViewById(R.id.dot);
            closeButton = (ImageView) rootView.findViewById(R.id.Close);
            compassView=  (CompassView)rootView.findViewById(R.id.CurrentDir);
            mainDirection = (ImageView) rootView.findViewById(R.id.MainDir);
            calibrateText = (TextView) rootView.findViewById(R.id.Calibrate);
            bannerContainer = (LinearLayout) rootView.findViewById(R.id.banner_container);
            customContainer = (LinearLayout) rootView.findViewById(R.id.custom_container);

            // The target arrow starts dimmed and the accuracy shows low until the sensor reports
            // otherwise.
            mainDirection.setAlpha(0.5f);
            compassView.setAlpha(1f);
            accuracyText.setText(getActivity().getResources().getString(R.string.your_phone_sensor_accuracy_is)+" " + getString(R.string.low));
            accuracyDot.setColorFilter(getActivity().getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            // The text ends with the whole-degree bearing from getDistance; targets west of north
            // come out negative, for example -43°.
            directionText.setText(getActivity().getResources().getString(R.string.approximate_qibla_direction_in) + "\n" + session.getCityName() + " " + getDistance(new LatLng(Double.parseDouble(session.getUserLatitude()), Double.parseDouble(session.getUserLongitude())), new LatLng(21.422487, 39.826206)) + "°");
            // Each of the three ad requests gets its own AdManager: a custom ad, a banner and a
            // full-screen ad for this page.
            AdManager adManager = new AdManager(getActivity());
            adManager.BuildComponentCustomAds(getActivity(), customContainer, Constance.AD_TYPE_FATAWA);
            adManager = new AdManager(getActivity());
            adManager.BuildBannerComponentAdsAllPages(bannerContainer);
            adManager = new AdManager(getActivity());
            adManager.BuildFullComponentAds(Constance.FullscreenPosition.HomeQibla);
            closeButton.setOnClickListener(new QiblaDismissListener(this));
            calibrateText.setOnClickListener(new QiblaClickListener(this));
            // Created here but first started in onResume, which follows onCreateView.
            compassProvider = new BearingToNorthProvider(getActivity());
            compassProvider.setChangeEventListener(this);
        }
        return rootView;
    }
    // Bearing in degrees from the start point to the end point
    public int getDistance(LatLng StartP, LatLng EndP) {
        // Location.bearingTo gives the initial bearing in degrees east of true north; Math.floor
        // rounds toward minus infinity, so -42.3 becomes -43 and 42.7 becomes 42.
        Location location1 = new Location("A");
        location1.setLatitude(StartP.latitude);
        location1.setLongitude(StartP.longitude);
        Location location2 = new Location("B");
        location2.setLatitude(EndP.latitude);
        location2.setLongitude(EndP.longitude);
        int dis = (int) Math.floor(location1.bearingTo(location2));
        return dis;
    }
    public void DialogDialogMapPoPup(){
        // Opens the calibration dialog on the same fragment manager under the tag Dialog.
        DialogQiblaCalibrate dialogMapPopup = new DialogQiblaCalibrate();
        dialogMapPopup.show(getFragmentManager(), "Dialog");
    }
    @Override
    public void onBearingChanged(double c) {
        // While StopMoving is 1, a reading only resets the compass to zero; the heading text and
        // the arrow keep their last state.
        if(StopMoving == 0) {
            degreeText.setText((int) Math.floor(c) + "°");
            // Both points are rebuilt on every reading, and the saved coordinates are parsed again
            // each time.
            LatLng ToLang = new LatLng(21.422487, 39.826206);//القبله
            LatLng FromLang = new LatLng(Double.parseDouble(session.getUserLatitude()), Double.parseDouble(session.getUserLongitude()));//الموقع
            // dd is the whole-degree target bearing; for example, -43 becomes (-43 + 360) % 360 =
            // 317 in the match test below, so headings from 317.0 up to just under 318 light the
            // arrow.
            float dd = getDistance(FromLang, ToLang);
            bearing = (float) c;
            // The rotation is posted 100 ms later and only while attached, and the Runnable checks
            // StopMoving again when it runs; a target of -43 with a heading of 300 rotates by
            // -343.
            if (getActivity()!=null) {
                compassView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        compassView.rotationUpdate(dd - bearing, (StopMoving == 0));
                        compassView.invalidate();
                    }
                }, 100);
            }
            // The match is on whole degrees, with the -180..180 target brought into the heading's
            // 0..360, and every reading within the matching degree vibrates again for 500 ms.
            if((int)Math.floor((dd + 360) % 360)==( (int)Math.floor(bearing))){
                mainDirection.setAlpha(1f);
                vibrator.vibrate(500);
            }else{
                mainDirection.setAlpha(0.5f);
            }
        }else{
            compassView.rotationUpdate(0f, (StopMoving == 0));
            compassView.invalidate();
        }

    }
    @Override
    public void onBearingChangedAccuracy(Sensor sensor, int c) {
        // c follows SensorManager's accuracy levels, 1 low, 2 medium and 3 high; those three
        // update after Constance.Timer ms and only while still attached, while any other value,
        // such as 0, updates at once with a red dot.
        switch (c) {
            case 1:
                accuracyText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity()!=null) {
                            accuracyText.setText(getActivity().getResources().getString(R.string.your_phone_sensor_accuracy_is) + " " + getString(R.string.low));
                            accuracyDot.setColorFilter(getActivity().getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }, Constance.Timer);
                break;

            case 2:
                accuracyText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity()!=null) {
                            accuracyText.setText(getActivity().getResources().getString(R.string.your_phone_sensor_accuracy_is) + " " + getString(R.string.medium));
                            accuracyDot.setColorFilter(getActivity().getResources().getColor(R.color.orange), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }, Constance.Timer);
                break;

            case 3:
                accuracyText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity()!=null) {
                            accuracyText.setText(getActivity().getResources().getString(R.string.your_phone_sensor_accuracy_is) + " " + getActivity().getResources().getString(R.string.high));
                            accuracyDot.setColorFilter(getActivity().getResources().getColor(R.color.green), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }, Constance.Timer);
                break;

            default:
                accuracyText.setText(getActivity().getResources().getString(R.string.your_phone_sensor_accuracy_is) + " " + getString(R.string.reliable));
                accuracyDot.setColorFilter(getActivity().getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                break;
        }

    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first; then heading events and any vibration stop, and the
        // full-screen ad for leaving the page is requested.
        super.onDismiss(dialog);
        if (compassProvider != null) {
            compassProvider.stop();
        }
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
        AdManager adManager = new AdManager(getActivity());
        adManager.BuildFullComponentAds(Constance.FullscreenPosition.QiblaBack);
    }
    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog, so its window can be stretched to fill the screen
        // here and given 0 as its background colour.
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            Window window = (StringUtils.setDialogLayout(dialog, width, height));
            StringUtils.setWindowBackgroundColor(0, window);
        }
    }

    @Override
    public void onPause()
    {
        // StopMoving is raised before the provider stops, so a reading that still arrives only
        // zeroes the compass.
        StopMoving =1;
        super.onPause();
        StopMoving =1;
        if (compassProvider != null) {
            compassProvider.stop();
        }
    }
    @Override
    public void onResume()
    {
        super.onResume();
        // Only while attached: StopMoving returns to 0 and the provider starts again, which is
        // also its first start after onCreateView.
        if (getActivity()!=null) {
            StopMoving = 0;
            if (compassProvider != null) {
                compassProvider.start();
            }
        }
    }
}
