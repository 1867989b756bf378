/*
 * Checks the qibla dialog opened from Home at Jakarta against a great-circle bearing computed in
 * the test. heading() sends a matching accelerometer and magnetometer pair to SensorManager's
 * listeners and advances the clock. The needle angle, the heading label, the qibla mark's alpha
 * and the vibration are then read from the dialog. Opening calibration puts another dialog under
 * the "Dialog" tag and holds the needle at 0.
 */
package com.lorvirio.android.muminun.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;

import com.lorvirio.android.muminun.Dialog.DialogQibla;
import com.lorvirio.android.muminun.Dialog.DialogQiblaCalibrate;
import com.lorvirio.android.muminun.R;
import com.lorvirio.android.muminun.Utility.SavedSession;
import com.lorvirio.android.muminun.Utility.SessionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/**
 * Qibla from Home, at Jakarta, where the Kaaba lies west of north: the needle turns
 * to the great-circle bearing less the heading the device's sensors give, facing that bearing
 * lights the qibla mark and vibrates, and while calibrating the needle rests at 0.
 */
@RunWith(RobolectricTestRunner.class)
public class QiblaTest {

    /**
     * Both sensors are created here but reach the SensorManager only through addSensor in the
     * test, before Home opens.
     */
    private final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

    /** The phone lying flat with its top towards the heading, in degrees from north. */
    private void heading(double degrees) {
        // Gravity straight down the z axis keeps the phone flat. The field's horizontal part
        // points along the top at 0° and along −x at 90° (x = −30, y ≈ 0), which makes the top
        // face east. A fixed downward part of −30 keeps the field vector non-horizontal.
        double r = Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetometer).setValues(new float[]{(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -30}).build());
        // Half a simulated second lets the dialog's posted updates run before the test reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Maps any angle into [0, 360): −65 gives (−65 + 360) % 360 = 295, and 655 gives 295 as well.
     */
    private static double turn(double degrees) {
        return (degrees % 360 + 360) % 360;
    }

    @Test
    public void needleTurnsToTheQiblaLessTheHeadingAndFacingItVibrates() {
        double lat = -6.2088, lng = 106.8456, kaabaLat = 21.422487, kaabaLng = 39.826206;
        SessionApp session = SavedSession.open(RuntimeEnvironment.getApplication());
        // The coordinates are stored as strings, as the session's setters take them.
        session.setUserLatitude(lat + "");
        session.setUserLongitude(lng + "");
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.HomeQibla).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogQibla qibla = (DialogQibla) home.getFragmentManager().findFragmentByTag("Dialog");

        // This is the initial great-circle bearing. atan2 returns a value between −180 and 180,
        // such as −65, and turn moves it to 295.
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(kaabaLat), dl = Math.toRadians(kaabaLng - lng);
        double greatCircle = turn(Math.toDegrees(Math.atan2(Math.sin(dl) * Math.cos(p2),
                Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl))));   // about 295
        heading(0);
        // A one-degree tolerance covers sensor rounding; the compared angle is normalized because
        // the view may keep negative angles.
        assertEquals(greatCircle, turn(qibla.compassView.angle), 1.0);
        // Away from the bearing, the qibla mark stays at half opacity.
        assertEquals(0.5f, qibla.mainDirection.getAlpha(), 0);
        heading(90);
        assertEquals("90°", qibla.degreeText.getText().toString());
        // The needle is the bearing less the heading: about 295 − 90 = 205.
        assertEquals(greatCircle - 90, turn(qibla.compassView.angle), 1.0);

        // Flooring and adding 0.5 puts the heading within half a degree of the bearing, for
        // example 295.5 for a bearing of 295.3.
        heading(Math.floor(greatCircle) + 0.5);
        // Shifting by one before turn and back after keeps angles near 0 on either side close to
        // 0: −0.4 becomes 0.6 and then −0.4, and 359.6 becomes 0.6 and then −0.4.
        assertEquals(0, turn(qibla.compassView.angle + 1) - 1, 1.0);
        assertEquals(1f, qibla.mainDirection.getAlpha(), 0);
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        // Facing the qibla gives one 500 ms vibration.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        qibla.calibrateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getFragmentManager().findFragmentByTag("Dialog") instanceof DialogQiblaCalibrate);
        heading(90);
        // During calibration the needle stays at exactly 0 even when the heading changes to 90.
        assertEquals(0, qibla.compassView.angle, 0);
    }
}
