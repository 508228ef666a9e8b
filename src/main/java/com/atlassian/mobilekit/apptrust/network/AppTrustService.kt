/*
 * Exposes the app trust endpoints publicly, while the Retrofit interface stays internal. Each
 * method forwards directly and returns the raw Retrofit Response, leaving status and body handling
 * to callers.
 */
package com.atlassian.mobilekit.apptrust.network

import com.atlassian.mobilekit.apptrust.network.request.AppTrustValidationRequest
import com.atlassian.mobilekit.apptrust.network.request.DeviceIntegrityValidationRequest

/**
 * The app trust endpoints of one environment.
 */
class AppTrustService internal constructor(private val api: AppTrustServiceApi) {
    suspend fun getChallenge() = api.getChallenge()

    /**
     * The token exchange is internal, unlike the challenge and device integrity calls.
     */
    internal suspend fun getAppTrustToken(body: AppTrustValidationRequest) = api.getAppTrustToken(body)

    suspend fun getDeviceIntegrity(body: DeviceIntegrityValidationRequest) = api.getDeviceIntegrity(body)
}
