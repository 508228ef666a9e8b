/*
 * Decides whether to show a Google Play services error, throttling it with two stored preferences:
 * a seen flag and the time it was last shown. getGooglePlayStatus reads the availability code and
 * compares the time since the last showing with a per-code threshold. When it shows, it stores the
 * current time and sets the flag. The result pairs that decision with the raw code.
 */
package com.atlassian.android.jira.core.common.external.google

import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CheckGoogleApiAvailabilityUseCase @Inject constructor(
    private val googleApiProvider: GoogleApiProvider,
    private val dateTimeProvider: DateTimeProvider,
    private val appPrefs: AppPrefs
) {
    fun getGooglePlayStatus(): GooglePlayStatus {
        val playStatusCode = googleApiProvider.googleApiAvailability

        // On the very first call no time is stored, so getLastSeenGoogleApiNotAvailableTime stores
        // now and the difference is about zero; the unset seen flag still lets the error show.
        val timeSinceLastSeen = dateTimeProvider.currentTimeMillis() - getLastSeenGoogleApiNotAvailableTime()
        val timeThreshold = when (playStatusCode) {
            // If the service is disabled then check again in one day
            ConnectionResult.SERVICE_DISABLED -> GOOGLE_API_DISABLED_DAYS
            else -> GOOGLE_API_NOT_AVAILABLE_DAYS
        }

        // Example: SERVICE_DISABLED, flag set, last shown 2 days ago gives 2 days > 1 day, so
        // true; other failing codes need more than 7 days. SUCCESS never shows it.
        val shouldShowError = playStatusCode != ConnectionResult.SUCCESS &&
            (!seenGoogleApiNotAvailableMessage() || timeSinceLastSeen > TimeUnit.DAYS.toMillis(timeThreshold))

        if (shouldShowError) {
            setLastSeenGoogleApiNotAvailableTime()
            appPrefs.seenGoogleApiNotAvailableMessage().set(true)
        }

        return GooglePlayStatus(shouldShowError, playStatusCode)
    }

    private fun seenGoogleApiNotAvailableMessage(): Boolean =
        appPrefs.seenGoogleApiNotAvailableMessage().get()

    private fun getLastSeenGoogleApiNotAvailableTime(): Long =
        if (appPrefs.lastGoogleApiNotAvailableMillis().isSet) {
            appPrefs.lastGoogleApiNotAvailableMillis().get()
        } else {
            setLastSeenGoogleApiNotAvailableTime()
        }

    private fun setLastSeenGoogleApiNotAvailableTime(): Long {
        val currentTime = dateTimeProvider.currentTimeMillis()
        appPrefs.lastGoogleApiNotAvailableMillis().set(currentTime)
        return currentTime
    }

    data class GooglePlayStatus(val shouldShowError: Boolean, val status: Int)

    companion object {
        private const val GOOGLE_API_DISABLED_DAYS: Long = 1
        private const val GOOGLE_API_NOT_AVAILABLE_DAYS: Long = 7
    }
}
