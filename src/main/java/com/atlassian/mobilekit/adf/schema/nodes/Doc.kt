/*
 * Models the document root and maps an editor selection onto character ranges inside its nodes.
 * Doc caches the position of each descendant by node id, and nodeSelection uses that cache to clip
 * a selection to one node. The Selection extensions either go through that cache or walk
 * nodesBetween directly. A NodeSelection gives no range. JSON output gains a version field.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.selection.SelectionInNode
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * A root node of the schema that contains all other top-level nodes (block nodes).
 */
class Doc(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Node(type, attrs, content, marks) {

    /**
     * Filled once, on the first lookup. If two descendants share a nodeId, the one later in
     * document order wins.
     */
    private val nodesPositionsCache: Map<NodeId, Int> by lazy {
        buildMap {
            descendants { child, pos, _, _ ->
                put(child.nodeId, pos)
                true
            }
        }
    }

    /**
     * Comes from an unrecognized version field kept from the parsed JSON. A value that is missing,
     * null or not numeric gives 1.
     */
    val version: Int
        get() = (unknownFields?.get("version") as JsonPrimitive?)?.contentOrNull?.toIntOrNull() ?: 1

    // Finds the selection inside a node from the node's cached position
    internal fun nodeSelection(
        selection: Selection,
        node: Node,
    ): SelectionInNode? = when (selection) {
        is NodeSelection -> null
        else ->
            nodesPositionsCache[node.nodeId]?.let { pos ->
                if (pos < selection.to && pos + node.nodeSize > selection.from) {
                    // Example: a node at pos 10 with size 6 and a selection from 12 to 20 gives
                    // offsets 2 and 6, since the end is clamped to the node size. toCharInd then
                    // converts both offsets.
                    SelectionInNode(
                        startIndex = node.toCharInd(max(0, selection.from - pos)),
                        endIndex = node.toCharInd(min(selection.to - pos, node.nodeSize))
                    )
                } else {
                    null
                }
            }
    }

    override fun toJson(builder: JsonObjectBuilder): JsonObjectBuilder {
        super.toJson(builder)
        // The field is always written, so a document that had no version is serialized with 1.
        builder.put("version", JsonPrimitive(version))
        return builder
    }
}

/**
 * Returns null when the selection's document is not a Doc.
 */
internal fun Selection.toNodeSelection(node: Node): SelectionInNode? = (_from.doc as? Doc)?.nodeSelection(this, node)

internal fun Selection.nodeSelections(): Map<NodeId, SelectionInNode> =
    buildMap {
        // Unlike nodeSelection, this does not clamp the end offset to the node size. It records
        // every node that nodesBetween visits between from and to.
        _from.doc.nodesBetween(from, to) { node, pos, _, _ ->
            if (to < pos) return@nodesBetween false
            put(
                node.nodeId,
                SelectionInNode(node.toCharInd(max(0, from - pos)), node.toCharInd(to - pos)),
            )

            // Returning true descends into children. The false above skips the children of any
            // node that starts after to.
            true
        }
    }
