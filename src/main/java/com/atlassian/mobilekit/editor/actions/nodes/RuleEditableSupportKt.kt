/*
 * Inserts a rule node through a transaction, but only when the selection is empty and sits in a
 * Paragraph. insertDivider resolves the paragraph's parent and chooses one path. If the parent
 * cannot hold a rule, the rule goes after the parent. For the typed shortcut, the paragraph is
 * swapped or the selection is replaced. Otherwise the rule goes before or after the paragraph,
 * depending on the cursor.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.RuleNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.createEmptyParagraph
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.isSelectionAtStartOfNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

internal fun Transaction.insertDivider(
    shortcut: Boolean = false,
    eventHandler: EditorEventHandler?,
    inputMethod: InputMethod = InputMethod.KEYBOARD_SHORTCUT,
): Node? {
    // parent is reused as the return value, so it stays null (nothing inserted) unless the
    // selection is an empty Paragraph.
    var parent: Node? = null
    val schema: Schema = doc.type.schema
    val selectedNode = selection.node()
    if (selectedNode is Paragraph && selection.empty) {
        val selectedNodePos = doc.resolve(selectedNode)
        parent = selectedNodePos?.parent
        val ruleNode = schema.node(RuleNodeSupport.name)
        // Tests whether a fragment holding only the rule is valid content for the parent's type. A
        // null parent skips this test and goes to the shortcut or edge paths.
        parent = if (parent != null && !parent.type.validContent(Fragment.from(ruleNode))) {
            insertDividerWhenContentIsInvalid(this, ruleNode, parent)
        } else {
            when {
                shortcut -> insertShortcutDivider(this, parent, selectedNode, ruleNode, eventHandler, inputMethod)
                else -> insertDividerOnEdges(this, selectedNodePos, ruleNode, selectedNode, parent)
            }
        }
    }

    return parent
}

private fun insertDividerOnEdges(
    transaction: Transaction,
    selectedNodePos: ResolvedPos?,
    ruleNode: Node,
    selectedNode: Node,
    parent: Node?,
): Node {
    // A cursor at the paragraph's start puts the rule before the paragraph. Any other cursor
    // position puts it after the paragraph.
    return if (transaction.isSelectionAtStartOfNode(selectedNodePos)) {
        insertDividerAtStart(transaction, ruleNode, selectedNode)
    } else {
        insertDividerAtEnd(transaction, selectedNodePos, parent, selectedNode, ruleNode)
    }
}

private fun insertDividerAtEnd(
    transaction: Transaction,
    selectedNodePos: ResolvedPos?,
    parent: Node?,
    selectedNode: Node,
    ruleNode: Node,
): Node {
    // Example: with the resolved position at 4 and nodeSize 7, posAtEnd is 11 and posBeforeEnd is
    // 10.
    val posAtEnd = (selectedNodePos?.pos ?: 0) + selectedNode.nodeSize
    val posBeforeEnd = posAtEnd - 1
    val lastId = parent?.lastChild?.nodeId
    // When the paragraph is the parent's last child, an empty paragraph is added at the selection
    // end after the rule, so the rule is never left last.
    if (lastId != null && lastId == selectedNode.nodeId) {
        transaction.insertNode(ruleNode, posBeforeEnd)
        transaction.insertNode(transaction.createEmptyParagraph(), transaction.selection.to)
    } else {
        transaction.insertNode(ruleNode, posAtEnd, 2)
    }
    return ruleNode
}

private fun insertDividerAtStart(
    transaction: Transaction,
    ruleNode: Node,
    selectedNode: Node,
): Node {
    // Swaps the paragraph for the rule, then reinserts the same paragraph at the selection end, so
    // the text ends up after the divider.
    transaction.replaceNode(ruleNode, selectedNode, 0)
    transaction.insertNode(selectedNode, transaction.selection.to)
    return ruleNode
}

private fun insertShortcutDivider(
    transaction: Transaction,
    parent: Node?,
    selectedNode: Paragraph,
    ruleNode: Node,
    eventHandler: EditorEventHandler?,
    inputMethod: InputMethod,
): Node {
    // The same swap is used when the paragraph is the parent's last child. Otherwise the rule
    // simply replaces the selection.
    if (parent?.lastChild?.nodeId == selectedNode.nodeId) {
        transaction.replaceNode(ruleNode, selectedNode, 0)
        transaction.insertNode(selectedNode, transaction.selection.to)
    } else {
        transaction.replaceSelectionWith(ruleNode)
    }
    // Only the shortcut path reports the insertion to the event handler.
    eventHandler?.nodeInserted(inputMethod, ruleNode)
    return ruleNode
}

private fun insertDividerWhenContentIsInvalid(
    transaction: Transaction,
    ruleNode: Node,
    parent: Node,
): Node {
    // The parent cannot contain a rule, so the rule is placed after the parent itself.
    transaction.insertAfter(ruleNode, parent, offset = 0)
    val lastPos = transaction.doc.resolve(transaction.selection.from)
    // If the rule is now the last child where the selection lands, an empty paragraph follows it.
    // Otherwise the selection moves forward to the next valid spot after the rule.
    if (lastPos.parent.lastChild?.nodeId == ruleNode.nodeId) {
        transaction.insertAfter(transaction.createEmptyParagraph(), ruleNode, 1)
    } else {
        Selection.findFrom(transaction.doc.resolve(transaction.selection.from + 1), dir = 1)?.let { selection ->
            transaction.selection = selection
        }
    }
    return ruleNode
}
