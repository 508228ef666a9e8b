package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLink
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

fun linkIssuesAction(fieldType: KnownType<*>, linkIssues: () -> Unit): IssueField =
    IssueField.Builder("com.atlassian.android.jira.core.base:link_issues", fieldType)
        .setEditable(false)
        .setContent(linkIssues)
        .build()

/**
 * A link with an inward issue is grouped under its type's inward label; every other link is
 * grouped under outward.
 */
internal fun IssueLink.getGroup(): String {
    return if (inwardIssue != null) issueLinkType.inward else issueLinkType.outward
}
