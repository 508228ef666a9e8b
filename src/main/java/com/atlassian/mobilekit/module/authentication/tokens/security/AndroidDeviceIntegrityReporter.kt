/*
 * Sends a device-integrity analytics event telling whether the device looks rooted, but only when
 * the result differs from the stored one or the stored check is more than five whole days old.
 * Construction schedules a check after one second, and each report() cancels any pending check and
 * schedules one after fifteen seconds, so a burst of calls ends in a single check. Each check runs
 * on dispatcher under a fresh Job.
 */
package com.atlassian.mobilekit.module.authentication.tokens.security

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenAnalytics
import com.atlassian.mobilekit.module.authentication.tokens.GASAuthTokenEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

private const val defaultDelay = 15_000L
private const val initialDelay = 1_000L

internal class AndroidDeviceIntegrityReporter constructor(
    private val analytics: AuthTokenAnalytics,
    private val rootChecker: RootChecker,
    private val store: DeviceIntegrityStore
) {
    /**
     * Job of the pending check; cancelling it stops the delay, so a superseded check never runs.
     */
    private var reportJob: Job? = null

    /**
     * Read when a check is scheduled, so a change applies to later checks only.
     */
    internal var dispatcher: CoroutineDispatcher = Dispatchers.IO

    init {
        scheduleReport(initialDelay)
    }

    private fun reportAnalytics() {
        val isSecureBoolean = !rootChecker.isRooted()
        val isSecureInt = if (isSecureBoolean) 1 else 0
        val lastSecurityInfo = store.getLastSecurityInfo()
        val lastTime = store.getLastCheckTime()
        // Whole days by integer division: a check 5.9 days ago gives 5, which is not over the
        // limit, so only a changed result reports then.
        val days = (System.currentTimeMillis() - lastTime) / MILLIS_IN_ONE_DAY
        if (isSecureInt != lastSecurityInfo || (days > MIN_REPORT_INTERVAL_DAYS)) {
            Sawyer.safe.d(TAG, "reportAnalytics")
            analytics.trackEvent(
                GASAuthTokenEvent.deviceIntegrity,
                mapOf("isSecure" to isSecureInt)
            )
            store.saveSecurityInfo(isSecureInt, System.currentTimeMillis())
        }
    }

    @Synchronized
    fun report() {
        this.scheduleReport()
    }

    private fun scheduleReport(delay: Long = defaultDelay) {
        Sawyer.safe.d(TAG, "scheduleNewReport")
        reportJob?.cancel()
        reportJob = Job()
        getScope(reportJob!!).async {
            delay(delay)
            reportAnalytics()
        }
    }

    private fun getScope(forJob: Job): CoroutineScope {
        return object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = dispatcher + forJob
        }
    }

    companion object {
        private const val TAG = "DIReporter"
        private const val MILLIS_IN_ONE_DAY = 86_400_000L
        private const val MIN_REPORT_INTERVAL_DAYS = 5L
    }
}
