/*
 * Requests a device attestation for a nonce from the SafetyNet client and turns every outcome into
 * an AttestationResult instead of throwing. A success carries the returned JWS string together
 * with the caller's package name and timestamp, and each failure becomes a SafetyNetApiException.
 */
package com.atlassian.mobilekit.deviceintegrity.provider

import android.content.Context

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient

import java.util.concurrent.CancellationException

import kotlinx.coroutines.tasks.await

internal class SafetyNetAttestation(private val context: Context, private val apiKey: String?) {

    /**
     * Built on first use, so no client is created when the key is null.
     */
    private val safetyNetClients: SafetyNetClient by lazy {
        SafetyNet.getClient(context)
    }

    suspend fun attest(nonce: ByteArray, packageName: String, timestamp: Long): AttestationResult {
        // A missing key is reported as not retriable, because errorRetriable keeps its default of
        // false.
        if (apiKey == null) {
            return SafetyNetApiException(message = "safetyNet apiKey is null")
        }
        return try {
            val response = safetyNetClients.attest(nonce, apiKey).await()
            val jwsResult = response.jwsResult
            if (jwsResult != null) {
                AttestationSuccess(jwsResult, packageName, timestamp)
            } else {
                SafetyNetApiException(message = "safetyNet jwt is null", errorRetriable = true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An ApiException keeps its status code, and any other exception is reported without
            // one.
            if (e is ApiException) {
                SafetyNetApiException(e.message, e.statusCode, errorRetriable = true)
            } else {
                SafetyNetApiException(e.message, errorRetriable = true)
            }
        }
    }

    companion object
}
