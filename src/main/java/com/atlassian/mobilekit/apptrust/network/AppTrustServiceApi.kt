package com.atlassian.mobilekit.apptrust.network

import com.atlassian.mobilekit.apptrust.network.request.AppTrustValidationRequest
import com.atlassian.mobilekit.apptrust.network.request.DeviceIntegrityValidationRequest
import com.atlassian.mobilekit.apptrust.network.response.AppTrustChallengeResponse
import com.atlassian.mobilekit.apptrust.network.response.AppTrustTokenResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface for the three app trust endpoints, all POSTs with paths relative to the base
 * URL of the Retrofit instance that creates it. Results come wrapped in Response, so non-2xx
 * statuses return normally and callers must check them.
 */
internal interface AppTrustServiceApi {
    @POST("app-trust/v1/challenge")
    suspend fun getChallenge(): Response<AppTrustChallengeResponse>

    @POST("app-trust/v1/assert")
    suspend fun getAppTrustToken(@Body body: AppTrustValidationRequest): Response<AppTrustTokenResponse>

    /**
     * Device integrity returns a raw ResponseBody that is left undecoded here.
     */
    @POST("app-trust/v1/device-integrity")
    suspend fun getDeviceIntegrity(@Body body: DeviceIntegrityValidationRequest): Response<ResponseBody>
}
