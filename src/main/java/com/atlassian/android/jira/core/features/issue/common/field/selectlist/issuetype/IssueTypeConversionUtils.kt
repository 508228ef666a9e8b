package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import com.atlassian.jira.feature.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.jira.feature.issue.remotedatasource.field.selectlist.issuetype.data.RestIssueType

/**
 * Copies every field one-to-one from the REST model, with no defaults or validation.
 */
fun RestIssueType.toModel() = IssueType(
    id = id,
    name = name,
    isSubtask = isSubtask,
    description = description,
    iconUrl = iconUrl,
    hierarchyLevel = hierarchyLevel
)
