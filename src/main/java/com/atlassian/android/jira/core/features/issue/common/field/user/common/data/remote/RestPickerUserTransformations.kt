/*
 * Builds an app User from a picker search entry with a null email, since picker users carry none,
 * and passes its account type as well.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestPickerUser

@Suppress("detekt.EmptyFunctionBlock")
class RestPickerUserTransformations {

    // Picker users carry no email address
    fun RestPickerUser.toAppModel() = User(
        null,
        displayName,
        avatarUrl,
        accountId,
        accountType
    )
}
