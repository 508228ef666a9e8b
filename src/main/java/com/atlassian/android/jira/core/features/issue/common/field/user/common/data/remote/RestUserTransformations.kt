/*
 * Builds an app User from a RestUser from its email, display name, avatar URL and account id, and
 * passes no account type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser

@Suppress("detekt.EmptyFunctionBlock")
class RestUserTransformations {

    fun RestUser.toAppModel() = User(
        emailAddress,
        displayName,
        avatarUrl,
        accountId
    )
}
