/*
 * Turns an issue's field types into analytics values and sends the click event for starting a
 * field edit. The IssueScreenResult overloads take the fieldType of every field and pass them to
 * the Sequence overloads. Known types become a sorted, distinct list of names. Unknown types
 * become the same kind of list, serialised as a JSON array string.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.annotation.VisibleForTesting
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.UnknownFieldType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.google.gson.Gson

import java.io.Serializable

@VisibleForTesting
internal fun getUnsupportedItems(issueResult: IssueScreenResult): String {
    // The sequence is lazy, so fieldType is read only when the overload it is passed to runs its
    // terminal toList.
    val fieldTypes = issueResult.issue.allFields
        .asSequence()
        .map { it.fieldType }
    return getUnsupportedItems(fieldTypes)
}

@VisibleForTesting
internal fun getVisibleItems(issueResult: IssueScreenResult): List<String> {
    val fieldTypes = issueResult.issue.allFields
        .asSequence()
        .map { it.fieldType }
    return getVisibleItems(fieldTypes)
}

@VisibleForTesting
internal fun getVisibleItems(fieldTypes: Sequence<IssueFieldType<*>>): List<String> {
    // Duplicates are dropped before sorting. For example, names summary, assignee, summary give
    // ["assignee", "summary"].
    return fieldTypes
        .filterIsInstance<KnownType<*>>()
        .map { it.analyticsName }
        .distinct()
        .sorted()
        .toList()
}

@VisibleForTesting
internal fun getUnsupportedItems(fieldTypes: Sequence<IssueFieldType<*>>): String {
    // Only UnknownFieldType entries count here. Names x, a, x produce the string ["a","x"], and no
    // unknown fields gives "[]".
    return fieldTypes
        .filterIsInstance<UnknownFieldType>()
        .map { it.analyticsName }
        .distinct()
        .sorted()
        .toList()
        .toJsonArray()
}

@VisibleForTesting
internal fun List<String>.toJsonArray(): String {
    // A new Gson instance is built on every call.
    return Gson().toJson(this)
}

@VisibleForTesting
internal fun trackStartedEditingField(analytics: JiraUserEventTracker, trackAttributes: Map<String, Serializable>) {
    // The attributes are passed through unchanged, and the event is recorded as a button click on
    // the view issue screen.
    analytics.trackUIEvent(
        action = AnalyticAction.Clicked(
            subject = AnalyticSubject.BUTTON
        ),
        screen = AnalyticsScreenTypes.viewIssue,
        attributes = trackAttributes,
        subjectId = "startedEditingField"
    )
}
