/*
 * Loads the data behind a block card for the renderer's node data fetching: it keys each card by
 * its url and hands loading to a BlockCardDataProvider, together with the stored configuration and
 * list-of-links flag. configure runs in composition and captures the current editor event handler,
 * which later loadData calls then forward. loadNextListOfLinksPage works through a callback
 * instead: it fetches one more datasource page and merges it into the data the caller already has.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.renderer.ui.NodeDataFetcher

class BlockDataFetcher(
    private val blockDataProvider: BlockCardDataProvider,
    private val config: AdfEditorConfiguration,
    private val enableListOfLinks: Boolean = false,
    dispatcherProvider: DispatcherProvider = DispatcherProvider,
) : NodeDataFetcher<BlockCard>(dispatcherProvider) {

    /**
     * Null until configure has run in a composition, so any load before that goes ahead without
     * analytics events.
     */
    private var eventHandler: EditorEventHandler? = null

    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        eventHandler = LocalEditorEventHandler.current
    }

    override fun getKey(node: BlockCard): String? = node.url

    override suspend fun loadData(node: BlockCard): Parcelable? {
        return blockDataProvider.provideBlockCardData(node, config, enableListOfLinks, eventHandler)
    }

    /**
     * Fetches the page after the current one and hands the merged result to [listener].
     * On failure the already loaded pages are kept.
     */
    fun loadNextListOfLinksPage(
        node: BlockCard,
        currentFetchData: SmartCardFetchData,
        listener: (SmartCardFetchData) -> Unit,
    ) {
        // The next page is chosen by the cursor held in the current data; if nothing has loaded
        // yet, the cursor is null.
        val queryData = node.getListOfLinksQueryData(
            enableListOfLinks,
            currentFetchData.listOfLinksData?.nextPageCursor,
        ).queryData

        // When no query can be built, the listener is called at once, on the calling thread, with
        // a failed result that keeps the pages already shown.
        if (queryData == null) {
            listener(
                SmartCardFetchData(
                    fetchFailed = true,
                    smartCardData = null,
                    listOfLinksData = currentFetchData.listOfLinksData,
                    renderType = SmartCardRenderType.LIST_OF_LINKS,
                ),
            )
        } else {
            blockDataProvider.provideListOfLinksData(queryData) { fetchData: SmartCardFetchData ->
                val currentData = currentFetchData.listOfLinksData
                val newPage = fetchData.listOfLinksData
                // Example: with two pages loaded, a successful third page gives three pages; a
                // failure or missing page gives the response with the two old pages put back in
                // place of whatever it carried.
                val result = if (!fetchData.fetchFailed && newPage != null) {
                    if (currentData != null) {
                        fetchData.copy(listOfLinksData = currentData.appendPage(newPage))
                    } else {
                        fetchData
                    }
                } else {
                    fetchData.copy(listOfLinksData = currentData)
                }
                listener(result)
            }
        }
    }
}
