/*
 * Handles Backspace at the start of an item whose node class matches nodeType, returning true when
 * it changes the document and false to let other handling run. A node selection is simply deleted.
 * Otherwise the cursor's node and its parent are read from the resolved selection start. Once
 * isInDeletePosition confirms an empty cursor at the node's very start, the node or its sole-child
 * parent is turned into a paragraph through the inherited replaceWithParagraph.
 */
package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertBefore
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction
import kotlin.reflect.KClass

open class ItemBackspaceShortcut(override val nodeType: KClass<*>) : BackspaceShortcut(nodeType) {

    override fun handleBackspace(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        val selection = state.pmState.selection

        // A selected node is removed whatever its type, and the deletion is reported before
        // returning.
        if (selection is NodeSelection) {
            state.applyTransaction {
                deleteSelection()
                eventHandler?.nodeDeleted(InputMethod.KEYBOARD_SHORTCUT, selection.node)
            }
            return true
        }

        val pos = selection.`$from`
        // node is the innermost node holding the cursor, and parent is the one above it; either
        // missing means Backspace is not handled here.
        val node = pos.nodeOrNull(pos.depth) ?: return false
        val parent = pos.nodeOrNull(pos.depth - 1) ?: return false
        if (!isInDeletePosition(selection, node)) {
            return false
        }
        state.applyTransaction {
            // When the item is its parent's only child, the whole parent is replaced, so no empty
            // container is left behind.
            val nodeToBeReplaced = if (parent.childCount == 1) parent else node
            // This is true when the item is the first of several siblings. With a single child,
            // the parent's first child is compared with the parent itself.
            val isOnlyChild = parent.firstChild == nodeToBeReplaced
            // Custom steps: put the paragraph before the parent, then find the old node again in
            // the changed document and delete it.
            val createInsertNodeTransaction =
                { tr: Transaction, paragraphNode: Node, nodeToBeReplaced: Node, node: Node ->
                    tr.insertBefore(paragraphNode, parent)
                    val resolvedTargetPosition = tr.doc.resolve(nodeToBeReplaced)
                    if (resolvedTargetPosition != null) {
                        // The delete length is node's size, not nodeToBeReplaced's, measured from
                        // where nodeToBeReplaced now sits.
                        delete(resolvedTargetPosition.pos, resolvedTargetPosition.pos + node.nodeSize)
                    }
                    tr
                }
            // Passing null leaves replaceWithParagraph to use its own replacement steps.
            val createTransaction = if (isOnlyChild) createInsertNodeTransaction else null
            replaceWithParagraph(nodeToBeReplaced, node, eventHandler, createTransaction)
        }
        return true
    }

    /**
     * All four must hold: a collapsed selection, no offset into a text node, nothing before the
     * cursor in its parent, and an exact class match with nodeType.
     */
    private fun isInDeletePosition(
        selection: Selection,
        node: Node
    ) =
        selection.empty &&
                selection.`$from`.textOffset == 0 &&
                selection.`$from`.nodeBefore == null &&
                nodeType == node::class
}
