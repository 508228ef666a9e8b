/*
 * Maps the auth environment of one account, found by its localAuthId among the signed-in accounts,
 * onto the app's Environment enum. The lookup blocks the calling thread until the first list of
 * signed-in accounts arrives.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.environment

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

class DefaultEnvironmentProvider(private val account: Account, private val authApi: AuthApi) : EnvironmentProvider {
    /**
     * Recomputed on every read, so each access blocks again and reflects the current sign-in
     * state.
     */
    override val environment: Environment get() = getAuthEnvironment()

    private fun getAuthEnvironment(): Environment {
        // Blocks until the signed-in accounts are available
        val authEnvironment = authApi.getSignedInAuthAccounts().first().toSingle().toBlocking().value()[account.localAuthId]?.authEnvironment
        // If the account isn't signed in, the result is UNKNOWN.
        return if (authEnvironment != null) {
            when (authEnvironment) {
                AuthEnvironment.PROD -> Environment.PROD
                AuthEnvironment.STG -> Environment.STG
                AuthEnvironment.DEV -> Environment.DEV
            }
        } else Environment.UNKNOWN
    }
}
