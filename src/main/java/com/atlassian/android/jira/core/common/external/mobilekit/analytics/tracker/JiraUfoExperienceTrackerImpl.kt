/*
 * Wraps the mobilekit ExperienceTracker and adds notification hooks around it. Starting joins an
 * existing experience when an id is given, or starts a new one otherwise, and then calls
 * notifyUfoExperienceStarted. Success calls notifyUfoExperienceCompleted after reporting, while
 * abort and fail only report. The source-based and error-type-based overloads convert their
 * arguments and hand off to the map-based and ExperienceError-based methods.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceTracker
import javax.inject.Inject

class JiraUfoExperienceTrackerImpl @Inject constructor(
    private val experienceTracker: ExperienceTracker
) : JiraUfoExperienceTracker {

    /**
     * A null source becomes an empty attribute map through orEmpty(), and a source "jira" becomes
     * mapOf("source" to "jira").
     */
    override fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent>,
        source: String?,
        experienceId: String?
    ) =
        trackExperienceStarted(event, nestedExperiences, source?.let { injectSourceAttribute(it) }.orEmpty(), experienceId)

    override fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent>,
        attributes: Map<String, Any>,
        experienceId: String?
    ): String? {
        // With an experienceId the call joins that experience and returns the same id; without
        // one, the id is whatever start() returns.
        val id = if (experienceId != null) {
            experienceTracker.join(event, experienceId, nestedExperiences, attributes)
            experienceId
        } else {
            experienceTracker.start(event, nestedExperiences, attributes)
        }
        notifyUfoExperienceStarted(event)
        return id
    }

    override fun trackExperienceSucceeded(event: ExperienceEvent, attributes: Map<String, Any>) {
        experienceTracker.success(event, attributes)
        notifyUfoExperienceCompleted(event)
    }

    override fun trackExperienceAborted(event: ExperienceEvent, reason: String, attributes: Map<String, Any>) =
        experienceTracker.abort(event, reason, attributes)

    override fun trackExperienceFailed(event: ExperienceEvent, error: ExperienceError, attributes: Map<String, Any>) =
        experienceTracker.fail(event, error, attributes)

    /**
     * Builds the ExperienceError from errorCode and the error type's analyticName, then reuses the
     * ExperienceError overload above.
     */
    override fun trackExperienceFailed(
        event: ExperienceEvent,
        analyticErrorType: AnalyticErrorType.Error,
        errorCode: Int,
        attributes: Map<String, Any>
    ) =
        trackExperienceFailed(event, ExperienceError(errorCode, analyticErrorType.type.analyticName), attributes)

}
