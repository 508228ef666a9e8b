/*
 * Extension functions on JiraUserEventTracker that report transition-screen analytics for loading
 * the issue, loading ADF documents, submitting a transition and ranking. Each takes an optional
 * error: when it is null a user event is tracked, and otherwise an operational event is tracked
 * whose action carries the error type from analyticErrorType. The subjects and experience-event
 * names for the transition screen are declared here as shared constants.
 */
package com.atlassian.android.jira.core.features.issue.transition

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes as AnalyticsScreenType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent
import java.io.Serializable

/**
 * Subject for the issue view, transition and rank actions.
 */
internal val ISSUE_TRANSITION_SUBJECT = AnalyticSubject("issueTransition")

/**
 * Subject for loading ADF documents, kept separate from the issue subject.
 */
internal val ISSUE_TRANSITION_ADF_SUBJECT = AnalyticSubject("issueTransitionADF")

/**
 * Experience names for loading and for submitting the transition screen.
 */
internal val loadTransitionScreenExperience = ExperienceEvent("transition-screen-load")

internal val submitTransitionExperience = ExperienceEvent("transition-screen-submit")

/**
 * Reports the issue fetch as a Viewed action on the issue's object, always on the TransitionIssue
 * screen.
 */
internal fun JiraUserEventTracker.trackFetchIssue(issueId: String, trackAttributes: Map<String, Serializable>, error: Throwable? = null) {
    if (error == null) {
        trackEvent(
            screen = AnalyticsScreenTypes.TransitionIssue,
            action = AnalyticAction.Viewed(ISSUE_TRANSITION_SUBJECT),
            analyticObject = AnalyticObject.Issue(issueId),
            attributes = trackAttributes
        )
    } else {
        // The failure path leaves out trackAttributes and sends only the issue object and the
        // error type.
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.TransitionIssue,
            action = AnalyticAction.Viewed(ISSUE_TRANSITION_SUBJECT, error = analyticErrorType(error)),
            analyticObject = AnalyticObject.Issue(issueId)
        )
    }
}

/**
 * Follows the same Viewed pattern as the issue fetch, but with the ADF subject and no issue object
 * or attributes.
 */
internal fun JiraUserEventTracker.trackFetchAdfDocuments(error: Throwable? = null) {
    if (error == null) {
        trackEvent(
            screen = AnalyticsScreenTypes.TransitionIssue,
            action = AnalyticAction.Viewed(ISSUE_TRANSITION_ADF_SUBJECT)
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.TransitionIssue,
            action = AnalyticAction.Viewed(ISSUE_TRANSITION_ADF_SUBJECT, error = analyticErrorType(error))
        )
    }
}

/**
 * The screen is a parameter here, unlike the other functions, which use TransitionIssue.
 * withChanges is sent on both paths; for example, withChanges=true with an error gives a Completed
 * action carrying the error type and that attribute.
 */
internal fun JiraUserEventTracker.trackIssueTransition(screen: AnalyticsScreenType, withChanges: Boolean, error: Throwable? = null) {
    if (error == null) {
        trackEvent(
            screen = screen,
            action = AnalyticAction.Completed(ISSUE_TRANSITION_SUBJECT),
            attributes = mapOf("withChanges" to withChanges)
        )
    } else {
        trackOperationalEvent(
            screen = screen,
            action = AnalyticAction.Completed(ISSUE_TRANSITION_SUBJECT, error = analyticErrorType(error)),
            attributes = mapOf("withChanges" to withChanges)
        )
    }
}

/**
 * Reports ranking as a Ranked action under the issue transition subject.
 */
internal fun JiraUserEventTracker.trackRankIssue(error: Throwable? = null) {
    if (error == null) {
        trackEvent(
            screen = AnalyticsScreenTypes.TransitionIssue,
            action = AnalyticAction.Ranked(ISSUE_TRANSITION_SUBJECT)
        )
    } else {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.TransitionIssue,
            action = AnalyticAction.Ranked(ISSUE_TRANSITION_SUBJECT, error = analyticErrorType(error))
        )
    }
}
