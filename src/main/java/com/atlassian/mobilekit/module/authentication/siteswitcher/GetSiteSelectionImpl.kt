/*
 * Looks up the account by local id in the first emission of the signed-in accounts flow. It then
 * gathers the matching workspaces from every product of that account into a site selection.
 * Returns null if the account is absent, has no products, or nothing matches.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected
import kotlinx.coroutines.flow.first

internal class GetSiteSelectionImpl(
    private val getSignedInAccounts: GetSignedInAccounts
) : GetSiteSelection {

    override suspend fun invoke(localAccountId: String, siteId: String): SiteSelected? {
        val account = getSignedInAccounts().first()[localAccountId] ?: return null

        // Several products may hold a workspace with the same cloud id, so the selection can
        // contain more than one workspace.
        return account.products?.asSequence()
            ?.flatMap { it.workspaces }
            ?.filter { it.cloudId.value == siteId }
            ?.toList()
            ?.takeIf { it.isNotEmpty() }
            ?.let { workspaces ->
                SiteSelected(
                    AuthSiteSelection(
                        workspaces = workspaces,
                        selectedAccountId = localAccountId
                    )
                )
            }
    }
}
