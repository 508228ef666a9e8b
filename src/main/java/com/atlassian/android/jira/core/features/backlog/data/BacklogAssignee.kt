/*
 * Holds an assignee's name, profile picture and account id, each nullable.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class BacklogAssignee(
    val name: String?,
    val profilePicture: String?,
    val accountId: String?
)
