/*
 * Defines the sub-header field keys and builds the sub-header IssueField from an issue.
 * getRequestOrContent merges a pending EditRequest with the stored SubHeaderContent. It takes a
 * value from the request only when the request's key targets that particular sub-field.
 */
@file:JvmName("SubHeaderFieldKt")

package com.atlassian.android.jira.core.features.issue.common.field.subheader

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

/**
 * Names the whole field. The two keys below extend it as a prefix and identify which sub-field an
 * EditRequest edits.
 */
const val SUBHEADER_FIELD_KEY = "com.atlassian.android.jira.core.base:subheader"

const val ASSIGNEE_KEY = "com.atlassian.android.jira.core.base:subheader:assignee"

const val SUMMARY_KEY = "com.atlassian.android.jira.core.base:subheader:summary"

fun from(issue: Issue, listener: SubHeaderActionListener): IssueField = from(SubHeaderContent(issue, listener), issue)

fun from(
    content: SubHeaderContent,
    issue: Issue
): IssueField = IssueField.Builder(SUBHEADER_FIELD_KEY, KnownType.AppSubHeader)
    .setIssueKey(issue.key)
    .setContent(content)
    .build()

/**
 * Example: a request keyed ASSIGNEE_KEY yields the stored summary and the requested user, and that
 * user may be null.
 */
fun getRequestOrContent(field: IssueField, request: EditRequest?): SubHeaderIssueFields {
    val content = field.getContentAs(SubHeaderContent::class.java)
    return SubHeaderIssueFields(
        key = content.key,
        type = content.type.getContentAs(IssueType::class.java),
        summary = getRequestForIdAs(request, SUMMARY_KEY, String::class.java) ?: content.summary.getContentAs(String::class.java),
        assignee = if (request?.fieldKey == ASSIGNEE_KEY) request?.getNullableRequestAs(User::class.java) else content.assignee?.getNullableContentAs(User::class.java),
        isMajorIncident = content.isMajorIncident
    )
}

/** Returns the pending request value only when the request targets [fieldId]. */
fun <T> getRequestForIdAs(request: EditRequest?, fieldId: String, clazz: Class<T>): T? {
    // Any key mismatch, including a null request, returns null, so callers fall back to the stored
    // content.
    return if (request?.fieldKey == fieldId) {
        request?.getNullableRequestAs(clazz)
    } else {
        null
    }
}
