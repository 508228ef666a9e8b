/*
 * Implements list editing commands: turning a selection into, out of, or between bullet and
 * ordered lists, and backspace handling in and around lists. toggleList picks one of three paths:
 * un-toggling, converting the list type, or wrapping in a new list, depending on the list the
 * selection is already in. Un-toggling relies on rootListDepth to find the outermost list and
 * lifts the content in two passes. backspaceKeyCommand combines filter and chainCommands so that
 * the first handler to succeed ends the key press. Edits are reported either to an optional
 * EditorEventHandler or through a dispatch callback.
 */
package com.atlassian.mobilekit.adf.schema.commands

import com.atlassian.prosemirror.history.Command
import com.atlassian.mobilekit.adf.schema.actions.convertListType
import com.atlassian.mobilekit.adf.schema.actions.wrapInListAndJoin
import com.atlassian.mobilekit.adf.schema.common.filter
import com.atlassian.mobilekit.adf.schema.common.isEmptySelectionAtStart
import com.atlassian.mobilekit.adf.schema.common.moveTargetIntoList
import com.atlassian.mobilekit.adf.schema.common.commands.findCutBefore
import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlockNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.liftFollowingList
import com.atlassian.mobilekit.adf.schema.transforms.liftNodeSelectionList
import com.atlassian.mobilekit.adf.schema.transforms.liftTextSelectionList
import com.atlassian.mobilekit.adf.schema.utils.canJoinToPreviousListItem
import com.atlassian.mobilekit.adf.schema.utils.isInsideListItem
import com.atlassian.mobilekit.adf.schema.utils.sanitiseMarksInSelection
import com.atlassian.mobilekit.adf.schema.utils.selectionContainsList
import com.atlassian.mobilekit.editor.toolbar.isEmptyDoc
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction

fun toggleList(tr: Transaction, listType: NodeType, eventHandler: EditorEventHandler?, inputMethod: InputMethod): Transaction? {
    selectionContainsList(tr)?.let { listParent ->
        val selection = tr.selection
        val from = selection._from
        val to = selection._to
        // A text selection resolves inside a block within the list item, two levels below the
        // list; a node selection sits one level nearer, so the list is one level up.
        val rootNodesOffset = if (selection is NodeSelection) 1 else 2
        val fromList = from.node(from.depth - rootNodesOffset)
        val toList = to.node(to.depth - rootNodesOffset)

        // Both ends must lie in a list of the requested type to un-toggle; a mixed or different
        // type goes to conversion instead.
        if (fromList.type == listType && toList.type == listType) {
            // Un-toggle active selection
            untoggleSelectedList(tr, eventHandler, inputMethod)
            // `from` still refers to the document before the lift, so the node one level under the
            // list is the list item that was removed.
            from.nodeOrNull(from.depth - rootNodesOffset + 1)?.let {
                eventHandler?.nodeDeleted(inputMethod, it)
            }
            // When the list found by selectionContainsList held only one child, lifting it removes
            // the whole list, so that list is reported as deleted too.
            if (listParent.childCount == 1) {
                eventHandler?.nodeDeleted(inputMethod, listParent)
            }
            // This branch returns the transaction even when the document did not change, unlike
            // the other two paths.
            return tr
        } else {
            // Toggle One list to another (bullet to ordered)
            convertListType(tr, listType)
            eventHandler?.nodeDeleted(inputMethod, listParent)
            eventHandler?.nodeInserted(inputMethod, listType.name)
        }
        return if (tr.docChanged) tr else null
    }
    // Outside any list, marks the list type does not allow are sanitised before wrapping, and both
    // a list item and a list are reported as inserted.
    sanitiseMarksInSelection(tr, listType)
    wrapInListAndJoin(listType, tr)
    eventHandler?.nodeInserted(inputMethod, ListItemNodeSupport.name)
    eventHandler?.nodeInserted(inputMethod, listType.name)
    return if (tr.docChanged) tr else null
}

fun untoggleSelectedList(tr: Transaction, eventHandler: EditorEventHandler?, inputMethod: InputMethod): Transaction {
    val selection = tr.selection
    val to = selection._to
    val schema = tr.doc.type.schema
    // The end of the outermost list containing the selection end bounds the content after the
    // selection, which liftFollowingList lifts first.
    val toDepth = rootListDepth(to, schema.nodes)
    val listEnd = to.end(toDepth)
    // The selection itself is lifted only after this, on the transaction returned here.
    val newTr = liftFollowingList(to.pos, listEnd, toDepth, tr, eventHandler, inputMethod)

    return when (selection) {
        // An already selected block is lifted out of the list directly.
        is NodeSelection -> liftNodeSelectionList(selection, newTr)

        else -> liftTextSelectionList(selection, newTr)
    }
}

// Returns the depth of the outermost list in the run of list nodes directly above [pos], or 0 if there is none.
fun rootListDepth(pos: ResolvedPos, nodes: Map<String, NodeType>): Int {
    val bulletListType = nodes[BulletListNodeSupport.name]
    val orderedListType = nodes[OrderedListNodeSupport.name]
    val listItemType = nodes[ListItemNodeSupport.name]
    var parentListDepth = 0
    // The loop starts one level above the block holding pos. For doc > bulletList > listItem >
    // bulletList > listItem > paragraph with pos inside the paragraph, it visits depths 4, 3, 2
    // and 1 and returns 1. A non-list ancestor such as a table cell stops the walk, and depth 0 is
    // never examined.
    for (i in pos.depth - 1 downTo 1) {
        val node = pos.node(i)
        if (node.type == bulletListType || node.type == orderedListType) {
            parentListDepth = i
        }
        if (!((node.type == bulletListType) || (node.type == orderedListType) || (node.type == listItemType))) {
            break
        }
    }
    return parentListDepth
}

/*
    Deletes the list item before the cursor if it is empty.
 */
fun deletePreviousEmptyListItem(state: PMEditorState, dispatch: ((Transaction) -> Unit)?): Boolean {
    val from = state.selection._from
    val listItemType = state.schema.nodeType(ListItemNodeSupport.name)
    val cutPos = findCutBefore(from) ?: return false
    val cutNodeBefore = cutPos.nodeBefore ?: return false
    if (cutNodeBefore.type != listItemType) return false
    // An empty textblock has nodeSize 2 for its open and close tokens, so this matches an item
    // holding a single empty paragraph.
    if (cutNodeBefore.childCount == 1 && cutNodeBefore.firstChild?.let { it.nodeSize <= 2 } == true) {
        val tr = state.tr
        // The range runs from the start of the empty item to the cursor, which removes the item
        // and the boundaries between them.
        dispatch?.invoke((tr.delete(cutPos.pos - cutNodeBefore.nodeSize, from.pos) as Transaction).scrollIntoView())
        // Reports success even when dispatch is null, so the command can also be used to test
        // whether it applies.
        return true
    }
    return false
}

fun backspaceKeyCommand(editorEventHandler: EditorEventHandler?): Command {
    // On an empty document no handler runs. Otherwise the handlers are tried in order: list
    // backspace, then deleting an empty previous item or outdenting when the cursor is at the
    // start of a first child inside a list item, then joining into the previous list.
    return filter(
        listOf(
            { state: PMEditorState -> !state.tr.doc.isEmptyDoc() }
        ),
        chainCommands(
            listBackspace(editorEventHandler),
            filter(
                listOf(
                    ::isEmptySelectionAtStart,
                    ::isFirstChildOfParent,
                    { state: PMEditorState -> isInsideListItem(state.tr) }
                ),
                chainCommands(
                    ::deletePreviousEmptyListItem,
                    outdentList(editorEventHandler)
                )
            ),
            filter(
                listOf(
                    ::isEmptySelectionAtStart,
                    { state: PMEditorState -> state.tr.canJoinToPreviousListItem() }
                ),
                ::joinToPreviousListItem
            )
        )
    )
}

/**
 * Stops at the first command that returns true, so later commands never see a state that an
 * earlier one already handled.
 */
private fun chainCommands(vararg commands: Command): Command {
    return { state: PMEditorState, dispatch: ((Transaction) -> Unit)? ->
        var anyChanged = false
        for (command in commands) {
            if (command(state, dispatch)) {
                anyChanged = true
                break
            }
        }
        anyChanged
    }
}

// Moves the text block at the cursor into the list directly before it.
fun joinToPreviousListItem(state: PMEditorState, dispatch: ((Transaction) -> Unit)?): Boolean {
    val from = state.selection._from
    val paragraphType = state.schema.nodeType(ParagraphNodeSupport.name)
    val codeBlockType = state.schema.nodeType(CodeBlockNodeSupport.name)
    val bulletListType = state.schema.nodeType(BulletListNodeSupport.name)
    val orderedListType = state.schema.nodeType(OrderedListNodeSupport.name)
    val cutPos = findCutBefore(from) ?: return false
    val cutNodeBefore = cutPos.nodeBefore ?: return false
    // If the node before the cursor position is not a list we can't perform this op.
    if (cutNodeBefore.type != bulletListType && cutNodeBefore.type != orderedListType) return false

    // If the node after the cursor is not a text block, then we can't perform this op.
    val cutNodeAfter = cutPos.nodeAfter ?: return false
    if (cutNodeAfter.type != paragraphType && cutNodeAfter.type != codeBlockType) return false

    // Walk back from the cut to the closest position inside a paragraph.
    val toRemove = cutPos.doc.resolve(cutPos.pos - 1).let {
        var resolvedPos = it
        // The walk also stops at position 1, so toRemove can end up outside any paragraph.
        while (resolvedPos.parent.type != paragraphType && resolvedPos.pos > 1) {
            resolvedPos = state.doc.resolve(resolvedPos.pos - 1)
        }
        resolvedPos
    }

    // The step is tried with maybeStep first, so a move that cannot be applied returns false
    // before anything is built or dispatched.
    val step = moveTargetIntoList(toRemove.pos, cutPos)
    if (state.tr.maybeStep(step).failed != null) {
        return false
    }
    val result = state.tr.step(step) as Transaction

    // we want to "rejoin" the similar lists after the move where possible.
    val afterEnd = result.doc.resolve(result.mapping.map(cutPos.pos + cutNodeAfter.nodeSize))
    // afterEnd is the boundary just after the moved block, mapped through the step. Two lists of
    // the same type meeting there are joined into one.
    val finalJoin = when {
        afterEnd.nodeBefore?.type == afterEnd.nodeAfter?.type -> when {
            afterEnd.nodeBefore?.type == bulletListType -> result.join(afterEnd.pos) as Transaction
            afterEnd.nodeBefore?.type == orderedListType -> result.join(afterEnd.pos) as Transaction
            else -> result
        }
        else -> result
    }

    // If the content before the target is inline, move the cursor next to the moved content.
    if (dispatch != null) {
        // TextSelection.near with bias -1 searches backward from the mapped cut position, putting
        // the cursor at the end of the moved content.
        val targetNodeBefore = finalJoin.doc.resolve(toRemove.pos).nodeBefore
        dispatch(
            (if (targetNodeBefore != null && !targetNodeBefore.isBlock) {
                finalJoin.setSelection(
                    TextSelection.near(
                        finalJoin.doc.resolve(finalJoin.mapping.map(cutPos.pos)),
                        -1
                    )
                )
            } else {
                finalJoin
            }).scrollIntoView()
        )
    }
    // Returns true after a successful check even when dispatch is null.
    return true
}
