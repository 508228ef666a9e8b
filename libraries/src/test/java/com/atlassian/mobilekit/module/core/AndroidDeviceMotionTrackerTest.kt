/*
 * Feeds accelerometer samples straight into AndroidDeviceMotionTracker to check which registered
 * shake listener is called and how often. A shadow accelerometer is added to the sensor manager
 * before the tracker is built, and two listeners are registered in order. Two back-and-forth
 * rounds are sent, and the test expects a single call, to the newer listener.
 */
package com.atlassian.mobilekit.module.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class AndroidDeviceMotionTrackerTest {

    @Test
    fun aShakeReachesTheNewestListenerOnceWhileTheFloodGuardHolds() {
        val application = RuntimeEnvironment.getApplication()
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // Sets the vendor field by reflection, since the shadow sensor is created without one.
        ReflectionHelpers.setField(accelerometer, "mVendor", "vendor")
        // Registered before the tracker is built, so the tracker finds an accelerometer.
        shadowOf(application.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(accelerometer)
        val tracker = AndroidDeviceMotionTracker(application)
        var older = 0
        var newer = 0
        // Registered first; the test expects it never to be called.
        tracker.registerDeviceShakeListener(object : OnDeviceShakeListener {
            override fun onDeviceShakeDetected() { older++ }
        })
        tracker.registerDeviceShakeListener(object : OnDeviceShakeListener {
            override fun onDeviceShakeDetected() { newer++ }
        })

        // Back and forth along x, about 2.5 G each way: a shake on the third sample.
        repeat(2) {
            listOf(30f, -30f, -30f).forEach { x ->
                tracker.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 0f)).build())
            }
        }

        // The older listener gets nothing and the newer gets one call: only the newest listener is
        // notified, and the repeated shake within the guard does not fire again.
        assertEquals(listOf(0, 1), listOf(older, newer))
    }
}
