/*
 * Supplies authentication headers for one account. It blocks until the first list of signed-in
 * accounts arrives, then reads that account's token headers.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.engagekit

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.restkit.HeadersProvider

class EngageKitHeaderProvider(private val account: Account, private val authApi: AuthApi) : HeadersProvider {
    /**
     * Returns an empty map when the account isn't signed in or has no token.
     */
    override fun getHeaders(): Map<String, String> {
        // Blocks until the signed-in accounts are available
        return authApi.getSignedInAuthAccounts().first().toSingle().toBlocking().value()[account.localAuthId]?.getAuthToken()?.authenticationHeaders
            ?: emptyMap()
    }
}
