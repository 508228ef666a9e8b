package com.atlassian.mobilekit.scheduler

/**
 * This enumeration defines the behavior of the job scheduling if the job
 * identified with the given value [MobileKitScheduler.scheduleRecurrent]
 * already exists.
 */
enum class ExistingJobPolicy {
    /**
     * If there's already a pending job with the same identifier - cancel it and append a new job
     * to the queue with the new parameters
     */
    REPLACE,

    /**
     * If there's already a pending job with the same identifier - keep the old one and ignore the
     * parameters of the new one
     */
    KEEP
}
