package com.atlassian.mobilekit.editor.hybrid.internal.data

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataSource
import com.atlassian.mobilekit.fabric.recycler.ContinuationResponse
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Pages of the link dialog: the recently viewed items first, then, for a non-blank query, the
 * Jira and Confluence search results, fetched side by side. Without a query the recent views are
 * the only page.
 */
internal class LinkSearchResultsDataSource(
    private val searchResultsService: SearchResultsRetrofitService,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: EditorAnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider
) : ContinuationDataSource<SearchResultItem> {

    var query: String = ""

    override suspend fun load(continuationKey: String?): ContinuationResponse<SearchResultItem> {
        val currentQuery = query
        return if (continuationKey == null) {
            val recents = withContext(dispatcherProvider.io) { searchResultsService.mostRecentViews() }
            ContinuationResponse(if (currentQuery.isBlank()) null else PRODUCT_PAGE, recents)
        } else kotlinx.coroutines.coroutineScope {
            val jira = async(dispatcherProvider.io) { searchResultsService.jiraItems(currentQuery) }
            val confluence = async(dispatcherProvider.io) { searchResultsService.confluenceItems(currentQuery) }
            ContinuationResponse(null, jira.await() + confluence.await())
        }
    }

    private companion object {
        const val PRODUCT_PAGE = "products"
    }
}
