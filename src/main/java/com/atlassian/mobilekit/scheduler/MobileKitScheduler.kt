package com.atlassian.mobilekit.scheduler

/**
 *  MobileKit scheduler API.
 */
interface MobileKitScheduler {

    /**
     * Register a new job with the given identifier to be scheduled to later on execute the
     * [callback].
     *
     * Scheduler will make sure that platform-specific constraints set in [constraints] are
     * met before attempting to execute the job
     *
     * Scheduler will make sure that the [callback] is being executed only once.
     *
     * @param identifier The identifier of the job to be cancelled. See [MobileKitScheduler.cancel]
     * @param initialDelayMillis The delay before the job should be scheduled for the first time.
     * @param constraints Specific constraints required by the job to be met before the job is being scheduled.
     * @param existingJobPolicy Identifies how this new job should deal with an existing one with
     *                          the same identifier. See [ExistingJobPolicy] for details
     * @param callback The callback to be invoked when the job is being executed.
     */
    fun schedule(
            identifier: String,
            initialDelayMillis: Long?,
            constraints: JobConstraints?,
            existingJobPolicy: ExistingJobPolicy,
            callback: () -> Unit
    )

    /**
     * Register a new job with the given identifier to be scheduled to later on execute the
     * [callback]. The job will be rescheduled periodically.
     *
     * Scheduler will make sure that the [callback] is being executed by being rescheduled periodically.
     *
     * @param identifier The identifier of the job to be cancelled. See [MobileKitScheduler.cancel]
     * @param repeatIntervalMillis The interval of time in milliseconds the job should be rescheduled with.
     *                             The minimum value is platform-dependent (ex. on Android the minimum value can't
     *                             be less than 15 minutes)
     * @param initialDelayMillis The delay before the job should be scheduled for the first time.
     * @param constraints Specific constraints required by the job to be met before the job is being scheduled.
     * @param existingJobPolicy Identifies how this new job should deal with an existing one with
     *                          the same identifier. See [ExistingJobPolicy] for details
     * @param callback The callback to be invoked when the job is being executed.
     */
    fun scheduleRecurrent(
            identifier: String,
            repeatIntervalMillis: Long,
            initialDelayMillis: Long? = null,
            constraints: JobConstraints? = null,
            existingJobPolicy: ExistingJobPolicy = ExistingJobPolicy.REPLACE,
            callback: () -> Unit
    )

    /**
     * Cancels the job with the given identifier. This method should be safe to call
     * if there is no such job. Cancelling a job should remove job's pending
     * invocation callback
     *
     * NB: We don't assume that if this method has been called explicitly,
     *     we're running the app process, hence we can't make any assumptions
     *     about the callback invocation state
     */
    fun cancel(identifier: String)
}
