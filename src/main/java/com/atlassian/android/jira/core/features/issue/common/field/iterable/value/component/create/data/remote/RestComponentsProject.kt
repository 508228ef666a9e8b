/*
 * Parses only the project's lead and assignee type from the project response.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote

import com.atlassian.android.common.account.model.RestUser

data class RestComponentsProject(
    val lead: RestUser,
    val assigneeType: String
)
