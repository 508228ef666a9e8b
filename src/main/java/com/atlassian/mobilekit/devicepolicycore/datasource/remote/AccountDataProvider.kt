package com.atlassian.mobilekit.devicepolicycore.datasource.remote

/**
 * Supplied by the client: the accounts whose policies are fetched.
 */
interface AccountDataProvider {
    suspend fun getAccountData(): List<AccountData>
}
