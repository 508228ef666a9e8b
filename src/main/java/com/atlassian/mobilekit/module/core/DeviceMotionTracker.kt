/*
 * Lets callers check for a motion sensor and add or remove listeners for device shakes.
 */
package com.atlassian.mobilekit.module.core

interface DeviceMotionTracker {
    fun hasRequiredSensor(): Boolean
    fun registerDeviceShakeListener(listener: OnDeviceShakeListener)
    fun unregisterDeviceShakeListener(listener: OnDeviceShakeListener)
}
