/*
 * Detects device shakes from accelerometer readings and notifies the most recently registered
 * listener. The constructor looks up the accelerometer and picks a `SensorRule` from its
 * properties. Registering a listener starts sensor delivery, and removing the last one stops it.
 * Each reading goes through a low-pass filter that estimates gravity; the remaining linear
 * acceleration is converted to g. When its squared magnitude reaches the rule's threshold,
 * per-axis `ShakeSeq` counters look for alternating moves within a time window, and a detection is
 * sent through a `FloodGuard` before the listener is called. Without a sensor manager or
 * accelerometer, register and unregister do nothing and `hasRequiredSensor` returns false.
 */
package com.atlassian.mobilekit.module.core;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.core.utils.FloodGuard;

import java.util.Deque;
import java.util.LinkedList;
import java.util.Locale;

public class AndroidDeviceMotionTracker implements DeviceMotionTracker, SensorEventListener {

    private static final String LOG_TAG = AndroidDeviceMotionTracker.class.getSimpleName();
    /**
     * Used as a stack: `push` adds at the head and `peek` reads the head, so only the newest
     * listener is notified.
     */
    private final Deque<OnDeviceShakeListener> listeners = new LinkedList<>();
    private final SensorManager sensorManager;
    /**
     * Gravity starts at zero, so early readings count most of gravity as linear acceleration. At
     * rest with 9.81 on Z, the first sample gives gravity 1.96 and linear 7.85 (0.8 g, squared
     * 0.64, under the DEFAULT 2.25).
     */
    private final float[] gravity = new float[]{SensorManager.GRAVITY_EARTH * 0.0f, SensorManager.GRAVITY_EARTH * 0.0f, SensorManager.GRAVITY_EARTH * 0.0f};
    private final float[] linearAcceleration = new float[]{SensorManager.GRAVITY_EARTH * 0.0f, SensorManager.GRAVITY_EARTH * 0.0f, SensorManager.GRAVITY_EARTH * 0.0f};

    /**
     * `accelerometer`, `rule` and the three sequences stay null when no sensor was found. Every
     * path that uses them is guarded by `hasSensor`.
     */
    private Sensor accelerometer;
    private SensorRule rule;

    private ShakeSeq seqX;
    private ShakeSeq seqY;
    private ShakeSeq seqZ;

    /**
     * Engaged after each notification. While it is engaged, further detections are dropped.
     */
    private final FloodGuard floodGuard = new FloodGuard(2000L);

    private boolean hasSensor = false;
    /**
     * Prevents registering twice with the sensor manager. It is read and written only inside the
     * synchronized register/unregister methods.
     */
    private boolean registered;

    public AndroidDeviceMotionTracker(Application application) {
        sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        // Both early returns leave `hasSensor` false, which turns the public methods into no-ops.
        if (sensorManager == null) {
            return;
        }

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            return;
        }

        hasSensor = true;


        rule = getRuleForSensor(accelerometer);
        Sawyer.safe.d(LOG_TAG, "SensorRule: %s", rule);

        seqX = new ShakeSeq("X", rule);
        seqY = new ShakeSeq("Y", rule);
        seqZ = new ShakeSeq("Z", rule);

    }

    /**
     * Per-axis state for counting movements: a move count, the direction the next move must have,
     * and the start time of the current window.
     */
    static class ShakeSeq {
        private final int POS = 1;
        private final int NEG = -1;

        private final SensorRule rule;
        private final String id;
        private int count = 0;
        private int nextDir = 0;
        private long shakeStartTime = 0L;

        ShakeSeq(String id, SensorRule rule) {
            this.id = id;
            this.rule = rule;
        }

        /**
         * Returns true when enough moves in the expected directions fall inside one window. With
         * DEFAULT (3 moves) the accepted pattern is +, -, -. With HIGH (4 moves) it is +, -, -, +,
         * starting from either sign. A sample in the wrong direction is ignored without resetting.
         */
        boolean shakeDetected(float fAxis, SensorEvent event) {

            // Zero counts as a negative move.
            final int dir = fAxis > 0.0f ? POS : NEG;
            final long now = System.currentTimeMillis();

            // A start time of 0 means no window is open. A window older than `maxShakeDuration` ms
            // is discarded and restarted at the current sample.
            if (shakeStartTime == 0L) {
                shakeStartTime = now;
            } else if (now - shakeStartTime > rule.maxShakeDuration) {
                reset();
                shakeStartTime = now;
            }

            Sawyer.safe.d(LOG_TAG, "MGN: %s [ %d , %d, %f , %f ] , [ %ff , %ff , %ff ]", id, count, dir, fAxis, rule.magnitudeThresholdSquared, event.values[0], event.values[1], event.values[2]);

            if (nextDir == 0 || nextDir == dir) {
                if (count == 0 || count == 2) {
                    // Only after the first and third accepted moves does the expected direction
                    // flip. After the second it stays the same, so two moves in a row must share a
                    // sign.
                    nextDir = dir * NEG;
                }

                ++count;

                if (count >= rule.minMoveCount) {
                    // Reset after a detection so that the next shake has to build a full sequence
                    // again.
                    reset();
                    Sawyer.safe.d(LOG_TAG, "%s Shake Detected.", id);
                    return true;
                }
            }

            return false;
        }

        private void reset() {
            count = 0;
            nextDir = 0;
            shakeStartTime = 0;
        }
    }

    @Override
    public boolean hasRequiredSensor() {
        return hasSensor;
    }

    @Override
    public void registerDeviceShakeListener(final OnDeviceShakeListener onDeviceShakeListener) {
        if (!hasSensor) {
            return;
        }

        // Each new listener becomes the head. Sensor registration happens only once, however many
        // listeners are added.
        listeners.push(onDeviceShakeListener);
        registerForSensorEvents();
    }

    @Override
    public void unregisterDeviceShakeListener(final OnDeviceShakeListener onDeviceShakeListener) {
        if (!hasSensor) {
            return;
        }

        if (!listeners.isEmpty()) {
            // Removes every entry that is this exact instance, by identity. Sensor events are
            // stopped only if no listeners remain.
            listeners.removeIf(listener -> listener == onDeviceShakeListener);
            unregisterFromSensorEvents();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Readings of any other sensor type are ignored.
        if (Sensor.TYPE_ACCELEROMETER == sensorEvent.sensor.getType()) {
            applyNoiseFilters(sensorEvent);
            checkAccelerationMagnitude(sensorEvent);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            switch (i) {
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH: {
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_ACCURACY_HIGH");
                    break;
                }
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW: {
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_ACCURACY_LOW");
                    break;
                }
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM: {
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_ACCURACY_MEDIUM");
                    break;
                }
                case SensorManager.SENSOR_STATUS_UNRELIABLE: {
                    Sawyer.safe.d(LOG_TAG, "SENSOR_STATUS_UNRELIABLE");
                    break;
                }
            }
        }
    }

    private enum SensorRule {

        /**
         * DEFAULT needs 3 moves within 700 ms at 1.5 g (squared 2.25), sampled every 90000 µs.
         * HIGH needs 4 moves within 700 ms at 2.0 g (squared 4.0) and uses the normal delay
         * constant.
         */
        DEFAULT(3, 700L, 1.5, 90000), HIGH(4, 700L, 2.0);

        private final int minMoveCount;
        private final long maxShakeDuration;
        private final double magnitudeThresholdSquared;
        private final int samplingPeriodUs;
        private final String id;

        SensorRule(int minMoveCount, long maxShakeDuration, double magnitudeThreshold, int samplingPeriodUs) {
            this.minMoveCount = minMoveCount;
            this.maxShakeDuration = maxShakeDuration;
            // Stored squared so the check can compare against the sum of squares without a square
            // root.
            this.magnitudeThresholdSquared = magnitudeThreshold * magnitudeThreshold;
            this.samplingPeriodUs = samplingPeriodUs;
            this.id = String.format(Locale.US, "[%d , %d , %f , %d]", minMoveCount, maxShakeDuration, magnitudeThreshold, samplingPeriodUs);
        }

        SensorRule(int minMoveCount, long maxShakeDuration, double magnitudeThreshold) {
            // `registerListener` accepts a delay constant like this one in place of a period in
            // microseconds.
            this(minMoveCount, maxShakeDuration, magnitudeThreshold, SensorManager.SENSOR_DELAY_NORMAL);
        }

        @Override
        public String toString() {
            return id;
        }
    }

    private SensorRule getRuleForSensor(final Sensor sensor) {
        // Resolution scaled by 1000 and truncated, for example 0.0023 becomes 2.
        int resolution = (int) (sensor.getResolution() * 1000);

        final String vndr = sensor.getVendor().trim();
        final int version = sensor.getVersion();

        Sawyer.unsafe.d(LOG_TAG, "Sensor Details: %s , %s , %s , %d , %f , %f , %d",
                Build.MANUFACTURER,
                Build.MODEL,
                vndr,
                version,
                sensor.getResolution(),
                sensor.getMaximumRange(),
                sensor.getMinDelay());

        //specific high sensitivity sub-sensor identification
        if (shouldUseHighThresholds(vndr, version, resolution)) {
            return SensorRule.HIGH;
        }

        return SensorRule.DEFAULT;
    }

    private boolean shouldUseHighThresholds(String vndr, int version, int resolution) {
        // All three conditions must hold: the trimmed vendor string matches case-insensitively,
        // version is 1 and scaled resolution is 2. Anything else gets DEFAULT.
        return "bosch".equalsIgnoreCase(vndr) && 1 == version && 2 == resolution;
    }

    private void notifyListeners() {
        // A shake found while the guard is engaged is dropped, not queued.
        if (floodGuard.isEngaged()) {
            return;
        }

        floodGuard.engage();
        Sawyer.safe.d(LOG_TAG, "Shake Detected.");

        if (!listeners.isEmpty()) {
            // Only the head of the deque, the most recently registered listener, is called.
            final OnDeviceShakeListener listener = listeners.peek();
            if (listener != null) {
                listener.onDeviceShakeDetected();
            }
        }
    }

    private synchronized void registerForSensorEvents() {
        // Synchronized with unregister so the registered flag and the sensor manager state change
        // together.
        if (registered || listeners.size() == 0) {
            return;
        }

        sensorManager.registerListener(this,
                accelerometer,
                rule.samplingPeriodUs);
        registered = true;

        Sawyer.safe.d(LOG_TAG, "Registered for Sensor Events.");
    }

    private synchronized void unregisterFromSensorEvents() {
        // Stays registered while any listener remains.
        if (!registered || listeners.size() > 0) {
            return;
        }

        sensorManager.unregisterListener(this);
        registered = false;

        Sawyer.safe.d(LOG_TAG, "Unregistered from Sensor Events.");
    }


    private void applyNoiseFilters(SensorEvent event) {
        // Each sample moves the gravity estimate 20% of the way toward the raw reading.
        final float alpha = 0.8f;

        // Isolate the force of gravity with the low-pass filter.
        gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
        gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
        gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

        // Remove the gravity contribution with the high-pass filter.
        linearAcceleration[0] = event.values[0] - gravity[0];
        linearAcceleration[1] = event.values[1] - gravity[1];
        linearAcceleration[2] = event.values[2] - gravity[2];
    }

    private void checkAccelerationMagnitude(final SensorEvent event) {
        //normalize into G forces
        final float acX = linearAcceleration[0] / SensorManager.GRAVITY_EARTH;
        final float acY = linearAcceleration[1] / SensorManager.GRAVITY_EARTH;
        final float acZ = linearAcceleration[2] / SensorManager.GRAVITY_EARTH;

        //magnitude = Math.sqrt( x^2 + y^2 + z^2 ) and we can test for magnitude >= threshold

        final float magnitudeF = (acX * acX) + (acY * acY) + (acZ * acZ);

        // Example: (1.2, 1.0, 0) g gives 2.44, which passes DEFAULT's 2.25 but not HIGH's 4.0.
        if (magnitudeF >= rule.magnitudeThresholdSquared) {
            // Evaluation short-circuits. Once X detects, Y and Z are not updated for this sample,
            // so their counts and windows do not advance.
            if (seqX.shakeDetected(acX, event) || seqY.shakeDetected(acY, event) || seqZ.shakeDetected(acZ, event)) {
                notifyListeners();
            }
        }
    }
}
