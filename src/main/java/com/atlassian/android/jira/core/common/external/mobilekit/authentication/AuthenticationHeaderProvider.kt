package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.restkit.HeadersProvider
import javax.inject.Inject

/**
 * The authentication headers of the account's current token, refreshed first when it is due; none once the account
 * is signed out.
 */
class AuthenticationHeaderProvider @Inject constructor(
    private val account: Account,
    private val authApi: AuthApi
) : HeadersProvider {

    override fun getHeaders(): Map<String, String> = try {
        authApi.getFreshTokenIfRequired(account.localAuthId, AuthenticationHeaderProvider::class.java.simpleName)
            .toBlocking()
            .value()
            .getAuthToken()
            ?.authenticationHeaders
            .orEmpty()
    } catch (e: IllegalArgumentException) {
        // the account is gone or no longer signed in: its request goes without headers, as when it has no token
        emptyMap()
    }
}
