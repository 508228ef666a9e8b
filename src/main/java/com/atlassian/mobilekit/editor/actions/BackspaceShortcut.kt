package com.atlassian.mobilekit.editor.actions

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.components.selection.getNodeBefore
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import kotlin.reflect.KClass

open class BackspaceShortcut(override val nodeType: KClass<*>) : TypedKeyboardShortcut {
    override fun runShortcut(
        event: KeyEvent,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        // Only key-down counts, so the key-up of the same press never triggers a second deletion.
        return if (event.key == Key.Backspace && event.type == KeyEventType.KeyDown) {
            handleBackspace(state, eventHandler, adfExperiments)
        } else {
            false
        }
    }

    override fun runShortcut(
        event: EditCommand,
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        return if (event is DeleteSurroundingTextCommand) {
            // An input-method delete maps to backspace only when it removes exactly one character
            // before the cursor, or when a whole node is selected. Wider deletions return false
            // and are left to normal text editing.
            if (event.lengthBeforeCursor == 1 || state.mainSelection is NodeSelection) {
                handleBackspace(state, eventHandler, adfExperiments)
            } else {
                false
            }
        } else {
            false
        }
    }

    open fun handleBackspace(state: AdfEditorState, eventHandler: EditorEventHandler?, adfExperiments: AdfExperiments?): Boolean {
        val selection = state.pmState.selection
        return if (selection is NodeSelection) {
            handleNodeSelected(state, eventHandler)
        } else {
            handleTextSelection(state, selection, eventHandler)
        }
    }

    /**
     * Handle a Backspace event when a NodeSelection is active. This will be fired when the cursor
     * has selected a complete interactive or block node and will delete the entire node.
     *
     * @return Always true, the event is consumed.
     */
    private fun handleNodeSelected(state: AdfEditorState, eventHandler: EditorEventHandler?): Boolean {
        applyTransaction(state) {
            deleteAndSelectPreviousNode(tr = this, eventHandler = eventHandler)
        }
        return true
    }

    /**
     * Deletes an entire node and attempts to select the appropriate position in its place.
     * - If there was a node before this one, and its type spec is autoFocusable, then it will be selected.
     * - Otherwise, a selection is searched backwards from the position before [pos], or before the start of the
     *   current selection if [pos] wasn't supplied.
     *
     * @param tr the transaction to apply the changes to.
     * @param node an optional [node] to delete instead of the node at the selection.
     * @param pos an optional [pos] that will be used to determine back selection position. It will substitute the selection start when supplied.
     */
    internal fun deleteAndSelectPreviousNode(tr: Transaction, node: Node? = null, pos: Int? = null, eventHandler: EditorEventHandler?) {
        // With no explicit node and no node at the selection, nothing is deleted and no event is
        // reported. The same happens when the node cannot be resolved in the document.
        val theNodeToDelete: Node = node ?: (tr.selection.node() ?: return)
        val resolvedPosOfNodeToDelete = tr.doc.resolve(theNodeToDelete) ?: return
        // The preceding node is looked up before the delete, while it still sits next to the node
        // being removed.
        val selectedNodeBefore = tr.getNodeBefore(theNodeToDelete)
        val deleteStartPosition = resolvedPosOfNodeToDelete.pos
        // For example, a node starting at 10 with nodeSize 4 deletes the range 10 to 14.
        val deleteEndPosition = deleteStartPosition + theNodeToDelete.nodeSize
        tr.delete(deleteStartPosition, deleteEndPosition)

        if (selectedNodeBefore != null && (selectedNodeBefore.type.spec.autoFocusable == true)) {
            // Auto-focusable nodes before the deleted one get selected
            tr.doc.resolve(selectedNodeBefore)?.let {
                tr.selection = NodeSelection(it)
            }
        } else {
            // Otherwise search backwards for a selection from the position before the deleted node
            val backSelectionPos = (pos ?: tr.selection._from.pos) - 1
            tr.doc.resolveOrNull(backSelectionPos)
                ?.let { resolvedPos ->
                    Selection.findFrom(resolvedPos, -1, false)
                }?.let { selection ->
                    tr.selection = selection
                }
        }

        eventHandler?.nodeDeleted(InputMethod.KEYBOARD_SHORTCUT, theNodeToDelete)
    }

    /**
     * Handle a Backspace event where a non-node selection is active. If the selected node has no content
     * it is deleted (or its parent, if it is the parent's only child and the selection is a [TextSelection]).
     * If the cursor is at the start of the parent's first child with nothing before it, the block is lifted.
     *
     * @return Whether the event was consumed.
     */
    @Suppress("ReturnCount")
    protected open fun handleTextSelection(
        state: AdfEditorState,
        selection: Selection,
        eventHandler: EditorEventHandler?
    ): Boolean {
        val fromPos = selection._from
        val nodeBefore = fromPos.nodeBefore
        val parentNode = fromPos.nodeOrNull(fromPos.depth - 1) // If we are a text node, this will be the block node.
        val currentNode = selection.node()

        // Returning false leaves the event unconsumed for other handlers.
        if (parentNode == null || currentNode == null) return false

        when {
            currentNode.isEmpty() -> {
                applyTransaction(state) {
                    // When an empty node is its parent's only child under a text cursor, the
                    // parent is removed as well, so no empty wrapper is left behind. The back
                    // search then starts from the parent's position.
                    val shouldTargetParent = parentNode.childCount == 1 && selection is TextSelection
                    val targetNode = if (shouldTargetParent) parentNode else currentNode
                    val targetPosition = if (shouldTargetParent) doc.resolve(parentNode)?.pos else null
                    deleteAndSelectPreviousNode(tr = this, targetNode, targetPosition, eventHandler)
                }
                return true
            }

            // Applies only to a collapsed cursor at the very start of the first child of its
            // block, with nothing before it.
            selection.empty && fromPos.textOffset == 0 && nodeBefore == null -> {
                val firstChildId = parentNode.firstChild?.nodeId
                val currentNodeId = currentNode.nodeId
                if (firstChildId != null && firstChildId == currentNodeId) {
                    applyTransaction(state) {
                        fromPos.blockRange(selection._to)?.let { blockRange ->
                            lift(blockRange, maxOf(fromPos.depth - 2, 0))
                        }

                        // The parent is reported as deleted even if no block range could be
                        // lifted.
                        eventHandler?.nodeDeleted(InputMethod.KEYBOARD_SHORTCUT, parentNode)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Replaces the current node with a paragraph within a transaction.
     */
    protected fun Transaction.replaceWithParagraph(
        nodeToBeReplaced: Node,
        currentNode: Node,
        eventHandler: EditorEventHandler?,
        replace: ((transaction: Transaction, replacementNode: Node, nodeToBeReplaced: Node, currentNode: Node) -> Transaction)? = null,
    ) {
        val paragraphNode = doc.type.schema.node(
            ParagraphNodeSupport.name,
            content = if (currentNode.isEmpty()) null else currentNode.content
        )

        // If the custom replace is absent or returns null, the default replace runs. It starts at
        // nodeToBeReplaced's position but spans currentNode's size.
        if (replace?.invoke(this, paragraphNode, nodeToBeReplaced, currentNode) == null) {
            doc.resolve(nodeToBeReplaced)?.let { resolvedPos ->
                replaceWith(
                    resolvedPos.pos,
                    resolvedPos.pos + currentNode.nodeSize,
                    paragraphNode
                )
            }
        }
        doc.resolve(paragraphNode)?.let {
            // Places the cursor at the first valid text position at or after the new paragraph.
            Selection.findFrom(it, 1, true)?.let { nextSelection -> selection = nextSelection }
        }

        eventHandler?.nodeDeleted(InputMethod.KEYBOARD_SHORTCUT, nodeToBeReplaced)
        eventHandler?.nodeInserted(InputMethod.KEYBOARD_SHORTCUT, paragraphNode)
    }

    override val matchParent: Boolean
        get() = true
}
