/*
 * Inserts an expand with an empty title at the selection and reports the new node to the event
 * handler. The nested expand type is chosen when the block holding the selection start sits in a
 * table cell or a nested expand.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.ExpandNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.NestedExpand
import com.atlassian.mobilekit.adf.schema.nodes.NestedExpandNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal fun Transaction.insertExpandNode(eventHandler: EditorEventHandler?, inputMethod: InputMethod): Node? {
    val from = selection.`$from`
    // The node one level above the innermost node at the selection start, clamped to the document
    // at depth 0; for example, a cursor in a paragraph inside a table cell gives the cell.
    val parentNode = from.node((from.depth - 1).coerceAtLeast(0))
    return insertNode(
        nodeName = if (parentNode is TableCell || parentNode is NestedExpand) NestedExpandNodeSupport.name else ExpandNodeSupport.name,
        attrs = mapOf("title" to ""),
    )?.also { newNode ->
        eventHandler?.nodeInserted(inputMethod, newNode)
    }
}
