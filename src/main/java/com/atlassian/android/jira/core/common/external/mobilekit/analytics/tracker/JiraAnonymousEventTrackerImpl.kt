/*
 * Sends anonymous analytics events through an AtlassianAnonymousTracking instance and passes every
 * experience call straight to an injected JiraUfoExperienceTracker. Each event method gets a
 * screen tracker for the screen's screenName and picks an event kind: operational, track or UI. It
 * then sets the action name and attaches the subject id, attributes and tags before calling log().
 * Operational and track events merge updatedItems into the attributes first, and all three kinds
 * run the attributes through addErrorFromAction. The class keeps no state beyond its two injected
 * collaborators.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticContainer
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticScreen
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUfoExperienceTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.asMap
import com.atlassian.android.jira.core.common.internal.util.error.logOperationalEventError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceError
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AbstractContextFactory
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianScreenTracking

import java.io.Serializable
import javax.inject.Inject

/**
 * Implements both JiraV3EventTracker and JiraUfoExperienceTracker, so one instance can be injected
 * wherever either is needed; the experience half only delegates.
 */
class JiraAnonymousEventTrackerImpl @Inject constructor(
    private val anonymousAnalyticsV3Tracker: AtlassianAnonymousTracking,
    private val jiraUfoExperienceTracker: JiraUfoExperienceTracker
) : JiraV3EventTracker, JiraUfoExperienceTracker {

    /**
     * Logs an operational event, naming the action through getActionName, so an action whose error
     * is AnalyticErrorType.Error is logged with a "Failed" suffix. After log() it also passes the
     * screen and action to ErrorEventLogger.logOperationalEventError.
     */
    override fun trackOperationalEvent(
        screen: AnalyticScreen,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        tags: List<String>
    ) {
        // The + builds a new map, and if attributes already has an "updatedItems" key, the asMap()
        // value replaces it. An empty list leaves the map as given, and either map then goes
        // through addErrorFromAction.
        val allAttributes = if (updatedItems.isNotEmpty()) {
            attributes + ("updatedItems" to updatedItems.asMap())
        } else {
            attributes
        }.addErrorFromAction(action)
        // The context comes from the no-argument operational() call.
        anonymousAnalyticsV3Tracker.screenTracker(screen.screenName).operational()
            .action(action.getActionName(TrackType.OPERATIONAL), action.subject.subject)
            .addSubjectId(subjectId)
            .setAttributes(allAttributes)
            .setTags(tags)
            .log()
        ErrorEventLogger.logOperationalEventError(screen, action)
    }

    /**
     * Logs a track event, routing analyticObject and container through trackType so the context
     * carries whichever of them is non-null.
     */
    override fun trackEvent(
        screen: AnalyticScreen,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        tags: List<String>
    ) {
        val allAttributes = if (updatedItems.isNotEmpty()) {
            attributes + ("updatedItems" to updatedItems.asMap())
        } else {
            attributes
        }.addErrorFromAction(action)
        val tracking: AtlassianScreenTracking = anonymousAnalyticsV3Tracker.screenTracker(screen.screenName)
        val type = TrackType.TRACK
        // With TrackType.TRACK, trackType picks one of four track overloads by which of object and
        // container are null, and getActionName returns the plain action name.
        val factory: AbstractContextFactory = tracking.trackType(analyticObject, container, type)
            .action(action.getActionName(type), action.subject.subject)
            .setAttributes(allAttributes)
        factory.addSubjectId(subjectId)
            .setTags(tags)
            .log()
    }

    /**
     * Uses action.name directly, so no "Failed" suffix is added, and updatedItems are not merged
     * into the attributes.
     */
    override fun trackUIEvent(
        screen: AnalyticScreen,
        action: AnalyticAction,
        analyticObject: AnalyticObject?,
        container: AnalyticContainer?,
        attributes: Map<String, Serializable>,
        updatedItems: List<UpdatedItem>,
        subjectId: String?,
        tags: List<String>
    ) {
        anonymousAnalyticsV3Tracker.screenTracker(screen.screenName).ui()
            .action(action.name, action.subject.subject)
            .addSubjectId(subjectId)
            .setAttributes(attributes.addErrorFromAction(action))
            .setTags(tags)
            .log()
    }

    override fun trackScreen(screen: AnalyticScreen) {
        anonymousAnalyticsV3Tracker.screenTracker(screen.screenName).log()
    }

    /**
     * Same as trackScreen, but hands the attribute map to log().
     */
    override fun trackScreenWithAttributes(screen: AnalyticScreen, attributes: Map<String, Serializable>) {
        anonymousAnalyticsV3Tracker.screenTracker(screen.screenName).log(attributes)
    }

    /**
     * This and the experience methods below return or do exactly what jiraUfoExperienceTracker
     * does, including the id of a started or joined experience.
     */
    override fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent>,
        source: String?,
        experienceId: String?
    ): String? = jiraUfoExperienceTracker.trackExperienceStarted(event, nestedExperiences, source, experienceId)

    override fun trackExperienceStarted(
        event: ExperienceEvent,
        nestedExperiences: Set<ExperienceEvent>,
        attributes: Map<String, Any>,
        experienceId: String?
    ): String? =
        jiraUfoExperienceTracker.trackExperienceStarted(event, nestedExperiences, attributes, experienceId)

    override fun trackExperienceSucceeded(event: ExperienceEvent, attributes: Map<String, Any>) {
        jiraUfoExperienceTracker.trackExperienceSucceeded(event, attributes)
    }

    override fun trackExperienceAborted(event: ExperienceEvent, reason: String, attributes: Map<String, Any>) {
        jiraUfoExperienceTracker.trackExperienceAborted(event, reason, attributes)
    }

    override fun trackExperienceFailed(
        event: ExperienceEvent,
        error: ExperienceError,
        attributes: Map<String, Any>
    ) {
        jiraUfoExperienceTracker.trackExperienceFailed(event, error, attributes)
    }

    override fun trackExperienceFailed(
        event: ExperienceEvent,
        analyticErrorType: AnalyticErrorType.Error,
        errorCode: Int,
        attributes: Map<String, Any>
    ) {
        jiraUfoExperienceTracker.trackExperienceFailed(event, analyticErrorType, errorCode, attributes)
    }

}
