/*
 * Builds a map from each account's remoteId to its orgIds, reading the accounts from the
 * AccountDataProvider the client supplies.
 */
package com.atlassian.mobilekit.devicepolicycore

import com.atlassian.mobilekit.devicepolicycore.datasource.remote.AccountDataProvider
import com.atlassian.mobilekit.devicepolicydata.AccountsInfoProvider

internal class AccountsInfoProviderImpl(private val accountDataProvider: AccountDataProvider) : AccountsInfoProvider {

    override suspend fun getAccountsMappedToOrgIds(): Map<String, Set<String>> {
        val mapping = mutableMapOf<String, Set<String>>()
        // A repeated remoteId overwrites the earlier entry, so the last account wins.
        accountDataProvider.getAccountData().map { account ->
            mapping[account.remoteId] = account.orgIds
        }
        return mapping
    }
}
