/*
 * Each picker kind has a private subject and a pair of public tracking functions built on two
 * shared helpers. Both helpers report on the view issue screen with a Viewed action, so only the
 * subject tells the picker kinds apart. Success goes out as a user event. Failure goes out as an
 * operational event carrying what analyticErrorType derives from the error.
 */
package com.atlassian.jira.feature.issue.remotedatasource.users

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Viewed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

/**
 * Suggestions fetched for the issue's pickers: each fetch is tracked once, as shown or, through an
 * operational event with its error type, as failed.
 */
private val userSuggestionsSubject = AnalyticSubject("userSuggestions")
/**
 * Each subject's string is the name its events are sent under, so renaming a string changes what
 * the analytics receive, even if the property name stays.
 */
private val labelSuggestionsSubject = AnalyticSubject("labelSuggestions")
private val componentSuggestionsSubject = AnalyticSubject("componentSuggestions")
private val groupSuggestionsSubject = AnalyticSubject("groupSuggestions")
private val organisationSuggestionsSubject = AnalyticSubject("organisationSuggestions")
private val parentIssuesSuggestionsSubject = AnalyticSubject("parentIssueSuggestions")
private val teamSuggestionsSubject = AnalyticSubject("teamSuggestions")

/**
 * Every success function passes through here, so changing the screen or the action here changes it
 * for all seven picker kinds at once.
 */
private fun JiraUserEventTracker.trackSuggestions(subject: AnalyticSubject) {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(subject))
}

/**
 * Failures use trackOperationalEvent rather than trackEvent. The error type is added to the Viewed
 * action, so a failed fetch is never sent as a plain success.
 */
private fun JiraUserEventTracker.trackSuggestionsFailed(subject: AnalyticSubject, error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(subject, analyticErrorType(error)))
}

fun JiraUserEventTracker.trackUserSuggestions() = trackSuggestions(userSuggestionsSubject)

fun JiraUserEventTracker.trackUserSuggestionsFailed(error: Throwable) =
    trackSuggestionsFailed(userSuggestionsSubject, error)

fun JiraUserEventTracker.trackLabelSuggestions() = trackSuggestions(labelSuggestionsSubject)

fun JiraUserEventTracker.trackLabelSuggestionsFailed(error: Throwable) =
    trackSuggestionsFailed(labelSuggestionsSubject, error)

fun JiraUserEventTracker.trackComponentSuggestions() = trackSuggestions(componentSuggestionsSubject)

fun JiraUserEventTracker.trackComponentSuggestionsFailed(error: Throwable) =
    trackSuggestionsFailed(componentSuggestionsSubject, error)

fun JiraUserEventTracker.trackGroupSuggestions() = trackSuggestions(groupSuggestionsSubject)

fun JiraUserEventTracker.trackGroupSuggestionsFailed(error: Throwable) =
    trackSuggestionsFailed(groupSuggestionsSubject, error)

fun JiraUserEventTracker.trackOrganisationSuggestions() = trackSuggestions(organisationSuggestionsSubject)

fun JiraUserEventTracker.trackOrganisationSuggestionsFailed(error: Throwable) =
    trackSuggestionsFailed(organisationSuggestionsSubject, error)

fun JiraUserEventTracker.trackParentIssuesSuggestions() = trackSuggestions(parentIssuesSuggestionsSubject)

fun JiraUserEventTracker.trackParentIssuesSuggestionsFailed(error: Throwable) =
    trackSuggestionsFailed(parentIssuesSuggestionsSubject, error)

/**
 * Unlike the other pairs, the team pair takes the tracker as an argument, so it is called as
 * trackTeamSuggestions(tracker). The events it sends are built the same way.
 */
fun trackTeamSuggestions(analytics: JiraUserEventTracker) = analytics.trackSuggestions(teamSuggestionsSubject)

fun trackTeamSuggestionsFailed(analytics: JiraUserEventTracker, error: Throwable) =
    analytics.trackSuggestionsFailed(teamSuggestionsSubject, error)
