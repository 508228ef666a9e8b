/*
 * Handles Enter, list insertion, list toggling, toolbar state and lifting for list items in an
 * editor transaction. The handle functions wrap the transaction in a ListTransformer, pick a
 * branch from the selection and the surrounding nodes, and return true, or false after logging
 * when an Error is thrown. The lift functions map stored positions through the transaction's
 * mapping, because each earlier lift moves the positions of later content. Lift depths come from
 * getListLiftTarget.
 */
package com.atlassian.mobilekit.adf.schema.transforms

import com.atlassian.mobilekit.adf.schema.commands.toggleList
import com.atlassian.mobilekit.adf.schema.common.numberNestedLists
import com.atlassian.mobilekit.adf.schema.nodes.BulletList
import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.utils.isListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertEmptyNode
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.fabric.toolbar.Toggle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction

/**
 * True when the node has no children, or its only child is a text node with zero-length text.
 */
private val Node.isEmptyContent: Boolean
    get() = this.childCount == 0 || (this.childCount == 1 && this.firstChild?.isText == true && this.firstChild?.text?.length == 0)

internal fun handleListItemEnter(tr: Transaction, eventHandler: EditorEventHandler?, inputMethod: InputMethod): Boolean {
    return try {
        with(ListTransformer(tr, eventHandler, inputMethod)) {
            // A collapsed cursor whose parent is a list item: an empty item is lifted out of the
            // list, any other item is split at the cursor.
            if (selection.empty && (parentNode as? ListItem) != null) {
                if (currentNode.isEmptyContent) {
                    liftListItem()
                } else {
                    splitListItem()
                }
            } else {
                // With a range selected, the range is deleted first so the split happens at the
                // collapsed point; if either step throws an Exception, only the selected paragraph
                // content is removed instead.
                try {
                    tr.deleteSelection()
                    splitListItem()
                } catch (e: Exception) {
                    tr.clearListSelectionContent()
                }
            }
        }
        true
    } catch (e: Error) {
        Sawyer.e(e) { "Handle list enter action failed" }
        false
    }
}

fun Transaction.clearListSelectionContent() {
    val paragraphRanges = mutableListOf<Pair<Int, Int>>()
    // Returning false for a paragraph stops the walk from descending into it, so each paragraph is
    // recorded once, as a range from its start clipped at the selection end. Example: a paragraph
    // at 10 of size 8 with selection end 14 gives the range 10 to 14.
    doc.nodesBetween(selection.from, selection.to) { node, pos, _, _ ->
        if(node is Paragraph){
            paragraphRanges.add(pos to minOf(selection.to, pos + node.nodeSize))
            false
        }else{
            true
        }
    }
    // Deleting from the last range backwards keeps the stored positions of earlier ranges valid.
    paragraphRanges.reversed().forEach { delete(it.first, it.second) }
}

internal fun handleInsertList(tr: Transaction, listName: String, eventHandler: EditorEventHandler?, inputMethod: InputMethod): Boolean {
    return try {
        with(ListTransformer(tr, eventHandler, inputMethod)) {
            // A non-empty selection inserts nothing and returns false.
            if (selection.empty) {
                // Looks up the sibling just after the block that holds the cursor.
                val node = parentNode?.maybeChild(from.index(from.depth - 1) + 1)
                // If that sibling is already a list of the requested type, only a new item is
                // added, at one past the end of the current block, which is inside the following
                // list; otherwise a new item wrapped in a new list goes right after the current
                // block.
                if(node?.type?.name == listName) {
                    tr.insertEmptyNode(
                        ListItemNodeSupport.name,
                        textOnly = false,
                        positionToInsert = to.after(to.depth) + 1
                    )
                }else {
                    tr.insertEmptyNode(
                        nodeName = ListItemNodeSupport.name,
                        wrapNodeName = listName,
                        textOnly = false,
                        positionToInsert = to.after(to.depth)
                    )
                    // The list itself is reported only when a new one was created; the list item
                    // is reported in both cases.
                    eventHandler?.nodeInserted(inputMethod, listName)
                }
                eventHandler?.nodeInserted(inputMethod, ListItemNodeSupport.name)
                true
            } else {
                false
            }
        }
    } catch (e: Error) {
        Sawyer.e(e) { "Handle list insert action failed type: $listName" }
        false
    }
}

internal fun handleToggleList(tr: Transaction, listName: String, eventHandler: EditorEventHandler?, inputMethod: InputMethod): Boolean {
    return try {
        with(ListTransformer(tr, eventHandler, inputMethod)) {
            toggleList(tr, tr.schema.nodeType(listName), eventHandler, inputMethod)
            true
        }
    } catch (e: Error) {
        Sawyer.e(e) { "Handle list toggle action failed" }
        false
    }
}

/**
 * Without a list item around the cursor, the two list-type toggles take their last argument from
 * listEnabled and both indent toggles get false.
 */
fun indentOutdentState(selection: Selection, listEnabled: Boolean): List<Toggle> {
    val resolvedPos = selection._from
    var toggleList = listOf(
        Toggle("BULLET", false, listEnabled),
        Toggle("ORDERED", false, listEnabled),
        Toggle("INDENT_LIST", false, false),
        Toggle("OUTDENT_LIST", false, false))
    // The node one level above the cursor's parent is a list item, so the node two levels above is
    // the list that holds it.
    if(resolvedPos.nodeOrNull(resolvedPos.depth - 1) is ListItem) {
        val parentNode = resolvedPos.nodeOrNull(resolvedPos.depth - 2)
        val index = resolvedPos.index(resolvedPos.depth - 2)
        // Indent also needs the item not to be the first in its list (index above 0) and fewer
        // than six nested lists.
        val isNestedListValid = numberNestedLists(resolvedPos) < 6
        val isActiveBullet = parentNode is BulletList
        val isActiveOrderedNumber = parentNode is OrderedList
        toggleList = listOf(
            Toggle("BULLET", isActiveBullet, true),
            Toggle("ORDERED", isActiveOrderedNumber, true),
            Toggle("INDENT_LIST", false, index > 0 && isNestedListValid),
            Toggle("OUTDENT_LIST", false, true)
        )
    }
    return toggleList
}

internal fun liftFollowingList(from: Int, to: Int, rootListDepth: Int, tr: Transaction, eventHandler: EditorEventHandler?, inputMethod: InputMethod): Transaction {
    val listItemType = tr.schema.nodes[ListItemNodeSupport.name] as NodeType
    var contentLifted = false
    var result = tr
    tr.doc.nodesBetween(from, to) { node, pos, _, _ ->
        if (!contentLifted && node.type == listItemType && pos > from) {
            contentLifted = true
            // Starting one level too deep makes the loop run at least once; each pass re-resolves
            // the item from its mapped position and stops once its depth is at most rootListDepth
            // + 2.
            var depth = rootListDepth + 3
            // Keep lifting the first following item until it is back at the root list level
            while(depth > rootListDepth + 2) {
                val listItemStart = result.doc.resolve(result.mapping.map(pos))
                depth = listItemStart.depth
                val listItemEnd = result.doc.resolve(result.mapping.map(pos + node.textContent.length))
                result = ListTransformer(result, eventHandler, inputMethod, TextSelection(listItemStart, listItemEnd)).liftListItem()
            }
        }
        true
    }
    return tr
}

internal fun liftNodeSelectionList(selection: Selection, tr: Transaction): Transaction {
    val from = selection.from
    val CELL_I = (tr.doc.type.schema.nodes[ListItemNodeSupport.name] as NodeType)
    val startPosOffset = tr.mapping.map(from)
    val nodeAfter = tr.doc.nodeAt(startPosOffset)
    val nodeStart = tr.doc.resolve(startPosOffset)
    // Lifts only when the mapped position sits directly inside a list item; the range covers the
    // node found there, or one position if there is none.
    if(nodeStart.parent.type == CELL_I) {
        val parentSize: Int = nodeAfter?.nodeSize ?: 1
        val nodeEnd = tr.doc.resolve(startPosOffset + parentSize)
        nodeStart.blockRange(nodeEnd)?.run {
            tr.lift(this, getListLiftTarget(nodeStart))
        }
    }
    return tr
}

internal fun liftTextSelectionList(selection: Selection, tr: Transaction): Transaction {
    val from = selection.from
    val to = selection.to
    val CELL_I = (tr.doc.type.schema.nodes[ParagraphNodeSupport.name] as NodeType)
    val deletePositions = mutableListOf<ListCol>()
    tr.doc.nodesBetween(from, to) { node, pos, _, _ ->
        if(node.type == CELL_I) {
            deletePositions.add(ListCol(node, pos))
        }
        true
    }

    // Paragraphs are lifted from last to first, each start mapped through the changes made so far.
    for(i in deletePositions.indices.reversed()) {
        val pos = deletePositions[i]
        val nodeStart = tr.doc.resolve(tr.mapping.map(pos.pos))
        if (nodeStart.depth > 0) {
            // The range end is start plus text length, or start plus one for an empty paragraph,
            // so the block range is never empty.
            val nodeEnd = if(pos.node.textContent.isNotEmpty()) {
                tr.doc.resolve(tr.mapping.map(pos.pos + pos.node.textContent.length))
            }else {
                tr.doc.resolve(tr.mapping.map(pos.pos + 1))
            }
            nodeStart.blockRange(nodeEnd)?.run {
                tr.lift(this, getListLiftTarget(nodeStart))
            }
        }
    }
    return tr
}

// Depth just above the outermost list enclosing the position through an unbroken chain of lists and list items
fun getListLiftTarget(resPos: ResolvedPos): Int {
    // Example: before a paragraph in doc > bulletList (depth 1) > listItem (depth 2), resPos.depth
    // is 2; the item continues the loop, the list sets target to 1, and 0 is returned.
    var target = resPos.depth
    for (depth in resPos.depth downTo 1) {
        val node = resPos.node(depth)
        if (isListNode(node)) {
            target = depth
        }
        if (!isListItemNode(node) && !isListNode(node)) {
            break
        }
    }
    return target - 1
}
