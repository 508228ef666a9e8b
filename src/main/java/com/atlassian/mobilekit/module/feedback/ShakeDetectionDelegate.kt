/*
 * Keeps the stored shake-for-feedback setting and the shake listener registration in step. The
 * feature reports as enabled only when the device has the needed sensor and the setting is on.
 */
package com.atlassian.mobilekit.module.feedback

import com.atlassian.mobilekit.module.core.DeviceMotionTracker
import com.atlassian.mobilekit.module.core.OnDeviceShakeListener

internal class ShakeDetectionDelegate(
    private val deviceMotionTracker: DeviceMotionTracker,
    private val settings: FeedbackSettings,
    private val onDeviceShakeListener: OnDeviceShakeListener
) {
    fun isShakeForFeedbackEnabled(): Boolean = deviceMotionTracker.hasRequiredSensor() && settings.isShakeForFeedbackEnabled()

    fun setShakeForFeedback(enable: Boolean) {
        // Without the sensor, a request to enable is stored as false and the listener is
        // unregistered.
        val realEnable = enable && deviceMotionTracker.hasRequiredSensor()
        settings.setShakeForFeedback(realEnable)
        if (!realEnable) {
            deviceMotionTracker.unregisterDeviceShakeListener(onDeviceShakeListener)
        } else {
            deviceMotionTracker.registerDeviceShakeListener(onDeviceShakeListener)
        }
    }
}
