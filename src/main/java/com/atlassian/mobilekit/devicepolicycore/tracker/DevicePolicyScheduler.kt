/*
 * Keeps a background policy-fetch job scheduled while MAM is enabled and policy account IDs exist.
 * Data changes arrive through onDataChanged, which waits one second in a coroutine and then either
 * schedules the job through MobileKitScheduler or cancels it and clears stored state. The delay
 * comes from retry count, stored poll time and policy timestamps. Outside callers steer it through
 * resetRetry, updateRetry and setSucceededOnce.
 */
package com.atlassian.mobilekit.devicepolicycore.tracker

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicepolicycore.repository.AtlassianPolicyRepository
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.DevicePolicyDataApi
import com.atlassian.mobilekit.devicepolicydata.PolicyFilter
import com.atlassian.mobilekit.devicepolicydata.policychange.DevicePolicyDataChangeListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DevicePolicyScheduler(
    private val repository: AtlassianPolicyRepository,
    private val scheduler: MobileKitScheduler,
    private val devicePolicyDataApi: DevicePolicyDataApi,
    private val clock: Clock,
    dispatcherProvider: DispatcherProvider
) : DevicePolicyDataChangeListener {

    /**
     * Each new call cancels its own predecessor, so only the last request of each kind within the
     * one-second window runs.
     */
    private var job: Job? = null
    private var cancelJob: Job? = null
    private val ioDispatcher: CoroutineContext = dispatcherProvider.io
    /**
     * Raised by updateRetry and cleared by resetRetry or cancelAndResetPolling; above zero,
     * getNextDelay uses a linear retry delay.
     */
    private var retryCount = 0
    /**
     * Decides whether an elapsed scheduled time leads to an immediate run (false) or a full poll
     * interval (true).
     */
    private var succeededOnce: Boolean = false

    /**
     * Registers at construction, so data changes drive scheduling without further calls.
     */
    init {
        devicePolicyDataApi.addAtlassianPolicyChangeListener(this)
    }

    fun setSucceededOnce(value: Boolean) {
        succeededOnce = value
    }

    /**
     * Other keys are ignored; non-empty account IDs schedule polling, while null or empty IDs
     * cancel it.
     */
    override fun onDataChanged(key: String) {
        val shouldCancel: Boolean
        if (key == KEY_ATLASSIAN_POLICY) {
            val accountIds = devicePolicyDataApi.getAtlassianPolicyAccountIds()
            if (!accountIds.isNullOrEmpty()) {
                shouldCancel = false
                scheduleUpdatePolicyJob()
            } else {
                shouldCancel = true
            }
            if (shouldCancel) {
                cancelUpdatePolicyJob()
            }
        }
    }

    fun scheduleUpdatePolicyJob() {
        job?.cancel()
        val tempJob = Job()
        job = tempJob
        with(getScope(tempJob)) {
            launch {
                // Short delay before checking the MAM state
                delay(1_000L)

                // MAM state is read after the wait, so a change within that second is seen;
                // disabled MAM clears the job, retries and stored time.
                if (devicePolicyDataApi.isMAMEnabled()) {
                    val delay = getNextDelay()
                    scheduleUpdatePolicyJobAsync(delay)
                } else {
                    cancelAndResetPolling()
                }
            }
        }
    }

    fun cancelUpdatePolicyJob() {
        cancelJob?.cancel()
        val tempJob = Job()
        cancelJob = tempJob
        with(getScope(tempJob)) {
            launch {
                // Short delay before cancelling the polling
                delay(1_000L)
                cancelAndResetPolling()
            }
        }
    }

    fun resetRetry() {
        retryCount = 0
    }

    fun updateRetry() {
        retryCount++
    }

    private fun scheduleUpdatePolicyJobAsync(initialDelayMillis: Long) {
        // REPLACE swaps any job already scheduled under JOB_ID, and the job waits for a connected
        // network.
        scheduler.schedule(
            identifier = JOB_ID,
            initialDelayMillis = initialDelayMillis,
            constraints = JobConstraints(networkType = NetworkType.CONNECTED),
            existingJobPolicy = ExistingJobPolicy.REPLACE,
            callback = { repository.fetchAtlassianPolicies(callback = PolicyFetchCallback(this)) }
        )
        // Stored as an absolute time so a later getNextDelay can resume from it instead of
        // restarting the full interval.
        setScheduledPollTime(clock.getCurrentTimeInMillis() + initialDelayMillis)
    }

    /**
     * Cancelling forJob cancels every coroutine launched in this scope, which is how job and
     * cancelJob stop pending work.
     */
    private fun getScope(forJob: Job): CoroutineScope {
        return object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = ioDispatcher + forJob
        }
    }

    /**
     * Returns milliseconds until the next fetch: retry state wins first, then a missing stored
     * time gives a full interval, a missing oldest timestamp derives the delay from the stored
     * time, and otherwise the delay aligns to the oldest policy timestamp.
     */
    private fun getNextDelay(timeNowInMillis: Long = clock.getCurrentTimeInMillis()): Long {
        val pollSchedule = getPollSchedule()

        if (retryCount > 0) {
            // For example, retryCount 3 with an 8-hour interval gives min(28,800,000, 2,700,000) =
            // 2,700,000 ms.
            return minOf(pollSchedule, retryCount * DEFAULT_RETRY_DELAY_MILLIS)
        }

        val scheduleTime = devicePolicyDataApi.getScheduledPollTime()
        val oldestTimestamp = devicePolicyDataApi.getOldestPolicyTimestamp()

        if (scheduleTime <= 0) {
            return pollSchedule
        } else if (oldestTimestamp <= 0) {
            return when {
                scheduleTime <= timeNowInMillis -> {
                    if (succeededOnce) {
                        // scheduled time is elapsed
                        pollSchedule
                    } else {
                        // scheduled time is elapsed
                        0L
                    }
                }
                // For example, now 1,000,000 and scheduleTime 4,000,000 with an 8-hour interval
                // gives 3,000,000 ms, keeping the planned run time.
                scheduleTime <= timeNowInMillis + pollSchedule -> {
                    // standard delay when scheduleTime falls within pollSchedule
                    scheduleTime - timeNowInMillis
                }
                else -> {
                    // standard delay when scheduleTime is further in the future than pollSchedule
                    pollSchedule
                }
            }
        } else {
            val timeSinceOldest = timeNowInMillis - oldestTimestamp
            // For example, interval 28,800,000 and oldest policy 10,000,000 ms ago gives
            // 18,800,000 ms, so the fetch lands when that policy turns one interval old.
            return if (timeSinceOldest <= pollSchedule) {
                // standard delay when oldestTimestamp is within pollSchedule (normal)
                pollSchedule - (timeSinceOldest % pollSchedule) // normalize timeSinceOldest to never exceed pollSchedule
            } else {
                // standard delay when oldestTimestamp is further in the past than pollSchedule
                0L
            }
        }
    }

    private fun getPollSchedule(): Long {
        val hasNullPolicy = devicePolicyDataApi.hasPolicy(PolicyFilter.NULL_POLICY)
        val hasNonDefaultPolicy = devicePolicyDataApi.hasPolicy(PolicyFilter.NON_DEFAULT_POLICY)
        return if (!(hasNullPolicy || hasNonDefaultPolicy)) {
            // User doesn't have any policies, set the standard poll interval to 1 per week
            DEFAULT_POLL_DELAY_NO_POLICIES_MILLIS
        } else {
            // User has a null or non-default policy, set standard poll interval to 1 per 8 hours
            DEFAULT_POLL_DELAY_MILLIS
        }
    }

    private fun setScheduledPollTime(newTimeInMillis: Long) {
        // Non-positive values mark cleared polling and are stored without logging; getNextDelay
        // then returns a full interval.
        if (newTimeInMillis > 0L) {
            Sawyer.safe.d(TAG, "Next poll -> ${dateTimeFormatter.format(Date(newTimeInMillis))} ")
        }
        devicePolicyDataApi.setScheduledPollTime(newTimeInMillis)
    }

    /**
     * Clears the scheduled job, retry count and stored poll time so the next schedule starts
     * fresh.
     */
    private fun cancelAndResetPolling() {
        scheduler.cancel(JOB_ID)
        resetRetry()
        setScheduledPollTime(-1L)
        Sawyer.safe.d(TAG, "Fetch policies job is canceled")
    }

    companion object {
        private const val TAG = "DevicePolicyScheduler"
        private const val KEY_ATLASSIAN_POLICY = "atlassianMAMPolicies"
        private const val JOB_ID = "com.atlassian.mobilekit.devicepolicycore.tracker.DevicePolicyScheduler.job"
        /**
         * Milliseconds: retry step, interval with policies, interval without any.
         */
        private const val DEFAULT_RETRY_DELAY_MILLIS = 900_000L
        private const val DEFAULT_POLL_DELAY_MILLIS = 28_800_000L
        private const val DEFAULT_POLL_DELAY_NO_POLICIES_MILLIS = 604_800_000L

        private val dateTimeFormatter = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z", Locale.US)
    }
}
