/*
 * Reports operational analytics events from the view issue screen when a field update succeeds or
 * fails, but only for field types present in MAP_FIELD_TYPE_TO_ANALYTICS_SUBJECT, which maps major
 * incident and CMDB fields. Both extension functions look up the subject by field type and send no
 * event when no subject is found. The success path attaches old and new values built by
 * getUpdatedItemList. The failure path attaches an error type derived from the throwable instead.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticObject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.UpdatedItem
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType

/**
 * Mapping [IssueFieldType] to [AnalyticSubject] for field update analytic events.
 */
private val MAP_FIELD_TYPE_TO_ANALYTICS_SUBJECT: Map<IssueFieldType<*>, AnalyticSubject> = mapOf(
    KnownType.MajorIncident to AnalyticSubject.MAJOR_INCIDENT,
    KnownType.Cmdb to AnalyticSubject.CMDB_FIELD
)

internal fun JiraUserEventTracker.trackJSMFieldUpdate(
    issue: Issue,
    newIssueField: IssueField,
    oldIssueField: IssueField
) {
    // Only the new field's type selects the subject; the old field's type is not consulted.
    val subject = MAP_FIELD_TYPE_TO_ANALYTICS_SUBJECT[newIssueField.fieldType]
    // An unmapped type yields a null subject, and the elvis then returns Unit, so nothing is
    // tracked for that field.
    return subject?.let {
        trackOperationalEvent(
            screen = AnalyticsScreenTypes.ViewIssue,
            action = AnalyticAction.Updated(it),
            analyticObject = AnalyticObject.Issue(issue.id.toString()),
            updatedItems = getUpdatedItemList(newIssueField, oldIssueField)
        )
    } ?: Unit
}

internal fun JiraUserEventTracker.trackJSMFieldUpdateFailed(issue: Issue, field: IssueField?, error: Throwable) {
    // A null field or an unmapped field type returns before anything is tracked, and the failure
    // event carries no updated items.
    val subject = field?.let { MAP_FIELD_TYPE_TO_ANALYTICS_SUBJECT[it.fieldType] } ?: return
    trackOperationalEvent(
        screen = AnalyticsScreenTypes.ViewIssue,
        action = AnalyticAction.Updated(subject, error.analyticErrorType()),
        analyticObject = AnalyticObject.Issue(issue.id.toString())
    )
}

/**
 * Builds the list of [UpdatedItem] holding the old and new field values for the event's property bag.
 * Only major incident fields carry these values; any other field type gets an empty list.
 */
private fun getUpdatedItemList(newIssueField: IssueField, oldIssueField: IssueField): List<UpdatedItem> {
    val majorIncident = KnownType.MajorIncident
    // The safe cast turns null or non-string content into an empty string rather than throwing, so
    // a major incident item always has both values set.
    val itemList = if (newIssueField.fieldType == majorIncident) {
        listOf(
            UpdatedItem(
                name = newIssueField.fieldType.analyticsName,
                oldValName = (oldIssueField.content as? String).orEmpty(),
                newValName = (newIssueField.content as? String).orEmpty()
            )
        )
    } else {
        listOf()
    }
    return itemList
}
