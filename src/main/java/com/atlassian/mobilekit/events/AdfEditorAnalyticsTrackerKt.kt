/*
 * Extension functions that walk a node or fragment tree with descendants and report on it. They
 * list unsupported node names, count nodes per type name, or count every visited node. Each
 * callback returns true so the walk continues.
 */
package com.atlassian.mobilekit.events

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.UnsupportedNode

internal fun Node.listUnsupportedNodes(): List<String> {
    // A set keeps each unsupported name once. A node with no original name is recorded as an empty
    // string.
    val nodeNames = mutableSetOf<String>()
    this.descendants { node, _, _, _ ->
        if (node is UnsupportedNode) {
            nodeNames.add(node.originalNodeName ?: "")
        }
        true
    }
    return nodeNames.toList()
}

internal fun Node.nodesByType(): Map<String, Int> =
    buildMap {
        this@nodesByType.descendants { node, _, _, _ ->
            put(node.type.name, getOrDefault(node.type.name, 0) + 1)
            true
        }
    }

internal fun Fragment.nodesByType(): Map<String, Int> =
    buildMap {
        this@nodesByType.descendants { node, _, _, _ ->
            put(node.type.name, getOrDefault(node.type.name, 0) + 1)
            true
        }
    }

/**
 * Adds one for each node that descendants visits.
 */
internal fun Node.totalNodeCount(): Int {
    var nodeCount = 0
    descendants { node, pos, parent, index ->
        nodeCount += 1
        // this expression should be true to traverse other node
        true
    }
    return nodeCount
}
