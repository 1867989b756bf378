/*
 * Computes compass heading from the accelerometer and magnetometer. start() registers this
 * listener for both sensors and stop() unregisters them, so the two calls should be paired. Each
 * sensor event stores the latest readings of its sensor and rebuilds the rotation matrix from
 * both. When that succeeds, it converts the azimuth to degrees in [0, 360) and passes it to the
 * ChangeEventListener if one is set.
 */
package com.lorvirio.android.muminun.Utility;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class BearingToNorthProvider implements SensorEventListener {

    public static final String TAG = "BearingToNorthProvider";
    public final SensorManager sensorManager;
    public final Sensor accelerometer;
    public final Sensor magnetometer;
    public ChangeEventListener changeEventListener;
    /**
     * Stays NaN until a rotation matrix has been computed successfully.
     */
    public double degrees = Double.NaN;
    public double bearing = Double.NaN;
    /**
     * Readings start as zero arrays and are replaced by each sensor's latest event values.
     */
    public float[] accelerometerValues = new float[3];
    public float[] magnetometerValues = new float[3];


    public BearingToNorthProvider(Context context) {
        // Calls the four-argument constructor with defaults of 10, 0.5 and 50.
        this(context, 10, 0.5, 50);
    }

    public BearingToNorthProvider(Context context, int windowSize, double threshold, int millis) {
        SessionApp sessionApp = new SessionApp(context);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        double[] windowBuffer = new double[windowSize];
    }

    public double getBearing() {
        return bearing;
    }

    public ChangeEventListener getChangeEventListener() {
        return changeEventListener;
    }

    /**
     * Accuracy changes are forwarded to the listener unchanged.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (changeEventListener != null) {
            changeEventListener.onBearingChangedAccuracy(sensor, accuracy);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Locking on this makes reading and writing the two arrays and degrees happen as one step
        // per event.
        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                this.accelerometerValues = event.values;
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                this.magnetometerValues = event.values;
            }
            // calculate heading
            float R[] = new float[9];
            float I[] = new float[9];
            if (accelerometerValues != null && magnetometerValues != null) {
                // getRotationMatrix returns false when the two readings cannot define an
                // orientation. In that case the heading and listener are left unchanged.
                boolean success = SensorManager.getRotationMatrix(R, I, accelerometerValues,
                        magnetometerValues);
                if (success) {
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(R, orientation);
                    // orientation contains: azimuth, pitch and roll
                    degrees = (float) Math.toDegrees(orientation[0]); // orientation
                    // The azimuth from getOrientation lies in [-180, 180]. Adding 360 and taking
                    // the remainder maps it to [0, 360), for example -90 becomes 270 and 45 stays
                    // 45.
                    degrees = (degrees + 360) % 360;
                    if (changeEventListener != null) {
                        changeEventListener.onBearingChanged(this.degrees);
                    }
                }
            }
        }
    }

    public void setChangeEventListener(ChangeEventListener changeEventListener) {
        this.changeEventListener = changeEventListener;
    }

    public void start() {
        // SENSOR_DELAY_UI sets a rate suited to updating the screen. Both sensors must report
        // before a heading can be produced.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(this, accelerometer);
        sensorManager.unregisterListener(this, magnetometer);
    }

    /**
     * Receives each new heading in degrees and any sensor accuracy change.
     */
    public interface ChangeEventListener {
        void onBearingChanged(double bearingTo);

        void onBearingChangedAccuracy(Sensor sensor, int accuracy);
    }

}
