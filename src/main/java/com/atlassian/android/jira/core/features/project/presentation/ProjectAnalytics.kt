/*
 * Extension functions that report project-screen analytics through JiraUserEventTracker, always
 * with the Projects screen type. Each successful view or star action is sent with trackEvent, and
 * each failure with trackOperationalEvent, which carries an error type derived from the throwable
 * by analyticErrorType. The subjects are recent, favourite and all projects, project search, and
 * starring or unstarring a single project. Callers choose which function to call after an
 * operation succeeds or fails; the functions keep no state and need no call order.
 */
package com.atlassian.android.jira.core.features.project.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

/**
 * Failure counterpart of trackViewedRecentProjects; only the error field and the operational event
 * type differ.
 */
fun JiraUserEventTracker.trackViewedRecentProjectsFailed(throwable: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.RECENT_PROJECTS,
            error = analyticErrorType(throwable)
        )
    )
}

/**
 * Success events carry no error field, so they are told apart from failures by the tracking call
 * and not only by the payload.
 */
fun JiraUserEventTracker.trackViewedFavouritesProjects() {
    trackEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.FAVOURITE_PROJECTS
        )
    )
}

/**
 * Reports a failed load of favourite projects; the error type comes from the throwable's
 * classification.
 */
fun JiraUserEventTracker.trackViewedFavouriteProjectsFailed(throwable: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.FAVOURITE_PROJECTS,
            error = analyticErrorType(throwable)
        )
    )
}

fun JiraUserEventTracker.trackViewedRecentProjects() {
    trackEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.RECENT_PROJECTS,
        )
    )
}

/**
 * Failure report for the full project list, which shares its subject with trackViewedAllProjects.
 */
fun JiraUserEventTracker.trackViewedAllProjectsFailed(throwable: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.ALL_PROJECTS,
            error = analyticErrorType(throwable)
        )
    )
}

fun JiraUserEventTracker.trackViewedAllProjects() {
    trackEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.ALL_PROJECTS
        )
    )
}

/**
 * Reports a failed project search as an operational event.
 */
fun JiraUserEventTracker.trackViewedProjectsSearchFailed(throwable: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.PROJECTS_SEARCH,
            error = analyticErrorType(throwable)
        )
    )
}

fun JiraUserEventTracker.trackViewedProjectsSearch() {
    trackEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Viewed(
            subject = AnalyticSubject.PROJECTS_SEARCH
        )
    )
}

/**
 * Star and unstar events use the subject for a single project rather than a list, and different
 * action types.
 */
fun JiraUserEventTracker.trackStarProjectFailed(throwable: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Starred(
            subject = AnalyticSubject.PROJECT,
            error = analyticErrorType(throwable)
        )
    )
}

/**
 * Failure counterpart of trackUnstarProject; the two differ in capitalisation, so search for both
 * spellings.
 */
fun JiraUserEventTracker.trackUnStarProjectFailed(throwable: Throwable) {
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.UnStarred(
            subject = AnalyticSubject.PROJECT,
            error = analyticErrorType(throwable)
        )
    )
}

fun JiraUserEventTracker.trackStarProject() {
    trackEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.Starred(
            subject = AnalyticSubject.PROJECT
        )
    )
}

fun JiraUserEventTracker.trackUnstarProject() {
    trackEvent(
        screen = AnalyticsScreenTypes.Projects,
        action = AnalyticAction.UnStarred(
            subject = AnalyticSubject.PROJECT
        )
    )
}
