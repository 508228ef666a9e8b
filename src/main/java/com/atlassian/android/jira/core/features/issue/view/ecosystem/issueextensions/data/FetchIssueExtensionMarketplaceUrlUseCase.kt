/*
 * Looks up an add-on's marketplace listing by key and derives its relative listing path and
 * absolute support URL.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueExtensionsRepository
import javax.inject.Inject

class FetchIssueExtensionMarketplaceUrlUseCase @Inject constructor(val issueExtensionsRepository: IssueExtensionsRepository) {

    suspend fun execute(addonKey: String): ExtensionMarketplaceUrls {
        val apiUrl = "${MARKETPLACE_BASE_URL}/rest/2/addons/$addonKey"
        val result = issueExtensionsRepository.getGlanceMarketplaceInfo(apiUrl)
        return ExtensionMarketplaceUrls(
            extensionMarketplacePath = result.url,
            supportUrl = ("${MARKETPLACE_BASE_URL}${result.url}").replace("overview", "support")
        )
    }
}
