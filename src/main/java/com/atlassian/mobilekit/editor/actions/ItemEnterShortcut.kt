/*
 * Handles Enter inside list-like items whose node class is nodeType, always inside one
 * transaction, and always reports the key as handled. An empty item is lifted out of its list by
 * one or two levels depending on whether the cursor sits in a Paragraph and how the surrounding
 * list nests. In some cases it is instead replaced by a fresh empty node from
 * createEmptyNodeForLiftItem, with the cursor placed inside it. A non-empty item is split at the
 * cursor into as many levels as typesAfter returns, and each resulting node is reported to the
 * event handler. Subclasses supply typesAfter and may override liftItem and
 * createEmptyNodeForLiftItem.
 */
package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListNode
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.utils.createEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.editor.actions.nodes.utils.nodes
import com.atlassian.mobilekit.editor.actions.nodes.utils.replaceNode
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.mobilekit.renderer.ui.utils.isNotEmpty
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import kotlin.reflect.KClass

abstract class ItemEnterShortcut(nodeType: KClass<*>) : EnterShortcut(nodeType) {

    override fun processShortcut(
        state: AdfEditorState,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?
    ): Boolean {
        state.applyTransaction {
            handleEnter(eventHandler)
        }
        return true
    }

    /**
     * When the cursor's node cannot be read, this falls through to insertItem as it does for a
     * non-empty item.
     */
    fun Transaction.handleEnter(eventHandler: EditorEventHandler?) {
        val pos = selection.`$from`
        pos.nodeOrNull(pos.depth)?.let { item ->
            if (item.isEmpty()) {
                liftItem(this, item)
                return
            }
        }

        insertItem(this, eventHandler, InputMethod.KEYBOARD)
    }

    /**
     * Depths count up from the cursor's node: depth - 1 is its parent, and for a Paragraph inside
     * an item the list sits one level higher than for a plain item.
     */
    open fun liftItem(tr: Transaction, thisItem: Node) {
        val pos = tr.selection.`$from`
        val isParagraph = thisItem.javaClass == Paragraph::class.java
        val prevItem = pos.nodeOrNull(pos.depth - 1)
        val listNode = pos.nodeOrNull(pos.depth - (if (isParagraph) 3 else 2))

        // The types also count as equal when both lookups are null.
        if (prevItem?.type == listNode?.type) {
            if (isParagraph) {
                // For a paragraph, the range is at the item level and is lifted two levels out.
                // Otherwise the range is one level up and is lifted one level.
                tr.liftItem(tr.selection, pos.depth - 2, pos.depth - 4)
            } else {
                tr.liftItem(tr.selection, pos.depth - 1, pos.depth - 2)
            }
        } else {
            if (isParagraph) {
                tr.liftItem(tr.selection, pos.depth - 1, pos.depth - 3)
            } else {
                val (emptyParagraphNode, selectionDelta) = createEmptyNodeForLiftItem(tr)
                // If the parent holds only this item, the whole parent is replaced so it is not
                // left empty. Otherwise only the item is replaced.
                if (prevItem != null && prevItem.childCount == 1) {
                    val resolvedItemPos = tr.doc.resolve(prevItem)
                    if (resolvedItemPos != null) {
                        tr.replaceWith(
                            resolvedItemPos.pos,
                            resolvedItemPos.pos + prevItem.nodeSize,
                            emptyParagraphNode
                        )
                    }
                } else {
                    val resolvedItemPos = tr.doc.resolve(thisItem)
                    if (resolvedItemPos != null) {
                        tr.replaceWith(
                            resolvedItemPos.pos,
                            resolvedItemPos.pos + thisItem.nodeSize,
                            emptyParagraphNode
                        )
                    }
                }

                // This branch is taken only when createEmptyNodeForLiftItem yields a ListItem, so
                // the default paragraph always takes the cursor branch below.
                val nestedListNode = Fragment.from(emptyParagraphNode)
                if (nestedListNode.childCount == 1 && nestedListNode.firstChild is ListItem) {
                    processNestedActionItem(
                        tr,
                        pos,
                        pos.start(pos.depth - 2)
                    )
                } else {
                    val newCursor = tr.doc.resolve(emptyParagraphNode)
                    if (newCursor != null) {
                        // selectionDelta steps past the new node's opening token; the default of 1
                        // puts the cursor inside the empty paragraph.
                        tr.selection = TextSelection(tr.doc.resolve(newCursor.pos + selectionDelta))
                    }
                }
            }
        }
    }

    /**
     * It compares how many items the enclosing list had before and after the transaction. If the
     * count did not grow by exactly one, an extra item was produced and is removed.
     */
    private fun processNestedActionItem(tr: Transaction, from: ResolvedPos, previousListItemPos: Int) {
        val numberOfOriginalListItems = findFirstParentListNode(from)?.second?.childCount

        // from refers to the original document, so its position must be mapped through the
        // transaction before it can be resolved in tr.doc.
        val mappedFrom = tr.mapping.map(from.pos)
        val numberOfProcessedListItems = findFirstParentListNode(tr.doc.resolve(mappedFrom))?.second?.childCount

        if (numberOfOriginalListItems != null && numberOfProcessedListItems != null &&
            numberOfOriginalListItems + 1 != numberOfProcessedListItems
        ) {
            deleteExtraListItem(tr)
        }

        val finalCursorPosition = tr.doc.resolve(previousListItemPos)
        // after() is the end of the node whose content starts at previousListItemPos. Adding 2
        // steps into the opening tokens of the next node and its first child.
        tr.selection = TextSelection.create(tr.doc, finalCursorPosition.after() + 2)
    }

    private fun deleteExtraListItem(tr: Transaction) {
        // This is the content start of the selection's ancestor two levels up.
        val currentListItem = tr.selection.`$from`.start(tr.selection.`$from`.depth - 2)
        val currentListItemPos = tr.doc.resolve(currentListItem)

        val unwantedNewPositionWithMorePos = tr.doc.resolve(currentListItemPos.before() - 1)
        val unwantedNewPosition = unwantedNewPositionWithMorePos.start()
        val listItemNodeSize = currentListItemPos.pos
        // The deletion runs from the content start of the node just before that ancestor up to the
        // ancestor's content start. listItemNodeSize holds a position, not a size.
        tr.delete(unwantedNewPosition, listItemNodeSize)
    }

    /**
     * Returns the node to insert and the cursor offset into it. Subclasses can return another
     * node, such as a ListItem, to trigger nested handling.
     */
    open fun createEmptyNodeForLiftItem(tr: Transaction) = createEmptyNode(
        ParagraphNodeSupport.name,
        null,
        null,
        tr.doc.type.schema,
        true
    ) to 1

    private fun Transaction.liftItem(
        selection: Selection,
        from: Int,
        to: Int
    ) {
        // from is the depth of the range around the selection, and to is the target depth passed
        // to lift.
        this.lift(NodeRange(selection.`$from`, selection.`$to`, from), to)
    }

    fun insertItem(
        tr: Transaction,
        eventHandler: EditorEventHandler?,
        inputMethod: InputMethod
    ) {
        // Nothing is inserted when no node comes from the selection or it cannot be located in the
        // document.
        val item = tr.selection.node()
        if (item == null || tr.doc.resolve(item) == null) {
            return
        }

        if (item.isNotEmpty()) {
            tr.splitItem(tr.doc.type.schema).forEach { eventHandler?.nodeInserted(inputMethod, it) }
        } else {
            // An empty item is replaced in place with an empty paragraph rather than split.
            val paragraphNode = createEmptyNode(ParagraphNodeSupport.name, null, null, tr.doc.type.schema, true)
            tr.replaceNode(paragraphNode, item)
            eventHandler?.nodeInserted(inputMethod, paragraphNode)
        }
    }

    private fun Transaction.splitItem(schema: Schema): List<Node> {
        val types = typesAfter(schema)
        // The split depth equals the number of types, and each level after the cut takes the
        // corresponding type from the list.
        this.split(this.selection.from, types.size, types)
        return this.selection.nodes(types.size)
    }

    /**
     * Node types used for the levels created by a split; the list size also sets how many levels
     * are split.
     */
    abstract fun typesAfter(schema: Schema): List<NodeBase>
}
