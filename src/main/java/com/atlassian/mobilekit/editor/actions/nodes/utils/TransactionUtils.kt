/*
 * Moves a transaction's selection: a text cursor just past a position, or a node selection at a
 * position or on a selectable inline node.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.TextNode
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.Transform

internal fun Transaction.positionCursorAfterNode(tr: Transform, pos: Int): Transaction {
    val resolvedPosition = tr.doc.resolve(pos + 1)
    // The position is resolved in tr.doc, not in this transaction's doc; if the text after pos + 1
    // starts with a space, the cursor skips that space, so pos 5 before " foo" lands at 7.
    return if ((resolvedPosition.nodeAfter is TextNode) && resolvedPosition.nodeAfter?.text?.startsWith(" ") == true) {
        val resolvedNewPosition = tr.doc.resolve(resolvedPosition.pos + 1)
        this.setSelection(TextSelection(resolvedNewPosition))
    } else {
        this.setSelection(TextSelection(resolvedPosition))
    }
}

internal fun Transaction.focusInlineNode(node: Node) {
    if (node.isInline) {
        // A missing selectable flag counts as selectable; only an explicit false skips selection.
        val isNodeSelected = node.type.spec.selectable != false
        if (isNodeSelected) {
            val position = this.doc.resolve(node)
            position?.let {
                this.setSelection(NodeSelection(it, true))
            }
        }
    }
}

/**
 * Returns null and leaves the selection unchanged when the position does not resolve.
 */
internal fun Transaction.focusNode(pos: Int): Transaction? {
    val position = this.doc.resolve(pos)
    position?.let {
        return this.setSelection(NodeSelection(it, true))
    }
    return null
}
