/*
 * Device details nested in both validation request bodies; @Keep preserves JSON keys.
 */
package com.atlassian.mobilekit.apptrust.network.request

import androidx.annotation.Keep

@Keep
data class DeviceInfo(
    val build: String,
    val device: String,
    val manufacturer: String
)
