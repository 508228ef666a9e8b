/*
 * Extension functions on JiraUserEventTracker that report create-issue analytics, all under the
 * createIssue screen type. Each one builds an AnalyticAction (Viewed, Updated or Created) around a
 * subject and, for failures, an error type taken from the thrown error. Three go through
 * trackEvent and the rest through trackOperationalEvent; the functions that take a nullable error
 * report success as NoError.
 */
package com.atlassian.android.jira.core.features.issue.create

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.mobilekit.module.analytics.atlassian.ExperienceEvent

/**
 * Shared by the create-meta field count event and its failure event, so both report under the same
 * subject.
 */
private val createMetaAnalyticsSubject = AnalyticSubject("createFieldsMeta")
/**
 * Shared by the subtask field layout success and failure events below.
 */
private val createSubtaskFieldLayout = AnalyticSubject("createSubtaskFieldLayout")

val createIssueScreenExperienceEvent = ExperienceEvent("create-issue-screen")

/**
 * Public subjects, each paired with one of the nullable-error functions below.
 */
val CREATE_ISSUE_FIELD_LAYOUT_SUBJECT = AnalyticSubject("createIssueFieldLayout")
val REQUEST_TYPES_SUBJECT = AnalyticSubject("requestTypes")
val JSM_REQUEST_TYPE_FIELD_ID_SUBJECT = AnalyticSubject("jsmRequestTypeFieldId")
val ISSUE_SPRINT_DURING_CREATE_SUBJECT = AnalyticSubject("issueSprintDuringCreate")

/**
 * Records a plain view of the create screen, passing no error type.
 */
fun JiraUserEventTracker.trackCreateIssueViewed() {

    trackEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(AnalyticSubject.CREATE_ISSUE)
    )
}

/**
 * Same action, subject and trackEvent path as trackCreateIssueViewed, with the error type taken
 * from error.
 */
fun JiraUserEventTracker.trackCreateIssueViewedFailed(error: Throwable) {

    trackEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(AnalyticSubject.CREATE_ISSUE, analyticErrorType(error)),
    )
}

/**
 * Sends the field count as the totalNumberOfFields attribute, e.g. total 12 sends
 * totalNumberOfFields=12.
 */
fun JiraUserEventTracker.trackTotalNumberOfFieldsFromCreateMetaFields(total: Int) {

    trackEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(createMetaAnalyticsSubject),
        attributes = mapOf("totalNumberOfFields" to total)
    )
}

/**
 * Failure counterpart of the field count event, but sent as an operational event and with no
 * attribute.
 */
fun JiraUserEventTracker.trackGetCreateMetaFieldsFailed(error: Throwable) {

    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(createMetaAnalyticsSubject, analyticErrorType(error))
    )
}

/**
 * Operational success event for the subtask field layout; the failure variant below adds the error
 * type.
 */
fun JiraUserEventTracker.trackCreateSubtaskFieldLayout() {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(createSubtaskFieldLayout)
    )
}

fun JiraUserEventTracker.trackCreateSubtaskFieldLayoutFailed(error: Throwable) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(createSubtaskFieldLayout, analyticErrorType(error))
    )
}

/**
 * A null error becomes AnalyticErrorType.NoError, so one function reports both outcomes; a
 * non-null error goes through analyticErrorType. The next three functions follow the same rule.
 */
fun JiraUserEventTracker.trackViewedCreateIssueFieldLayout(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(CREATE_ISSUE_FIELD_LAYOUT_SUBJECT, error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError)
    )
}

fun JiraUserEventTracker.trackViewedRequestTypes(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(REQUEST_TYPES_SUBJECT, error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError)
    )
}

fun JiraUserEventTracker.trackViewedJsmRequestTypeFieldId(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Viewed(JSM_REQUEST_TYPE_FIELD_ID_SUBJECT, error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError)
    )
}

/**
 * Uses an Updated action instead of Viewed, with the same null-to-NoError rule.
 */
fun JiraUserEventTracker.trackUpdatedIssueSprintDuringCreate(error: Throwable?) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Updated(ISSUE_SPRINT_DURING_CREATE_SUBJECT, error?.let { analyticErrorType(it) } ?: AnalyticErrorType.NoError)
    )
}

/**
 * Reported as a Created action on the issue subject, carrying the failure's error type.
 */
fun JiraUserEventTracker.trackCreateIssueFailure(error: Throwable) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Created(AnalyticSubject.ISSUE, analyticErrorType(error))
    )
}

/**
 * Logged under the create issue screen as an Updated action on the issue subject.
 */
fun JiraUserEventTracker.trackMoveIssueFailure(error: Throwable) {
    trackOperationalEvent(
        AnalyticsScreenTypes.createIssue,
        AnalyticAction.Updated(AnalyticSubject.ISSUE, analyticErrorType(error))
    )
}
