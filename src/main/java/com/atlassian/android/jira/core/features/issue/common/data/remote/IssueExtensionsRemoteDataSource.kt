/*
 * Declares the remote operations for loading an issue's extensions and for resolving a glance's
 * marketplace link. Both suspend, so callers need a coroutine.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.VendorMarketplaceUrl
import com.atlassian.android.jira.core.features.issue.IdOrKey

interface IssueExtensionsRemoteDataSource {

    suspend fun getExtensions(issueId: IdOrKey.IssueIdOrKey): IssueExtensions

    suspend fun getGlanceMarketplaceInfo(url: String): VendorMarketplaceUrl

}
