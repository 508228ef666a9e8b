package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.selection.SelectionInNode
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.state.Selection
import kotlin.math.max

/**
 * Returns null when the selection's document is not a Doc.
 */
internal fun Selection.toNodeSelection(node: Node): SelectionInNode? = (_from.doc as? Doc)?.nodeSelection(this, node)

internal fun Selection.nodeSelections(): Map<NodeId, SelectionInNode> =
    buildMap {
        _from.doc.nodesBetween(from, to) { node, pos, _, _ ->
            if (to < pos) return@nodesBetween false
            put(
                node.nodeId,
                SelectionInNode(node.toCharInd(max(0, from - pos)), node.toCharInd(to - pos)),
            )

            true
        }
    }
