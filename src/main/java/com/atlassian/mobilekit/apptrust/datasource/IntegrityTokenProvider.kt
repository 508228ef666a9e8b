/*
 * Obtains a Play Integrity token for a nonce and turns Play service errors and other exceptions
 * into AppTrustPlayIntegrityResult values, so callers branch on a result instead of catching.
 * Coroutine cancellation is the one exception let through. Each call logs a start event and then a
 * success or fail event, all under the play integrity task id.
 */
package com.atlassian.mobilekit.apptrust.datasource

import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.analytics.AppTrustTaskId
import com.atlassian.mobilekit.apptrust.analytics.GASAppTrustEvents
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityFailureUnknown
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityNetworkError
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayServiceUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreOutdated
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityResult
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegritySuccess
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.model.IntegrityErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * Asks the device's integrity service for a token bound to the given nonce.
 */
internal class IntegrityTokenProvider(
    private val integrityManager: IntegrityManager,
    private val appTrustAnalytics: AppTrustAnalytics
) {
    /**
     * The nonce goes unchanged into the integrity request, so the token that comes back is bound
     * to this nonce.
     */
    suspend fun getPlayIntegrityAPIToken(nonce: String): AppTrustPlayIntegrityResult {
        appTrustAnalytics.taskStart(GASAppTrustEvents.playIntegrityStartEvent, AppTrustTaskId.PLAY_INTEGRITY_API)
        return try {
            // await suspends until the Play task completes and rethrows its failure, which the
            // catch blocks below map to results.
            val response = integrityManager
                .requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
                .await()
            appTrustAnalytics.taskSuccess(GASAppTrustEvents.playIntegritySuccessEvent, AppTrustTaskId.PLAY_INTEGRITY_API)
            AppTrustPlayIntegritySuccess(response.token())
        } catch (e: IntegrityServiceException) {
            // If the service error has no message, one naming its numeric error code is built
            // instead; the code also goes to analytics.
            val message = e.message ?: "Integrity service error ${e.errorCode}"
            appTrustAnalytics.taskFail(
                GASAppTrustEvents.playIntegrityFailEvent, AppTrustTaskId.PLAY_INTEGRITY_API, message, e.errorCode
            )
            // Missing or outdated Play services, a missing Play Store or account, an outdated Play
            // Store and network errors each get their own result, so callers can distinguish them.
            // Any other code becomes FailureUnknown.
            when (e.errorCode) {
                IntegrityErrorCode.PLAY_SERVICES_NOT_FOUND,
                IntegrityErrorCode.PLAY_SERVICES_VERSION_OUTDATED -> AppTrustPlayIntegrityPlayServiceUnavailable(message)
                IntegrityErrorCode.PLAY_STORE_NOT_FOUND,
                IntegrityErrorCode.PLAY_STORE_ACCOUNT_NOT_FOUND -> AppTrustPlayIntegrityPlayStoreUnavailable(message)
                IntegrityErrorCode.PLAY_STORE_VERSION_OUTDATED -> AppTrustPlayIntegrityPlayStoreOutdated(message)
                IntegrityErrorCode.NETWORK_ERROR -> AppTrustPlayIntegrityNetworkError(message)
                else -> AppTrustPlayIntegrityFailureUnknown(message)
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must stay above the
            // generic one; otherwise a cancelled coroutine would be reported as an unknown failure
            // instead of stopping.
            throw e
        } catch (e: Exception) {
            // Any other exception falls back to its class name as the message and is reported with
            // no error code.
            val message = e.message ?: e::class.java.name
            appTrustAnalytics.taskFail(
                GASAppTrustEvents.playIntegrityFailEvent, AppTrustTaskId.PLAY_INTEGRITY_API, message, null
            )
            AppTrustPlayIntegrityFailureUnknown(message)
        }
    }
}
