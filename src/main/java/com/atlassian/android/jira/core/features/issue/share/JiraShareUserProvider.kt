/*
 * Supplies the share component with user suggestions for a search query. It fetches picker users
 * from the REST client, keeps only accounts of type "atlassian" and converts each one into a share
 * user.
 */
package com.atlassian.android.jira.core.features.issue.share

import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient
import com.atlassian.mobilekit.elements.share.provider.ShareUserProvider
import com.atlassian.mobilekit.elements.share.provider.User
import com.atlassian.android.common.account.model.User as AccountUser

class JiraShareUserProvider(private val restUserClient: RestUserClient) : ShareUserProvider {
    /**
     * Blocks the calling thread until the remote lookup emits its list; if the request fails, the
     * error is rethrown here.
     */
    override fun queryUsers(query: String): List<User> {
        return restUserClient
            .getPickerUsers(query)
            .map { projectUsers ->
                projectUsers
                    // we only want atlassian users
                    .filter { pickerUser -> pickerUser.accountType == "atlassian" }
                    .map { user -> user.toShareUser() }
            }
            .toBlocking()
            .value()
    }
}

/**
 * Throws IllegalArgumentException when the account id or name is null, so one incomplete user
 * makes the whole query fail.
 */
private fun AccountUser.toShareUser(): User =
    User(
        requireNotNull(accountId),
        requireNotNull(name),
        profilePicture
    )
