/*
 * Build, device and manufacturer strings nested in every ValidationRequest.
 */
package com.atlassian.mobilekit.deviceintegrity.network

import androidx.annotation.Keep

@Keep
internal data class DeviceInfo(
  val build: String,
  val device: String,
  val manufacturer: String
)
