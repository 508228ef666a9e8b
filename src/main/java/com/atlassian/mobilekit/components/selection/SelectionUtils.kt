/*
 * Finds nodes related to a selection by walking the ancestors of both ends and keeping the deepest
 * one that both ends share and that passes a check. The block and toolbar lookups build on this
 * walk, and isSelected compares against it; the transaction helpers find the node before a
 * selected one.
 */
package com.atlassian.mobilekit.components.selection

import com.atlassian.mobilekit.adf.schema.marks.LinkMark
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

fun Selection.blockNode(shouldCheckSelectable: Boolean = false): Node? =
    if (shouldCheckSelectable) findDeepestNodeThatMatches { it.type.spec.selectable != false && it.isBlock }
    else findDeepestNodeThatMatches { it.isBlock }

fun Selection.hasToolbarItems(): Node? =
    when {
        // A link mark at _from returns the child at _from.index(), a link on the following node
        // returns that node, and otherwise the shared-ancestor search runs.
        _from.nodeAfter?.hasToolbarItems() == true -> {
            val hasLinkMark: (List<Mark>?) -> Boolean = { it?.any { it is LinkMark } ?: false }
            when {
                hasLinkMark(_from.marks()) -> _from.parent.child(_from.index())
                hasLinkMark(_from.nodeAfter?.marks) -> _from.nodeAfter
                else -> findDeepestNodeThatMatches { it.hasToolbarItems() }
            }
        }
        else -> findDeepestNodeThatMatches { it.hasToolbarItems() }
    }


/**
 * Depth 0 is never checked, so the result is null unless both ends share a matching ancestor below
 * it; _to is scanned deepest first.
 */
private fun Selection.findDeepestNodeThatMatches(check: (node: Node) -> Boolean): Node? {
    val startNodes = mutableSetOf<Node>()

    for (depth in _from.depth downTo 1) {
        val n = _from.node(depth)
        if (check(n))
            startNodes.add(n)
    }

    for (depth in _to.depth downTo 1) {
        val n = _to.node(depth)
        if (check(n) && startNodes.contains(n)) {
            return n
        }
    }

    return null
}

fun isSelected(selection: Selection?, item: Node): Boolean =
    when (selection) {
        is NodeSelection -> selection.node == item
        null -> false
        else -> selection.blockNode(true) == item
    }

fun Transaction.getNodeBeforeSelection(): Node? {
    val id = selection.node()
    return id?.let { getNodeBefore(it) }
}

fun Transaction.getNodeBefore(selectedNode: Node): Node? {
    var resolvedPos = doc.resolve(selectedNode)

    // A first child has no sibling before it, so the lookup moves to its parent and returns the
    // node before the parent.
    if (resolvedPos != null && resolvedPos.depth > 0 && resolvedPos.parent.firstChild?.nodeId == selectedNode.nodeId) {
        resolvedPos = doc.resolve(resolvedPos.parent)
    }

    return resolvedPos?.nodeBefore
}
