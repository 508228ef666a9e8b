/*
 * Declares the actions a user picker sends: select, unselect, clear the selection and search.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User

internal interface UserSearchApi {
    fun onUserSelected(user: User)

    fun onUserUnselected(user: User)

    fun onSelectionCleared()

    fun search(query: String)
}
