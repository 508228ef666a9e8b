/*
 * Holds a flat, nullable user record built from either a RestUser or an account User, and picks
 * one avatar URL from its size-keyed map.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.common.account.model.RestUser
import com.atlassian.android.common.account.model.User

@Deprecated("use the new Myself model instead")
data class LegacyUserFormat(
    val accountId: String?,
    val emailAddress: String? = null,
    val displayName: String? = null,
    val timeZone: String? = null,
    val isActive: Boolean = false,
    val avatarUrls: Map<String, String>? = emptyMap()
) {

    companion object {
        /**
         * timeZone and isActive are not copied here, so they keep their defaults of null and
         * false.
         */
        fun from(restUser: RestUser): LegacyUserFormat = LegacyUserFormat(
            accountId = restUser.accountId,
            emailAddress = restUser.emailAddress,
            displayName = restUser.displayName,
            avatarUrls = restUser.avatarUrls
        )

        fun from(user: User?): LegacyUserFormat? = if (user == null) {
            null
        } else {
            // User's name fills displayName, and its single profile picture is stored under the
            // 48x48 key; with no picture the map is empty, so avatarUrl yields null.
            LegacyUserFormat(
                user.accountId,
                user.emailAddress,
                user.name,
                avatarUrls = user.profilePicture?.let { mapOf(S48_48 to it) }.orEmpty()
            )
        }
    }

    private val id = accountId

    // Prefers the 48x48 avatar, falling back to any available one
    val avatarUrl get() = avatarUrls?.let { it[S48_48] ?: it.values.firstOrNull() }
}
