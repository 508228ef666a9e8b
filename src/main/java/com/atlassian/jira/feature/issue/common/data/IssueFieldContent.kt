package com.atlassian.jira.feature.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId

/**
 * The content of the issue's field with this id as [T]; null when the field or its content is
 * missing. Content of another type throws, as [Issue.getNullableFieldContent] does.
 */
inline fun <reified T> Issue.getNullableFieldContent(id: IssueFieldId): T? =
    getNullableField(id)?.content as T?
