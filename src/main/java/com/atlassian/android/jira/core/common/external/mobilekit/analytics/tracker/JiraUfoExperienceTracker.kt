package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * Tracks user-facing experiences from their start to their success, abort or failure.
 */
interface JiraUfoExperienceTracker {

    /**
     * Starts the experience, or joins the one with [experienceId]; gives the experience's id.
     */
    fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent> = emptySet(),
        source: String? = null,
        experienceId: String? = null
    ): String?

    fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent> = emptySet(),
        attributes: Map<String, Any>,
        experienceId: String? = null
    ): String?

    fun trackExperienceSucceeded(event: ExperienceEvent, attributes: Map<String, Any> = emptyMap())

    fun trackExperienceAborted(event: ExperienceEvent, reason: String, attributes: Map<String, Any> = emptyMap())

    fun trackExperienceFailed(event: ExperienceEvent, error: ExperienceError, attributes: Map<String, Any> = emptyMap())

    /**
     * Fails the experience with the error's type, and by default with its HTTP code (-1 when it
     * has none).
     */
    fun trackExperienceFailed(
        event: ExperienceEvent,
        analyticErrorType: AnalyticErrorType.Error,
        errorCode: Int = (analyticErrorType as? AnalyticErrorType.Error.Network)?.httpErrorCode ?: -1,
        attributes: Map<String, Any> = emptyMap()
    )
}
