/*
 * Tells the device policy library which accounts are signed in. getAccountData waits for one
 * snapshot of the signed-in accounts and drops any account that lacks a remote id or an
 * environment. Each remaining account becomes its remote id, its policy environment, its non-empty
 * organisation ids and a headers provider. The headers provider fetches a token only when the
 * library calls it, so the headers follow the current token rather than one captured when the list
 * was made.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountData
import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.restkit.HeadersProvider

/**
 * Tells the device policy library which accounts are signed in: each one's remote id,
 * environment, organisations and the headers that authenticate it (from a fresh token, read when
 * the library asks). Accounts without a remote id or environment are left out.
 */
class DevicePolicyAccountDataProvider(
    private val authApi: AuthApi,
    private val authAnalytics: AuthAnalytics,
) : AccountDataProvider {

    /**
     * first() takes a single snapshot of the account map instead of following later changes, and
     * await suspends until that snapshot arrives.
     */
    override suspend fun getAccountData(): List<AccountData> =
        authApi.getSignedInAuthAccounts().first().toSingle().await().values.mapNotNull { account ->
            val remoteId = account.remoteId ?: return@mapNotNull null
            val environment = account.authEnvironment ?: return@mapNotNull null
            AccountData(
                remoteId = remoteId,
                environment = environment.toDevicePolicyEnvironment(),
                headersProvider = headersOf(account),
                orgIds = account.allWorkspaces.map { it.orgId.value }.filter { it.isNotEmpty() }.toSet(),
            )
        }

    private fun headersOf(account: AuthAccount) = object : HeadersProvider {
        // Blocks the calling thread until the token request finishes. A missing token or missing
        // headers gives an empty map without logging; a thrown error is logged and also gives an
        // empty map, so the library never sees the exception.
        override fun getHeaders(): Map<String, String> = runCatching {
            authApi.getFreshTokenIfRequired(account.localId, TAG).toBlocking().value()
                .getAuthToken()?.authenticationHeaders.orEmpty()
        }.onFailure {
            authAnalytics.logError(TAG, it)
        }.getOrDefault(emptyMap())
    }

    /**
     * The when is exhaustive, so adding an auth environment will not compile until it is mapped
     * here.
     */
    private fun AuthEnvironment.toDevicePolicyEnvironment() = when (this) {
        AuthEnvironment.PROD -> DevicePolicyEnvironment.PROD
        AuthEnvironment.STG -> DevicePolicyEnvironment.STG
        AuthEnvironment.DEV -> DevicePolicyEnvironment.DEV
    }

    private companion object {
        const val TAG = "DevicePolicyAccountDataProvider"
    }
}
