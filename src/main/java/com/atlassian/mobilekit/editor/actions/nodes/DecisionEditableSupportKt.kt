/*
 * Wraps the current selection in a new decision list that holds one decision item, then reports
 * the insertion to the event handler if there is one. Each call draws two fresh ids from
 * uuidGenerator, one for the item and one for the list. Where the list goes depends on the
 * selected node.
 */
@file:JvmName("DecisionEditableSupportKt")

package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.createNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.DecisionListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Transaction

fun Transaction.insertDecisionList(eventHandler: EditorEventHandler?, inputMethod: InputMethod = InputMethod.INSERT_MENU, state: String = "DECIDED") {
    val node = selection.node()
    val decision = createNode(nodeName = DecisionItemNodeSupport.name, attrs = DecisionItemNodeSupport.attrs(uuidGenerator.next(), state), schema = doc.type.schema, content = when {
        // A text node is kept whole as the item's content. A paragraph gives its children, or null
        // if it is empty, which leaves the item with no content. A paragraph held by a
        // NodeSelection takes the else branch and gives no content, yet it is still replaced
        // below.
        node != null && (node.isText || (node.type.name == ParagraphNodeSupport.name && selection !is NodeSelection)) -> if (node.isText) listOf(node) else if (node.isEmpty()) null else node.content.toList()
        else -> null
    })
    val nodeToInsert = createNode(nodeName = DecisionListNodeSupport.name, attrs = DecisionListNodeSupport.attrs(uuidGenerator.next()), schema = doc.type.schema, content = decision)
    when {
        // With no selected node, the list is inserted at the selection's end position.
        node == null -> insertNode(nodeToInsert, selection._to.pos, 2)
        // Text and paragraph nodes are swapped for the list; any other node keeps its place and
        // gets the list after it.
        node.isText || node.type.name == ParagraphNodeSupport.name -> replaceNode(nodeToInsert, node)
        else -> insertAfter(nodeToInsert, node)
    }
    eventHandler?.nodeInserted(inputMethod, nodeToInsert)
}
