/*
 * Edit and delete requests for one worklog item, sent as the request payload of an EditRequest.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem

sealed class WorklogItemActionType {
    data class EditWorklog(val worklogItem: WorklogItem) : WorklogItemActionType()
    data class DeleteWorklog(val worklogItem: WorklogItem) : WorklogItemActionType()
}
