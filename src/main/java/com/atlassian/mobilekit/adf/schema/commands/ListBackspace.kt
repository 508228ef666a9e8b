/*
 * Handles Backspace at the start of a paragraph that opens a list item by merging that item into
 * the list content just before it. listBackspace walks back one node from the selection head.
 * calcJoinListScenario then sorts the preceding content into one of three scenarios, and
 * BACKSPACE_COMMANDS picks the matching case function. Each case takes fragments and ranges from
 * positions in the unchanged document and applies them through insertContentDeleteRange in one
 * transaction, which it dispatches when a callback is given.
 */
package com.atlassian.mobilekit.adf.schema.commands

import com.atlassian.mobilekit.adf.schema.common.WalkNode
import com.atlassian.mobilekit.adf.schema.common.insertContentDeleteRange
import com.atlassian.mobilekit.adf.schema.common.isEmptySelectionAtStart
import com.atlassian.mobilekit.adf.schema.common.walkPrevNode
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.ContentNodeWithPos
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeOfType
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.mobilekit.adf.schema.utils.isParagraphNode
import com.atlassian.mobilekit.adf.schema.utils.isPosInsideList
import com.atlassian.mobilekit.adf.schema.utils.isPosInsideParagraph
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Transaction
import kotlin.reflect.KFunction

/**
 * Keys are the scenarios calcJoinListScenario can return, and every value has the same
 * five-parameter signature, so listBackspace can call whichever one is chosen in the same way.
 */
val BACKSPACE_COMMANDS: Map<ScenariosAllowed, KFunction<Boolean>> = mapOf(
    ScenariosAllowed.JOIN_SIBLINGS to ::listBackspaceCase2,
    ScenariosAllowed.JOIN_DESCENDANT_TO_PARENT to ::listBackspaceCase3,
    ScenariosAllowed.JOIN_TO_SIBLING_DESCENDANT to ::listBackspaceCase4
)

//join between siblings lists
fun listBackspaceCase2(tr: Transaction, dispatch: ((Transaction) -> Unit)?, prev: ResolvedPos, head: ResolvedPos, last: ResolvedPos?): Boolean {
    // calcJoinListScenario requires the selection to sit in a paragraph that is the first child of
    // this enclosing node, so firstChild is that paragraph.
    val parentNode =
        head.node(-1)
    val startOfListContent = parentNode.firstChild ?: return false

    val toStartOfList = head.before(-1)
    val toEndOfList = head.after(-1)

    // The paragraph's inline content goes one position before prev, and the enclosing node's
    // remaining children go at prev. The whole enclosing node, from before(-1) to after(-1), is
    // deleted.
    val from = prev.pos - 1
    val to = prev.pos
    val previousFragment = head.parent.content
    val fragment = parentNode.content.cut(startOfListContent.nodeSize)

    // The resolve is passed as a lambda, so it reads tr.doc when the helper calls it rather than
    // the document before the edits.
    tr.insertContentDeleteRange(
        { tr.doc.resolve(from) },
        listOf(
            previousFragment to from,
            fragment to to
        ),
        listOf(toStartOfList to toEndOfList)
    )
    dispatch?.invoke(tr)
    return true
}

//nested list the selection of the cursor is one level deeper than the previous node
//In ProseMirror the head comes from where the user actions want to take place
fun listBackspaceCase3(tr: Transaction, dispatch: ((Transaction) -> Unit)?, prev: ResolvedPos, head: ResolvedPos, last: ResolvedPos?): Boolean {
    val grandParentNode = head.node(-2)
    val parentNode = head.node(-1)
    val startOfListContent = parentNode.firstChild ?: return false
    val endOfListContent = parentNode.lastChild ?: return false

    val toStartOfGrandList = head.before(-2)
    val toStartOfList = head.before(-1)
    val toEndOfPreviousNode = prev.after()
    val toEndOfGrandList = head.after(-2)
    val toEndOfList = head.after(-1)
    val endOfGrandListCursorStart = head.start(-2)

    // When the grandparent holds only this node and no nested list ends it, the whole grandparent
    // range is deleted instead of just the enclosing node.
    val isFirstListLevel = grandParentNode.childCount == 1 && !isListNode(parentNode.lastChild)

    val fragment = if (isListNode(parentNode.lastChild)) {
        // Content size is nodeSize minus 2, so the end offset stops where the last child starts.
        // For example, with nodeSize 30, a first child of 8 and a last child of 10, cut(8, 18)
        // keeps only the children between the first and the last.
        parentNode.content.cut(startOfListContent.nodeSize, parentNode.nodeSize - endOfListContent.nodeSize - 2)
    } else {
        parentNode.content.cut(startOfListContent.nodeSize)
    }

    tr.insertContentDeleteRange(
        { tr.doc.resolve(prev.pos) },
        if (isListNode(parentNode.lastChild)) {
            // With a trailing nested list, that list's children are also inserted at
            // head.start(-2), the start of the grandparent's content.
            listOf(
                head.parent.content to prev.pos,
                fragment to toEndOfPreviousNode,
                endOfListContent.content to endOfGrandListCursorStart
            )
        } else {
            listOf(
                head.parent.content to prev.pos,
                fragment to toEndOfPreviousNode
            )
        },
        if (isFirstListLevel) {
            listOf(toStartOfGrandList to toEndOfGrandList)
        } else {
            listOf(toStartOfList to toEndOfList)
        }
    )
    dispatch?.invoke(tr)
    return true
}

//child cursor is the last node in list
fun listBackspaceCase4(tr: Transaction, dispatch: ((Transaction) -> Unit)?, prev: ResolvedPos, head: ResolvedPos, last: ResolvedPos?): Boolean {
    // last is the textblock position found by the backward walk in calcJoinListScenario, and
    // without it there is no place to join into.
    if (last == null) return false
    val parentNode = head.node(-1)
    val startOfListContent = parentNode.firstChild ?: return false
    val endOfListContent = parentNode.lastChild ?: return false

    val curParentNode = head.parent
    val startListContent = head.before(-1)
    val endListContent = last.after()
    val endList = head.after(-1)

    val hasGrandChildList = isListNode(endOfListContent)

    // The paragraph's content goes to last.pos, the middle children go after last's parent node,
    // and a nested list's children go one position before prev. Then the enclosing node is
    // removed.
    val toStartOfList = last.pos
    val toEndOfList = prev.pos - 1

    val fragment = if (hasGrandChildList) {
        parentNode.content.cut(startOfListContent.nodeSize, parentNode.nodeSize - endOfListContent.nodeSize - 2)
    } else {
        parentNode.content.cut(startOfListContent.nodeSize)
    }

    tr.insertContentDeleteRange(
        { tr.doc.resolve(toStartOfList) },
        if (hasGrandChildList) {
            listOf(
                curParentNode.content to toStartOfList,
                fragment to endListContent,
                endOfListContent.content to toEndOfList
            )
        } else {
            listOf(
                curParentNode.content to toStartOfList,
                fragment to endListContent
            )
        },
        listOf(startListContent to endList)
    )
    dispatch?.invoke(tr)
    return true
}

fun calcJoinListScenario(walkNode: WalkNode, head: ResolvedPos, tr: Transaction): Pair<ScenariosAllowed, ResolvedPos?>? {
    val listPosInfo = walkNode.pos
    val foundList = walkNode.foundNode

    val listParent = listPosInfo.isPosInsideList()
    val insideParagraphAfterBackwardPos = head.isPosInsideParagraph()
    // The depth > 0 check guards index(-1). Index 0 means the head's paragraph is the first child
    // of its enclosing node.
    val isFirstChildOfParent = head.depth > 0 && head.index(-1) == 0
    val isInsideTopLevelList = head.isPosInsideList()

    return if (foundList && listParent && insideParagraphAfterBackwardPos && isFirstChildOfParent && isInsideTopLevelList) {
        when {
            // If the previous position is itself inside a paragraph, the cursor's item joins into
            // that parent content.
            listPosInfo.isPosInsideParagraph() -> {
                ScenariosAllowed.JOIN_DESCENDANT_TO_PARENT to null
            }
            else -> {
                // Both checks read the last child of the node holding the previous position. A
                // trailing list allows the descendant join, and a trailing paragraph allows the
                // sibling join.
                val hasNestedListNode = listPosInfo.parent.lastChild != null &&
                    isListNode(listPosInfo.parent.lastChild)
                val isInvalidParagraphBeforeList = isParagraphNode(listPosInfo.parent.lastChild)
                var currentWalkNode = tr.doc.resolve(listPosInfo.pos)
                var rootListNode = true
                var foundValidPosition = false

                // Walk backwards until no previous node is found or a textblock is reached
                while (rootListNode && !foundValidPosition) {
                    val prevWalkNode = currentWalkNode.walkPrevNode()
                    currentWalkNode = prevWalkNode.pos
                    rootListNode = prevWalkNode.foundNode
                    foundValidPosition = currentWalkNode.parent.isTextblock
                }

                // rootListNode is still true only if the walk ended on a textblock. Only then can
                // JOIN_TO_SIBLING_DESCENDANT apply, and it carries that position on as last.
                val foundNewNode = rootListNode
                val isCurrentNodeParagraph = currentWalkNode.isPosInsideParagraph()
                if (foundNewNode && hasNestedListNode && isCurrentNodeParagraph) {
                    ScenariosAllowed.JOIN_TO_SIBLING_DESCENDANT to currentWalkNode
                } else if (isInvalidParagraphBeforeList) {
                    ScenariosAllowed.JOIN_SIBLINGS to null
                } else {
                    // Any other shape gives null, and listBackspace then returns false, so
                    // Backspace goes to other handlers.
                    null
                }
            }
        }
    } else {
        null
    }
}

/**
 * Join two sibling list nodes
 *
 *
 *    [0] list(listItem::[p#0,p#2])       <---- backwards pos, outermost list
 *    [1] parag(0)
 *    [2] list(listItem::[p#0,p#2])
 *    ..
 *    [3] selection
 *
 */
fun listBackspace(eventHandler: EditorEventHandler?): (PMEditorState, ((Transaction) -> Unit)?) -> Boolean = listBackspace@{ state, dispatch ->
    val tr: Transaction = state.tr
    // The backward walk is computed before the empty-at-start check but is only used when that
    // check passes.
    val fromPos = state.selection._head
    val backwardPos = fromPos.walkPrevNode()
    if (isEmptySelectionAtStart(state)) {
        val scenario = calcJoinListScenario(backwardPos, fromPos, tr) ?: return@listBackspace false
        // The list item is reported as deleted before the case function runs, while tr.selection
        // still points into it.
        if (eventHandler != null) {
            val currentParentListItem: ContentNodeWithPos? =
                findParentNodeOfType(state.schema.nodeType(ListItemNodeSupport.name), tr.selection)
            if (currentParentListItem != null) {
                eventHandler.nodeDeleted(InputMethod.KEYBOARD_SHORTCUT, currentParentListItem.node)
            }
        }
        // Every command is a reference to a five-argument backspace case function
        BACKSPACE_COMMANDS[scenario.first]?.let { command ->
            (command as (Transaction, ((Transaction) -> Unit)?, ResolvedPos, ResolvedPos, ResolvedPos?) -> Boolean)(
                tr, dispatch, backwardPos.pos, fromPos, scenario.second
            )
        } ?: false
    } else {
        // Non-empty selections, and cursors not at the start, are left to other handlers.
        false
    }
}
