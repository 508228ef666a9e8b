/*
 * Reports the outcome of the issue view's remote calls to analytics, as extension functions on
 * JiraUserEventTracker that callers invoke once a request has succeeded or failed. Each operation
 * has a subject; its success helper sends a normal event through trackEvent, and its failure
 * helper sends an operational event through trackOperationalEvent, carrying analyticErrorType of
 * the throwable. Every event is attributed to the viewIssue screen. Some subjects are shared by
 * several operations, so the action (Viewed, Updated, Added or Deleted) is what tells those events
 * apart. The helpers keep no state, so they can be called in any order.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DevelopmentSummary
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Added
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Deleted
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Updated
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction.Viewed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

/**
 * Subjects are created once at file level and reused, so every event for an operation carries the
 * same subject instance and name.
 */
private val fetchRestIssueSubject = AnalyticSubject("issueREST")
private val issueDeletionSubject = AnalyticSubject("issue")
private val fetchIssueHierarchySubject = AnalyticSubject("hierarchy")
private val updateIssueParentSubject = AnalyticSubject("issueParent")
private val fetchIssueTypeMetaSubject = AnalyticSubject("issueTypeMeta")
/**
 * Shared by the fetch helpers (Viewed) and the update helpers (Updated), so only the action
 * separates watcher reads from watcher changes.
 */
private val watchersSubject = AnalyticSubject("issueWatchers")
private val pinnedFieldsSubject = AnalyticSubject("pinnedFields")
private val devSummarySubject = AnalyticSubject("devSummary")
/**
 * Used for both adding and deleting links; the Added or Deleted action is what distinguishes the
 * two.
 */
private val linkedIssueSubject = AnalyticSubject("issueLink")
private val setFlagSubject = AnalyticSubject("flag")
private val fetchIssueExtensionsSubject = AnalyticSubject("issueEcosystemFields")
private val fetchGlanceMarketPlaneInfoSubject = AnalyticSubject("issueGlance")
private val fetchMyselfSubject = AnalyticSubject("myself")

/**
 * Success helpers take no arguments and send a plain event; failures go to the matching Failed
 * helper instead, never both for one call.
 */
internal fun JiraUserEventTracker.trackFetchRestIssue() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchRestIssueSubject))
}

/**
 * The throwable is reduced by analyticErrorType and attached to the action, and the event goes out
 * as operational rather than as a user event.
 */
internal fun JiraUserEventTracker.trackFetchRestIssueFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchRestIssueSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackDeleteIssue() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Deleted(issueDeletionSubject))
}

internal fun JiraUserEventTracker.trackDeleteIssueFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Deleted(issueDeletionSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackFetchIssueHierarchy() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchIssueHierarchySubject))
}

internal fun JiraUserEventTracker.trackFetchIssueHierarchyFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchIssueHierarchySubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackUpdateIssueParent() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Updated(updateIssueParentSubject))
}

internal fun JiraUserEventTracker.trackUpdateIssueParentFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Updated(updateIssueParentSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackFetchIssueTypeMeta() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchIssueTypeMetaSubject))
}

internal fun JiraUserEventTracker.trackFetchIssueTypeMetaFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchIssueTypeMetaSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackFetchWatchers() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(watchersSubject))
}

internal fun JiraUserEventTracker.trackFetchWatchersFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(watchersSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackUpdateWatchers() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Updated(watchersSubject))
}

internal fun JiraUserEventTracker.trackUpdateWatchersFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Updated(watchersSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackFetchPinnedFields() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(pinnedFieldsSubject))
}

internal fun JiraUserEventTracker.trackFetchPinnedFieldsFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(pinnedFieldsSubject, analyticErrorType(error)))
}

/**
 * The only success helper that attaches the issue as the analytic object and sends attributes, all
 * taken from the summary passed in.
 */
internal fun JiraUserEventTracker.trackFetchDevSummary(developmentSummary: DevelopmentSummary, issueId: String) {
    // Overall counts come from each category's overall.count, while the provider, instance type
    // and repo counts are the sizes of byInstanceType; for example, commits.byInstanceType with 2
    // entries reports reposCount 2, whatever commitsCount is.
    trackEvent(
        AnalyticsScreenTypes.viewIssue,
        Viewed(devSummarySubject),
        analyticObject = AnalyticObject.Issue(issueId),
        attributes = mapOf(
            "branchesCount" to developmentSummary.branch.overall.count,
            "buildsCount" to developmentSummary.build.overall.count,
            "buildProvidersCount" to developmentSummary.build.byInstanceType.size,
            "commitsCount" to developmentSummary.commits.overall.count,
            "deploymentsCount" to developmentSummary.deploymentEnvironment.overall.count,
            "instanceTypeCount" to developmentSummary.deploymentEnvironment.byInstanceType.size,
            "pullRequestsCount" to developmentSummary.pullRequest.overall.count,
            "reposCount" to developmentSummary.commits.byInstanceType.size
        )
    )
}

/**
 * Unlike the success helper, the failure event carries neither the issue id nor any counts.
 */
internal fun JiraUserEventTracker.trackFetchDevSummaryFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(devSummarySubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackAddIssueLink() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Added(linkedIssueSubject))
}

internal fun JiraUserEventTracker.trackAddIssueLinkFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Added(linkedIssueSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackDeleteIssueLink() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Deleted(linkedIssueSubject))
}

internal fun JiraUserEventTracker.trackDeleteIssueLinkFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Deleted(linkedIssueSubject, analyticErrorType(error)))
}

/**
 * Combines success and failure in one call: a null error means success, and any non-null error is
 * reported as a failure.
 */
internal fun JiraUserEventTracker.trackSetFlag(error: Throwable?) {
    val screenEvent = AnalyticsScreenTypes.viewIssue

    // On success it sends a user event with Updated and no error type.
    if (error == null) {
        trackEvent(screenEvent, Updated(setFlagSubject))
    } else {
        // On failure it sends the same Updated action with the error type, as an operational
        // event, matching the other Failed helpers.
        trackOperationalEvent(screenEvent, Updated(setFlagSubject, analyticErrorType(error)))
    }
}

internal fun JiraUserEventTracker.trackFetchIssueExtensions() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchIssueExtensionsSubject))
}

internal fun JiraUserEventTracker.trackFetchIssueExtensionsFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchIssueExtensionsSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackFetchGlanceMarketPlaceInfo() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchGlanceMarketPlaneInfoSubject))
}

internal fun JiraUserEventTracker.trackFetchGlanceMarketPlaceInfoFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchGlanceMarketPlaneInfoSubject, analyticErrorType(error)))
}

internal fun JiraUserEventTracker.trackFetchMyself() {
    trackEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchMyselfSubject))
}

/**
 * Even though the current-user fetch is not issue-specific, its events are still attributed to the
 * viewIssue screen.
 */
internal fun JiraUserEventTracker.trackFetchMyselfFailed(error: Throwable) {
    trackOperationalEvent(AnalyticsScreenTypes.viewIssue, Viewed(fetchMyselfSubject, analyticErrorType(error)))
}
