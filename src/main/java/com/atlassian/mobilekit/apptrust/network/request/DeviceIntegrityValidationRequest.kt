/*
 * Device integrity validation request body; unlike AppTrustValidationRequest, it carries no
 * oauthClientId.
 */
package com.atlassian.mobilekit.apptrust.network.request

import androidx.annotation.Keep

@Keep
data class DeviceIntegrityValidationRequest(
    val integrityToken: String,
    val packageName: String,
    val challenge: String,
    val deviceDetails: DeviceInfo
)
