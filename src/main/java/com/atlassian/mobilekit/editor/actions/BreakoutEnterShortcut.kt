package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.utils.createEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.deleteNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.splitText
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction
import kotlin.reflect.KClass

/**
 * Handles Enter so that an empty last paragraph leaves its parent, instead of adding another empty
 * line inside the parent.
 */
class BreakoutEnterShortcut(nodeType: KClass<*>) : EnterShortcut(nodeType) {

    override fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ): Boolean {
        val cursorPosition = state.pmState.selection.`$from`
        val currentNode = cursorPosition.nodeOrNull(cursorPosition.depth)
        // With the cursor at depth 0 this lookup goes to depth -1, so nodeOrNull is used and a
        // null parent falls through to the plain insert.
        val parentNode = cursorPosition.nodeOrNull(cursorPosition.depth - 1)

        if (currentNode != null) {
            state.applyTransaction {
                // The paragraph is built before branching, though the branch that deletes the
                // parent never uses it.
                val paragraph = createEmptyNode(ParagraphNodeSupport.name, null, null, doc.type.schema, true)

                val parentLastChild = parentNode?.lastChild?.nodeId
                val currentNodeId = currentNode.nodeId

                // When the current node is the parent's last child and an empty paragraph, break out of the
                // parent: add an empty paragraph after the parent and remove the empty node, or remove the
                // parent when it has no other child. Otherwise insert an empty paragraph at the cursor
                // location (or split the text into two nodes).
                if (parentLastChild != null && parentLastChild == currentNodeId) {
                    if (currentNode is Paragraph && currentNode.isEmpty()) {
                        // remove the empty node and insert empty paragraph after parent
                        // if parent (e.g. list) have more than one child, if not, remove it
                        if (parentNode.childCount > 1) {
                            // Inserting after the parent first leaves positions inside it
                            // unchanged, so the empty node is still where deleteNode expects it.
                            insertAfter(paragraph, parentNode)
                            deleteNode(this, currentNode)
                        } else {
                            // The empty paragraph is the parent's only child, so the whole parent
                            // is removed and no paragraph is added.
                            deleteNode(this, parentNode)
                        }
                    } else {
                        // insert new paragraph and break text (move cursor to new pos) if any
                        insertNodeOrSplitText(this, paragraph)
                    }
                } else {
                    // insert new paragraph and break text (move cursor to new pos) if any
                    insertNodeOrSplitText(this, paragraph)
                }
            }

            // Enter is consumed whenever a node exists at the cursor depth, whichever branch ran.
            return true
        }

        return false
    }

    /**
     * Outside a paragraph the selection is kept and the paragraph goes in at its end. Inside one,
     * the selection is deleted first so the split happens at a collapsed cursor.
     */
    internal fun insertNodeOrSplitText(transaction: Transaction, paragraph: Node) {
        if (transaction.selection.`$to`.node() !is Paragraph) {
            transaction.insertNode(paragraph, transaction.selection.`$to`.pos)
        } else {
            transaction.deleteSelection().also { transaction.splitText() }
        }
    }
}
