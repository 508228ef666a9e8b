/*
 * Converts a RestUser into the shared User model and restores masked email text, with NONE and
 * AUTOMATIC as fixed constant users that differ only in AUTOMATIC's account id of "-1".
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.user

import com.atlassian.android.common.account.model.RestUser
import com.atlassian.android.common.account.model.User

object UserUtils {
    private const val EMPTY = ""

    private const val SYMBOL_AT = "@"
    private const val SYMBOL_DOT = "."
    private const val TEXT_AT = " at "
    private const val TEXT_DOT = " dot "

    @JvmField
    val NONE = User(null, null, null, null)

    @JvmField
    val AUTOMATIC = User(null, null, null, "-1")

    @JvmStatic
    fun from(restUser: RestUser?): User =
        restUser?.let { user ->
            with(user) {
                // A null RestUser yields NONE, while a missing email becomes an empty string
                // rather than null.
                User(
                    emailAddress?.let { unmaskEmail(it) } ?: EMPTY,
                    displayName,
                    getAvatarUrl(),
                    accountId
                )
            }
        } ?: NONE

    @JvmStatic
    fun unmaskEmail(email: String?): String? =
        email
            ?.replace(TEXT_DOT, SYMBOL_DOT)
            ?.replace(TEXT_AT, SYMBOL_AT)
}
