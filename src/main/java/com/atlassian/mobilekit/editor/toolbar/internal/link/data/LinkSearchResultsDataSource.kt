package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataSource
import com.atlassian.mobilekit.fabric.recycler.ContinuationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Pages of the link dialog: the recently viewed items first, then, for a non-blank query, the
 * Jira and Confluence search results, fetched side by side. Without a query the recent views are
 * the only page.
 */
internal class LinkSearchResultsDataSource(
    private val service: SearchResultsRetrofitService,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: EditorAnalyticsTracker?,
    private val dispatcherProvider: DispatcherProvider
) : ContinuationDataSource<SearchResultItem> {

    var query: String = ""

    override suspend fun load(continuationKey: String?): ContinuationResponse<SearchResultItem> {
        val currentQuery = query
        return if (continuationKey == null) {
            val recents = withContext(dispatcherProvider.io) { service.mostRecentViews() }
            ContinuationResponse(if (currentQuery.isBlank()) null else PRODUCT_PAGE, recents)
        } else kotlinx.coroutines.coroutineScope {
            val jira = async(dispatcherProvider.io) { service.jiraItems(currentQuery) }
            val confluence = async(dispatcherProvider.io) { service.confluenceItems(currentQuery) }
            ContinuationResponse(null, jira.await() + confluence.await())
        }
    }

    private companion object {
        const val PRODUCT_PAGE = "products"
    }
}
