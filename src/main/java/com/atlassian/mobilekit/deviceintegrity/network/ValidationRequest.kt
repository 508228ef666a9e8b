/*
 * JSON body of the POST, serialized by Gson; @Keep keeps the field names intact.
 */
package com.atlassian.mobilekit.deviceintegrity.network

import androidx.annotation.Keep

@Keep
internal data class ValidationRequest(
  val signedAttestationStatement: String,
  val packageName: String,
  val clientTimestamp: Long,
  val deviceDetails: DeviceInfo
)
