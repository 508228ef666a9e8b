/*
 * Request body serialized by Gson; @Keep preserves the property names that become JSON keys.
 */
package com.atlassian.mobilekit.apptrust.network.request

import androidx.annotation.Keep

@Keep
internal data class AppTrustValidationRequest(
    val packageName: String,
    val challenge: String,
    val integrityToken: String,
    val oauthClientId: String,
    val deviceDetails: DeviceInfo
)
