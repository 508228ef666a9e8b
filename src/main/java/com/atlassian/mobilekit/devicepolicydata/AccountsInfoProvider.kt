package com.atlassian.mobilekit.devicepolicydata

/**
 * Gives the org ids of each signed-in account, keyed by the account's remote id.
 */
interface AccountsInfoProvider {
    suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>>
}
