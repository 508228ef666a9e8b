/*
 * Pages a block card's list of links. It first publishes an interim state to the editor's per-node
 * loaded data, then asks the card's data fetcher for the next page. Both public entry points hand
 * the fetcher the caller's original fetch data, not the interim copy. The fetcher's callback
 * replaces the node's entry inside a state action.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.renderer.ui.UiNodesRegistry

public class ListOfLinksPager(
    private val adfEditorState: AdfEditorState,
    private val uiRegistry: UiNodesRegistry,
    private val node: BlockCard,
) {
    /**
     * Marks the current list as loading more while keeping its items in place. If listOfLinksData
     * is null, the stored copy keeps it null.
     */
    public fun loadMore(fetchData: SmartCardFetchData) {
        val currentLinkData =
            fetchData.listOfLinksData
                ?.copy(loadingMore = true)
        val newFetchData =
            fetchData.copy(
                listOfLinksData = currentLinkData,
            )

        adfEditorState.nodesLoadedData[node.nodeId] = newFetchData
        loadNextPage(fetchData)
    }

    /**
     * Unlike loadMore, this replaces the node's entry with a fresh SmartCardFetchData of false and
     * nulls before reloading, so the current list is not kept.
     */
    public fun retry(fetchData: SmartCardFetchData) {
        val newFetchData =
            SmartCardFetchData(false, null, null, null)
        adfEditorState.nodesLoadedData[node.nodeId] = newFetchData
        loadNextPage(fetchData)
    }

    /**
     * When the registry's fetcher for this node class is not a BlockDataFetcher, nothing is loaded
     * and the interim state stays in place.
     */
    private fun loadNextPage(fetchData: SmartCardFetchData) {
        (uiRegistry.dataFetcher(node::class) as? BlockDataFetcher)?.loadNextListOfLinksPage(
            node,
            fetchData,
        ) { newFetchData ->
            adfEditorState.stateAction.doActionWithState { current ->
                current.nodesLoadedData[node.nodeId] = newFetchData
            }
        }
    }
}
