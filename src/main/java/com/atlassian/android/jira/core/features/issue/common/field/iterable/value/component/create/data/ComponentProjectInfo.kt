/*
 * Holds a project's lead and assignee type string, built from the REST project response.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data

import com.atlassian.android.jira.core.common.external.jiraplatform.user.PickerUser

data class ComponentProjectInfo(
    val projectLead: PickerUser,
    val assigneeType: String
)
