/*
 * Groups the key, issue type, summary, optional assignee and major-incident flag that the
 * sub-header binds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

data class SubHeaderIssueFields(
    val key: String,
    val type: IssueType,
    val summary: String,
    val assignee: User?,
    val isMajorIncident: Boolean
)
