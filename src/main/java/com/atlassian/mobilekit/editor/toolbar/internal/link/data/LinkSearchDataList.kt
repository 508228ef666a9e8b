/*
 * Holds at most five link search results for the current query and merges newly fetched elements
 * into the items already held. filter(query) stores the query, cancels any pending run, re-filters
 * at once, then waits 350 ms before sending analytics and calling invalidate. The filter(elements)
 * override first moves an item whose Jira key equals the query to the front. It then skips
 * elements whose ari is already held or already taken, and stops once the list would pass five.
 * Analytics for the newly added items is sent as a recents event or a product event, depending on
 * the first item's source.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link.data

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.analytics.EditorAnalyticsTracker
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataList

import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LinkSearchDataList(
    private val dataSource: LinkSearchResultsDataSource,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: EditorAnalyticsTracker?,
    private val searchSessionId: String,
    private val dispatcherProvider: DispatcherProvider
) : ContinuationDataList<SearchResultItem>(
    dataSource = dataSource,
    diffCallback = diffCallback,
    coroutineScope = coroutineScope,
    dispatcherProvider = dispatcherProvider
) {

    constructor(
        context: Context,
        cloudConfig: CloudConfig,
        coroutineScope: CoroutineScope,
        analyticsTracker: EditorAnalyticsTracker?,
        searchSessionId: String,
        dispatcherProvider: DispatcherProvider,
        usev3RecentsApi: Boolean
    ) : this(
        coroutineScope = coroutineScope,
        analyticsTracker = analyticsTracker,
        searchSessionId = searchSessionId,
        dispatcherProvider = dispatcherProvider,
        service = SearchResultsRetrofitService(context, cloudConfig, usev3RecentsApi)
    )

    constructor(
        coroutineScope: CoroutineScope,
        analyticsTracker: EditorAnalyticsTracker?,
        searchSessionId: String,
        dispatcherProvider: DispatcherProvider,
        service: SearchResultsRetrofitService
    ) : this(
        dataSource = LinkSearchResultsDataSource(
            service = service,
            coroutineScope = coroutineScope,
            analyticsTracker = analyticsTracker,
            dispatcherProvider = dispatcherProvider
        ),
        coroutineScope = coroutineScope,
        analyticsTracker = analyticsTracker,
        searchSessionId = searchSessionId,
        dispatcherProvider = dispatcherProvider
    )

    init {
        // Drops recent items that don't match the current query
        addFilter {
            // A blank query counts as no query, so the predicate is false and no item is singled
            // out.
            val query = dataSource.query?.takeIf { it.isNotBlank() }

            // True only for a recent item that matches none of name, url or Jira key; for example,
            // query "abc" against a recent item named "ABC page" gives false.
            !(query == null
                    || it.source != SearchResultItem.SourceType.RECENT
                    || it.name.contains(query, ignoreCase = true)
                    || it.url.contains(query, ignoreCase = true)
                    || it.jiraKey?.contains(query, ignoreCase = true) == true)
        }
    }

    /**
     * Kept so that a newer query can cancel the previous run while it is still in its delay.
     */
    private var filterJob: Job? = null

    // Analytics helpers
    private var queryVersionCount = 0

    fun filter(query: String?) {
        if (dataSource.query != query) {
            // A null query is stored as an empty string.
            dataSource.query = query ?: ""

            filterJob?.cancel()
            filterJob = coroutineScope.launch(dispatcherProvider.main) {
                filter()
                // With fewer than five items after filtering, the list is marked PARTIALLY_LOADED.
                if (size < MAX_SIZE) {
                    state = State.PARTIALLY_LOADED
                }

                // Cancelling at the line above interrupts this delay, so when queries change
                // within 350 ms only the last one reaches analytics and invalidate.
                delay(350)

                // Counts each time the query is cleared to empty.
                if (query?.isEmpty() == true) queryVersionCount++

                query?.let {
                    // Sent only for a non-null query, using the stored text.
                    analyticsTracker?.trackLinkDialogEnteredText(dataSource.query, queryVersionCount, searchSessionId)
                }
                invalidate()
            }
        }
    }

    override fun filter(elements: Collection<SearchResultItem>): Collection<SearchResultItem> {
        // This may add an item and change size before the cap checks below.
        insertPrimeResult(elements, dataSource.query)

        if (size >= MAX_SIZE) return emptyList()

        val result = mutableListOf<SearchResultItem>()
        var resultSize = 0

        val duplicates = mutableSetOf<Ari>()

        // Seeds the set with items already held, including a prime result just inserted, so
        // repeats of them are skipped.
        forEach { duplicates.add(it.ari) }

        for (element in super.filter(elements)) {
            val ari = element.ari
            if (!duplicates.contains(ari)) {
                result.add(element)
                duplicates.add(ari)

                // Caps additions at the room left: with 3 items held, at most 2 new elements are
                // taken.
                resultSize++
                if (resultSize >= MAX_SIZE - size) break
            }
        }

        // Reports only the elements added in this pass.
        handleAnalytics(result)

        return result
    }

    private fun insertPrimeResult(elements: Collection<SearchResultItem>, query: String?) {
        val primeResult: SearchResultItem? = elements.find {
            it.jiraKey == query
        }

        primeResult ?: return

        // Appending and rotating by one moves the new item to the front: [a,b,c] gives [p,a,b,c].
        // When the list is full, rotating and then overwriting index 0 drops the last item:
        // [a,b,c,d,e] gives [p,a,b,c,d].
        if (size < MAX_SIZE) {
            add(primeResult)
            Collections.rotate(this, 1)
        } else {
            Collections.rotate(this, 1)
            this[0] = primeResult
        }
    }

    private fun handleAnalytics(list: List<SearchResultItem>) {
        if (list.isEmpty()) return

        // Becomes the jiraKeyMatch flag on the product event.
        val firstItemMatchesQuery = list[0].jiraKey == dataSource.query

        val searchResults = ArrayList<EditorAnalyticsTracker.SearchResultsDetails>(list.size)
        list.forEach {
            searchResults.add(
                EditorAnalyticsTracker.SearchResultsDetails(
                    resultContentId = it.id,
                    resultType = it.type.lowercase(Locale.ROOT)
                )
            )
        }

        // The first item's source decides which event is sent for the whole batch.
        if (list[0].source == SearchResultItem.SourceType.RECENT) analyticsTracker?.trackLinkDialogRecentsShownSearchResult(
            searchSessionId = searchSessionId,
            queryText = dataSource.query,
            resultsDetails = searchResults
        ) else analyticsTracker?.trackLinkDialogProductShownSearchResult(
            searchSessionId = searchSessionId,
            queryText = dataSource.query,
            resultsDetails = searchResults,
            jiraKeyMatch = firstItemMatchesQuery
        )
    }

    companion object {
        private const val MAX_SIZE = 5

        private val diffCallback = object : DiffUtil.ItemCallback<SearchResultItem>() {
            // Items count as the same when their url matches; their contents count as the same
            // when the data is equal.
            override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean = oldItem.url == newItem.url
            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean = oldItem == newItem
        }
    }
}
