/*
 * Immutable snapshot of a user search screen: the results, the current selection, loading and
 * error flags, and whether the last successful query was empty.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User

data class UserSearchState(
    val users: List<User> = emptyList(),
    val selectedUsers: List<User> = emptyList(),
    val loadingResults: Boolean = false,
    val error: Throwable? = null,
    val isQueryEmpty: Boolean = true,
    val addCurrentUser: Boolean = false
)
