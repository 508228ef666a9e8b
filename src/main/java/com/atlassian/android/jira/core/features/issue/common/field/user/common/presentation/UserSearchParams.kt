/*
 * Bundles inputs for a user search; its factory supplies results for an empty query.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User

data class UserSearchParams(
    val factory: DefaultUserStateFactory,
    val selectedUser: User,
    val issueKey: String? = null,
)
