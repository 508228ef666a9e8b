/*
 * Fetches a remote device-integrity verdict from the app-trust module and stores it, so the check
 * reruns whenever the device policy changes or the stored verdict is cleared. One background job,
 * keyed by a single tag and replaced on each schedule, runs on the IO dispatcher. It calls
 * runCheck only while MAM is enabled, the compromised-device restriction is enforced and no
 * verdict is stored; otherwise it cancels itself. Safe and compromised results, plus three Play
 * Store or Play Services error types, become stored verdicts. Other errors are tracked and, when
 * retriable, reschedule the job with a linear backoff driven by errorCount.
 */
package com.atlassian.mobilekit.deviceintegrity.provider

import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.apptrust.DeviceIntegrityCompromised
import com.atlassian.mobilekit.apptrust.DeviceIntegritySafe
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.deviceintegrity.DeviceIntegrityUseCaseContext
import com.atlassian.mobilekit.deviceintegrity.analytics.DeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.analytics.GASDeviceIntegrityAnalytics
import com.atlassian.mobilekit.deviceintegrity.storage.DeviceIntegrityStorage
import com.atlassian.mobilekit.deviceintegrity.storage.StoredVerdict
import com.atlassian.mobilekit.deviceintegrity.storage.VerdictClearedListener
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyChangeListener
import com.atlassian.mobilekit.idcore.Task
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.scheduler.ExistingJobPolicy
import com.atlassian.mobilekit.scheduler.JobConstraints
import com.atlassian.mobilekit.scheduler.MobileKitScheduler
import com.atlassian.mobilekit.scheduler.NetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Provides remote result of the Device Integrity check
 */
class RemoteIntegrityProvider(
    private val storage: DeviceIntegrityStorage,
    private val devicePolicyApi: DevicePolicyApi,
    private val appTrustModuleApi: AppTrustModuleApi,
    private val scheduler: MobileKitScheduler,
    private val analytics: DeviceIntegrityAnalytics,
    dispatcherProvider: DispatcherProvider
) : VerdictClearedListener, DevicePolicyChangeListener {

    private val ioDispatcher: CoroutineContext = dispatcherProvider.io
    /**
     * Counts retriable failures since the last successful response or non-retriable error;
     * getNextSchedulerDelay turns it into the next job delay.
     */
    private var errorCount = 0

    /**
     * The only task ever scheduled. It rechecks the gating conditions each time it fires, so a job
     * queued before a policy change still follows the current policy and stored verdict.
     */
    private val verdictTask: Task = object : Task {
        override suspend fun runTask() {
            if (!shouldRunCheck()) {
                cancelJob()
            } else {
                runCheck().also {
                    Sawyer.safe.d(TAG, "Final Verdict = $it")
                }
            }
        }
    }

    /**
     * Schedules immediately with the minimum 2000 ms delay, because errorCount starts at 0. Both
     * listeners then reschedule through the same tag with REPLACE, so at most one job stays
     * pending.
     */
    init {
        initiateJobSchedulerTask()
        storage.registerVerdictClearedListener(this)
        devicePolicyApi.registerDevicePolicyChangeListener(this)
    }

    override fun onDevicePolicyChanged() {
        initiateJobSchedulerTask()
    }

    override fun onVerdictCleared() {
        initiateJobSchedulerTask()
    }

    /**
     * Called by the job with a null context, or directly with a context so analytics use
     * screen-specific events. It does not check shouldRunCheck itself. It returns the stored
     * verdict, or null when an error led to no verdict.
     */
    suspend fun runCheck(useCaseContext: DeviceIntegrityUseCaseContext? = null): StoredVerdict? {
        var deviceIntegrityStatus: StoredVerdict? = null
        Sawyer.safe.d(TAG, "Running check")

        analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.remoteIntegrityStartedOperationalEvent)
        when (val result = appTrustModuleApi.getDeviceIntegrityStatus()) {
            is Result.Success -> {
                when (val verdict = result.value) {
                    is DeviceIntegritySafe -> {
                        Sawyer.safe.d(TAG, "validationSuccess")
                        trackSuccessEvent(useCaseContext)
                        deviceIntegrityStatus = StoredVerdict(true, null)
                    }
                    is DeviceIntegrityCompromised -> {
                        Sawyer.safe.d(TAG, "validationDenied")
                        trackBlockEvent("validationDenied", useCaseContext, verdict.info)
                        deviceIntegrityStatus = StoredVerdict(false, verdict.info)
                    }
                }
                // Any successful response, safe or compromised, resets the backoff so later
                // schedules start from the minimum delay again.
                resetErrorCount()
            }
            is Result.Error -> {
                // If the cause is not an AppTrustAPIError, nothing is stored, tracked or retried,
                // and the method returns null.
                val appTrustAPIError = result.cause as? AppTrustAPIError
                appTrustAPIError?.let { error ->
                    getAppTrustPlayStoreError(error)?.let { errorReason ->
                        deviceIntegrityStatus = StoredVerdict(false, errorReason)
                        trackBlockEvent(errorReason, useCaseContext)
                    } ?: run {
                        trackErrorEvent(error.errorMessage, error.errorCode, useCaseContext)
                        Sawyer.safe.d(TAG, "validationFailed")
                        performRetry(error.errorRetriable)
                    }
                }
            }
        }
        // Only verdicts built above reach storage, so shouldRunCheck keeps returning true after
        // unmapped errors.
        deviceIntegrityStatus?.let {
            storage.storeRemoteVerdict(StoredVerdict(it.safe, it.info))
        }
        return deviceIntegrityStatus
    }

    private fun initiateJobSchedulerTask() {
        val delayMillis = getNextSchedulerDelay()
        scheduleJobAsync(verdictTask, delayMillis)
    }

    /**
     * Runs the job asynchronously on the IO dispatcher from [DispatcherProvider]
     * instead of running the job on the scheduler's dispatcher.
     */
    private fun scheduleJobAsync(task: Task, delay: Long) {
        scheduler.schedule(
            VERDICT_JOB_TAG,
            delay,
            JobConstraints(networkType = NetworkType.CONNECTED),
            ExistingJobPolicy.REPLACE
        ) {
            // Each run launches in a fresh scope on the IO dispatcher, not bound to any lifecycle.
            // The logged date adds the delay to the moment this block runs.
            CoroutineScope(ioDispatcher).launch {
                val date = Date(System.currentTimeMillis().plus(delay))
                Sawyer.safe.d(TAG, "Scheduling job on ${dateTimeFormatter.format(date)}")
                task.runTask()
            }
        }
    }

    internal fun cancelJob() {
        scheduler.cancel(VERDICT_JOB_TAG)
        Sawyer.safe.d(TAG, "Job canceled")
    }

    /**
     * Once a verdict is stored this is false, so the job cancels itself until onVerdictCleared or
     * onDevicePolicyChanged schedules a new one.
     */
    internal fun shouldRunCheck(): Boolean {
        return devicePolicyApi.isMAMEnabled &&
            devicePolicyApi.enforceCompromisedDeviceRestriction &&
            (storage.getRemoteVerdict() == null)
    }

    private fun resetErrorCount() {
        errorCount = 0
    }

    private fun incrementErrorCount() {
        errorCount++
    }

    /**
     * Increments before scheduling, so the first retry waits 1 × 240000 ms instead of the 2000 ms
     * minimum.
     */
    private fun retry() {
        incrementErrorCount()
        initiateJobSchedulerTask()
    }

    /**
     * For example, errorCount 0 gives 2000 ms, 1 gives 240000 ms, 3 gives 720000 ms, and from 60
     * onward the result stays at the 14400000 ms cap. errorCount times the Long step is computed
     * as Long.
     */
    private fun getNextSchedulerDelay(): Long {
        return if (errorCount <= 0) {
            MIN_BACKOFF_TIME
        } else {
            minOf(errorCount * BACKOFF_STEP_TIME, MAX_BACKOFF_TIME)
        }
    }

    /**
     * A non-retriable error resets the count but does not reschedule.
     */
    private fun performRetry(errorRetriable: Boolean) {
        if (errorRetriable) {
            retry()
        } else {
            resetErrorCount()
        }
    }

    /**
     * Only these three types become blocking verdicts; every other type yields null and goes down
     * the error-and-retry path.
     */
    private fun getAppTrustPlayStoreError(appTrustAPIError: AppTrustAPIError): String? {
        return when (appTrustAPIError.errorType) {
            AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE -> ERROR_REASON_PLAY_SERVICE_UNAVAILABLE
            AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_NOT_FOUND -> ERROR_REASON_PLAY_STORE_NOT_FOUND
            AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_OUTDATED -> ERROR_REASON_PLAY_STORE_OUTDATED
            else -> null
        }
    }

    private fun trackSuccessEvent(useCaseContext: DeviceIntegrityUseCaseContext?) {
        useCaseContext?.let {
            analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.getRemoteIntegritySuccessEvent(useCaseContext.screenName))
        } ?: analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.remoteIntegritySuccessOperationalEvent)
    }

    /**
     * error_reason is always sent and error_str only when given. A compromised verdict sends
     * "validationDenied" with the verdict info, and Play errors send the mapped reason alone.
     */
    private fun trackBlockEvent(errorReason: String, useCaseContext: DeviceIntegrityUseCaseContext?, errorStr: String? = null) {
        val extraAttributes = buildMap<String, Any> {
            errorStr?.let { put(ERROR_STR_KEY, it) }
            put(ERROR_REASON_KEY, errorReason)
        }
        useCaseContext?.let {
            analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.getRemoteIntegrityBlockEvent(useCaseContext.screenName), extraAttributes)
        } ?: analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.remoteIntegrityBlockOperationalEvent, extraAttributes)
    }

    /**
     * Both attributes are optional, so the map can be empty when the error carries neither message
     * nor code.
     */
    private fun trackErrorEvent(errorStr: String?, errorCode: Int?, useCaseContext: DeviceIntegrityUseCaseContext?) {
        val extraAttributes = buildMap<String, Any> {
            errorStr?.let { put(ERROR_STR_KEY, it) }
            errorCode?.let { put(ERROR_CODE_KEY, errorCode) }
        }
        useCaseContext?.let {
            analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.getRemoteIntegrityErrorUIEvent(useCaseContext.screenName), extraAttributes)
        } ?: analytics.trackPlatformEvent(GASDeviceIntegrityAnalytics.remoteIntegrityErrorOperationalEvent, extraAttributes)
    }

    companion object {
        private const val TAG = "RemoteIntegrityProvider"
        private const val VERDICT_JOB_TAG = "com.atlassian.mobilekit.deviceintegrity.remote.job"

        /**
         * All three values are milliseconds: a 2-second minimum, a 4-minute step and a 4-hour cap.
         */
        private const val MIN_BACKOFF_TIME = 2000L
        private const val BACKOFF_STEP_TIME = 240000L
        private const val MAX_BACKOFF_TIME = 14400000L

        private const val ERROR_STR_KEY = "error_str"
        private const val ERROR_REASON_KEY = "error_reason"
        private const val ERROR_CODE_KEY = "error_code"

        /**
         * These strings are stored as the verdict info and sent as the block event's error_reason.
         */
        private const val ERROR_REASON_PLAY_SERVICE_UNAVAILABLE = "playServiceUnavailable"
        private const val ERROR_REASON_PLAY_STORE_NOT_FOUND = "playStoreNotFound"
        private const val ERROR_REASON_PLAY_STORE_OUTDATED = "playStoreOutdated"

        /**
         * Used only for the scheduling log line; Locale.US keeps the format independent of the
         * device locale.
         */
        val dateTimeFormatter = SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss z", Locale.US)
    }
}
