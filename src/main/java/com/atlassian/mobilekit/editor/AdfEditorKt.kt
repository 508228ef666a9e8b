package com.atlassian.mobilekit.editor

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.atlassian.mobilekit.renderer.ui.LocalUiNodesRegistry
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.BatchUpdatingMap
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId

// Composition locals for the editor's listeners and parent node provider,
// and a helper that loads data for nodes and their marks.

private val LocalContentSubmittableListener = compositionLocalOf<(List<UnsubmittableReason>) -> Unit> { {} }
private val LocalSelectionListener = compositionLocalOf<SelectionListener> { {} }
private val LocalParentNodeProvider = compositionLocalOf<UITextItem<*>?> { null }

@Composable
private fun loadDataForNode(
    nodeDataMap: BatchUpdatingMap<NodeId, Parcelable>,
    markDataMap: BatchUpdatingMap<MarkId, Parcelable>,
    nodeKeyMap: MutableMap<NodeId, String?>,
    node: Node
) {
    val registry = LocalUiNodesRegistry.current
    registry.withDataFetcher(node) {
        // key of node could change dynamically, so when it does we always want to fetch new data
        if (it.getKey(node) == null ||
            it.getKey(node) != nodeKeyMap[node.nodeId] ||
            !nodeDataMap.contains(node.nodeId)
        ) {
            // The expected request is counted before loading, and taken back below when no data
            // comes.
            nodeDataMap.addExpectedRequest()
            it.loadNodeData(node)?.let { data ->
                nodeDataMap.insert(node.nodeId, data)
                // The key is stored only after a successful load, so a null load is retried on the
                // next pass.
                nodeKeyMap[node.nodeId] = it.getKey(node)
                // This yields a non-null value so the elvis below fires only when loadNodeData
                // returns null, not after a successful insert.
                nodeDataMap.contains(node.nodeId)
            } ?: nodeDataMap.removeExpectedRequest()
        }
    }
    node.marks.forEach { mark ->
        registry.withDataFetcher(mark) {
            markDataMap.addExpectedRequest()
            it.loadMarkData(mark)?.let { data ->
                markDataMap.insert(mark.markId, data)
            }
        }
    }
    // Recurses depth-first so every descendant and its marks get loaded too.
    for (i in 0 until node.childCount) {
        loadDataForNode(nodeDataMap, markDataMap, nodeKeyMap, node.child(i))
    }
}
