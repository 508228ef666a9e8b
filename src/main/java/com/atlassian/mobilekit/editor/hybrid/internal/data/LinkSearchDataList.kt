/*
 * Keeps at most five link search results for the dialog, on top of a ContinuationDataList fed by
 * LinkSearchResultsDataSource. filter(query) stores the query on the data source and cancels any
 * pending run. It then launches a main-thread job that re-filters, waits 350 ms, reports the typed
 * text and calls invalidate(). Each incoming batch passes through the overriding filter(elements),
 * which applies the added filter, skips Aris already present, caps the total and reports every
 * non-empty batch. The diff callback treats items with the same url as the same row.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.data

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.fabric.recycler.ContinuationDataList
import com.atlassian.mobilekit.module.editor.EditorAnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LinkSearchDataList(
    private val dataSource: LinkSearchResultsDataSource,
    private val coroutineScope: CoroutineScope,
    private val analyticsTracker: EditorAnalyticsTracker,
    private val searchSessionId: String,
    private val dispatcherProvider: DispatcherProvider
) : ContinuationDataList<SearchResultItem>(
    dataSource = dataSource,
    diffCallback = diffCallback,
    coroutineScope = coroutineScope,
    dispatcherProvider = dispatcherProvider
) {
    init {
        // Filters out recent items that match neither name nor url of a non-blank query
        addFilter { item: SearchResultItem ->
            val query = dataSource.query.ifBlank { null }
            // True only for a non-blank query, a RECENT item, and neither name nor url containing
            // the query ignoring case; e.g. query "doc" with a recent item named "Notes" whose url
            // lacks "doc" gives true, while any non-recent item gives false.
            !(query == null ||
                item.source != SearchResultItem.SourceType.RECENT ||
                item.name.contains(query, true) ||
                item.url.contains(query, true))
        }
    }

    /**
     * Creates the Retrofit-backed service from the context and cloud config.
     */
    constructor(
        context: Context,
        cloudConfig: CloudConfig,
        coroutineScope: CoroutineScope,
        analyticsTracker: EditorAnalyticsTracker,
        searchSessionId: String,
        dispatcherProvider: DispatcherProvider
    ) : this(
        coroutineScope = coroutineScope,
        analyticsTracker = analyticsTracker,
        searchSessionId = searchSessionId,
        dispatcherProvider = dispatcherProvider,
        service = SearchResultsRetrofitService(context, cloudConfig)
    )

    /**
     * Wraps the given service in a data source that shares this list's scope, tracker and
     * dispatcher.
     */
    constructor(
        coroutineScope: CoroutineScope,
        analyticsTracker: EditorAnalyticsTracker,
        searchSessionId: String,
        dispatcherProvider: DispatcherProvider,
        service: SearchResultsRetrofitService
    ) : this(
        dataSource = LinkSearchResultsDataSource(
            searchResultsService = service,
            coroutineScope = coroutineScope,
            analyticsTracker = analyticsTracker,
            dispatcherProvider = dispatcherProvider
        ),
        coroutineScope = coroutineScope,
        analyticsTracker = analyticsTracker,
        searchSessionId = searchSessionId,
        dispatcherProvider = dispatcherProvider
    )

    /**
     * Holds only the latest filter run; cancelling it during the debounce skips that run's
     * tracking and invalidate().
     */
    private var filterJob: Job? = null
    /**
     * Grows only when a non-null empty query survives the debounce.
     */
    private var queryVersionCount = 0

    override fun contains(element: SearchResultItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SearchResultItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SearchResultItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SearchResultItem): Boolean {
        return super.remove(element)
    }

    fun filter(query: String?) {
        // Null and "" both leave a blank query, which the recent-item filter treats as no query.
        dataSource.query = query ?: ""
        filterJob?.cancel()
        filterJob = coroutineScope.launch(dispatcherProvider.main) {
            filter()
            // With fewer than five items the state is set to PARTIALLY_LOADED.
            if (size < MAX_SIZE) {
                state = State.PARTIALLY_LOADED
            }
            // Typing again within 350 ms cancels this job here, so only the last query is tracked
            // and invalidates.
            delay(FILTER_DEBOUNCE)
            // Null queries (init, reset) are not tracked. Trace with each query outlasting the
            // debounce: "a" reports version 0, "" raises it and reports 1, then "ab" reports 1.
            if (query != null) {
                if (query.isEmpty()) {
                    queryVersionCount++
                }
                analyticsTracker.trackLinkDialogEnteredText(
                    queryText = dataSource.query,
                    queryVersion = queryVersionCount,
                    searchSessionId = searchSessionId
                )
            }
            invalidate()
        }
    }

    override fun filter(elements: Collection<SearchResultItem>): Collection<SearchResultItem> {
        // A full list accepts nothing more from a batch.
        if (size >= MAX_SIZE) return emptyList()
        val res = mutableListOf<SearchResultItem>()
        val existing = mutableSetOf<Ari>()
        forEach { existing.add(it.ari) }
        var count = 0
        // Example: 3 items already shown and a batch of 4 new distinct Aris gives 2 kept, since
        // the loop stops when count reaches 5 - 3; repeats, including ones within the batch, are
        // skipped without counting.
        for (item in super.filter(elements)) {
            val ari = item.ari
            if (ari in existing) continue
            res.add(item)
            existing += ari
            count++
            if (count >= MAX_SIZE - size) break
        }

        handleAnalytics(res)

        return res
    }

    private fun handleAnalytics(res: List<SearchResultItem>) {
        if (res.isEmpty()) return
        val details = res.map {
            EditorAnalyticsTracker.SearchResultsDetails(resultContentId = it.id, resultType = (it.type).lowercase())
        }
        val firstItem = res[0]
        // The first item's source picks one event for the whole batch; result types are
        // lowercased.
        if (firstItem.source == SearchResultItem.SourceType.RECENT) {
            analyticsTracker.trackLinkDialogRecentsShownSearchResult(
                searchSessionId = searchSessionId,
                queryText = dataSource.query,
                resultsDetails = details
            )
        } else {
            analyticsTracker.trackLinkDialogProductShownSearchResult(
                searchSessionId = searchSessionId,
                queryText = dataSource.query,
                resultsDetails = details
            )
        }
    }

    companion object {
        private const val MAX_SIZE = 5
        private const val FILTER_DEBOUNCE: Long = 350 // millis
        /**
         * Kept in the companion because it is passed to the superclass constructor, before any
         * instance member exists; equal urls mean the same row, and equals compares contents.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResultItem>() {
            override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem) =
                oldItem.url == newItem.url

            override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem) =
                oldItem == newItem
        }
    }
}
