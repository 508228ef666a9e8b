/*
 * Converts the REST form of an issue type into the app's IssueType model field for field, with
 * iconUrl stored as icon.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RestIssueType

fun RestIssueType.toModel() = IssueType(
    id = id,
    name = name,
    isSubtask = isSubtask,
    description = description,
    icon = iconUrl,
    hierarchyLevel = hierarchyLevel
)
