/*
 * A listener with a single callback for a detected device shake.
 */
package com.atlassian.mobilekit.module.core

interface OnDeviceShakeListener {
    fun onDeviceShakeDetected()
}
