/*
 * Defines the data contract for issue extensions: a flow of extensions for one issue, read
 * according to a ResultSource. It also offers a one-shot suspending lookup that fetches a vendor
 * marketplace URL for a given address.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.VendorMarketplaceUrl
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.internal.data.DataSource
import com.atlassian.android.common.model.utils.ResultSource

import kotlinx.coroutines.flow.Flow

interface IssueExtensionsRepository {
    fun getIssueExtensions(
        issueId: IdOrKey.IssueIdOrKey,
        source: ResultSource
    ): Flow<DataSource<IssueExtensions>>

    suspend fun getGlanceMarketplaceInfo(url: String) : VendorMarketplaceUrl
}
