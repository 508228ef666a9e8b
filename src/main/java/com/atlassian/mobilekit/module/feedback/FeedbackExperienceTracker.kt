package com.atlassian.mobilekit.module.feedback

/**
 * Told how a visit to the feedback screen ends: sent, failed or closed.
 */
interface FeedbackExperienceTracker {
    fun start()
    fun success()
    fun fail(throwable: Throwable)
    fun abort(message: String)
}
