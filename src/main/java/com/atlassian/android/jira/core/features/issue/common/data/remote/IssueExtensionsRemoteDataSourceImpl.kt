/*
 * Fetches issue extensions through the v2 issue API and marketplace info through a generic REST
 * client, converts each response to its app model, and reports the outcome to analytics. Both
 * methods follow the same pattern: catch into a Result, track success or failure, then return the
 * value or rethrow.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueExtensions
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.VendorMarketplaceUrl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote.GlanceMarketplaceInfo
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

/**
 * Implementation based on the JIRA REST API.
 */
class IssueExtensionsRemoteDataSourceImpl @Inject constructor(
    private val issueApi: IssueRestV2Api,
    private val remoteTransformer: RestIssueExtensionsTransformer,
    private val genericRestClient: GenericRestClient,
    private val analytics: JiraUserEventTracker
) : IssueExtensionsRemoteDataSource {
    override suspend fun getExtensions(issueId: IdOrKey.IssueIdOrKey): IssueExtensions {
        // Fatal errors are rethrown, everything else becomes a failed result
        val result = try {
            Result.success(
                with(remoteTransformer) {
                    // The wrapped value is passed as is. toAppModel is the transformer's
                    // extension, in scope through the enclosing with block.
                    issueApi.getIssueExtensions(issueId.value)
                        .toAppModel()
                }
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        if (result.isSuccess) {
            analytics.trackFetchIssueExtensions()
        }
        result.onFailure { error ->
            analytics.trackFetchIssueExtensionsFailed(error)
        }
        // The failure event fires before the rethrow, so every non-fatal error is both tracked and
        // propagated to the caller.
        return result.getOrThrow()
    }

    override suspend fun getGlanceMarketplaceInfo(url: String): VendorMarketplaceUrl {
        // Fatal errors are rethrown, everything else becomes a failed result
        val result = try {
            // The url is fetched as given and the body is parsed into GlanceMarketplaceInfo.
            // toModel then keeps only the alternate link's href.
            Result.success(
                genericRestClient.getData<GlanceMarketplaceInfo>(url, GlanceMarketplaceInfo::class.java)
                    .toModel()
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        if (result.isSuccess) {
            analytics.trackFetchGlanceMarketPlaceInfo()
        }
        result.onFailure { error ->
            analytics.trackFetchGlanceMarketPlaceInfoFailed(error)
        }

        // Returns the marketplace url, or rethrows the non-fatal error after it has been tracked.
        return result.getOrThrow()
    }
}
