/*
 * Looks up a mobilekit auth account by its local id and reports both missing ids and failed
 * lookups through Sawyer's wtf logging.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

private const val TAG = "AuthAccountUtils"

/**
 * Get the [AuthAccount] from a [localAuthId]. A null or empty [localAuthId] is logged and yields null.
 */
fun getAuthAccount(authApi: AuthApi, localAuthId: String?): AuthAccount? {
    // Both null and "" skip the lookup and reach the empty-id log below.
    if (!localAuthId.isNullOrEmpty()) {
        // Whether or not an account is found, a non-empty id returns here and never reaches the
        // empty-id log.
        return authApi.getAuthAccount(localAuthId).also {
            if (it == null) {
                // A failed lookup is only logged; the caller still receives null.
                Sawyer.safe.wtf(TAG, Throwable("No authAccount was found for the given localAuthId"), "authAccount was null")
            }
        }
    }
    Sawyer.safe.wtf(
        TAG,
        Throwable("localAuthId was empty for account"),
        "localAuthId was empty for account. Perhaps account migration has not happened yet or it failed."
    )
    return null
}
