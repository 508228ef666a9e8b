/*
 * Transaction helpers that insert, wrap or replace nodes in the document and then put the cursor
 * inside the result. The by-name insertNode first tries wrapSelection, which gets the block range
 * and wrapper list from getWrappingOptions and findWrapping. When no wrapping is possible, it
 * falls back to inserting an empty node at the selection end, or after the selected node or its
 * enclosing container. Each insertion helper changes the document, resolves the new node, sets a
 * NodeSelection on it and then moves to a TextSelection at its start plus an offset.
 * Selection.node, Selection.nodes, splitText and the start and end checks read the selection's
 * ancestors for cursor-based edits.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.adf.schema.nodes.BlockQuote
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlockNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.canSplit
import com.atlassian.prosemirror.transform.findWrapping

/**
 * Returns the node that was wrapped or inserted, or null if wrapSelection fails and
 * selection.node() returns a NodeSelection's node that insertAfter cannot place.
 */
fun Transaction.insertNode(
    nodeName: String,
    wrapNodeName: String? = null,
    attrs: Map<String, Any?>? = null,
    marks: List<Mark>? = null,
): Node? {
    var newNode: Node? = wrapSelection(nodeName, wrapNodeName, attrs)

    if (newNode == null) {
        Sawyer.d { "Node wrapping not allowed by the selected node" }
        val nodeSelection = selection.node()
        // Without a selected or shared node, the new node goes at the selection end. With one, it
        // goes after that node or its container.
        newNode = if (nodeSelection == null) {
            val insertPos = selection._to.pos
            insertEmptyNode(
                nodeName = nodeName,
                wrapNodeName = wrapNodeName,
                attrs = attrs,
                marks = marks,
                textOnly = false,
                positionToInsert = insertPos,
                offset = if (insertPos == 0) 1 else 0
            )
        } else {
            insertAfter(
                nodeName = nodeName,
                attrs = attrs,
                marks = marks,
                textOnly = false,
                selectedContent = nodeSelection,
                fromPos = selection._from
            )
        }
    }

    return newNode
}

/**
 * The wrap target is wrapNodeName when given, else nodeName. A null result tells insertNode to
 * fall back to plain insertion.
 */
private fun Transaction.wrapSelection(nodeName: String, wrapNodeName: String?, attrs: Map<String, Any?>?): Node? {
    val schema = doc.type.schema
    val type = schema.nodeType(wrapNodeName ?: nodeName)

    val allowedOptions = getWrappingOptions(selection, type, attrs)
    val wrappers = allowedOptions?.second
    return if (allowedOptions == null || wrappers == null) {
        null
    } else {
        wrap(allowedOptions.first, wrappers)
        // After wrap the transaction's selection is mapped into the new structure. Its ancestors
        // are searched from the innermost up, so the deepest node of the target type is returned.
        for (i in selection._from.depth downTo 1) {
            val iNode = selection._from.node(i)
            if (iNode.type == type) {
                return iNode
            }
        }
        // No ancestor of the target type was found, so the shared or selected node is returned
        // instead.
        selection.node()
    }
}

@Suppress("NestedBlockDepth")
fun getWrappingOptions(
    selection: Selection,
    type: NodeType,
    attrs: Map<String, Any?>?
): Pair<NodeRange, List<NodeBase>?>? {
    // blockRange is null when the two ends share no block-level parent. No wrapping is offered
    // then.
    val range: NodeRange? = selection._from.blockRange(selection._to)
    var allowedChild = true

    // Check that it is possible to insert node at current position
    if (selection.empty) {
        // For an empty selection this visits the nodes around the cursor. Once a code block is
        // seen, allowedChild stays false and the callback returns false, so no further children
        // are entered.
        selection._from.doc.nodesBetween(selection._from.pos, selection._to.pos) { node, _, _, _ ->
            if (allowedChild) {
                allowedChild = node.type.name != CodeBlockNodeSupport.name
                allowedChild
            } else {
                false
            }
        }
    }

    return if (allowedChild && range != null) {
        // findWrapping may return null when the type cannot wrap this range. wrapSelection treats
        // that the same as a null result.
        range to findWrapping(range, type, attrs)
    } else {
        null
    }
}

private fun Transaction.insertAfter(
    nodeName: String,
    attrs: Map<String, Any?>?,
    marks: List<Mark>?,
    fromPos: ResolvedPos,
    textOnly: Boolean,
    selectedContent: Node
): Node {
    // These are the ancestors one and two levels above the innermost node at fromPos. They decide
    // which node the new one is placed after.
    val parentItem = fromPos.nodeOrNull(fromPos.depth - 1)
    val outerParentItem = fromPos.nodeOrNull(fromPos.depth - 2)

    val insertedNode = if (parentItem is BlockQuote ||
        parentItem is Panel ||
        parentItem is Expand
    ) {
        insertBlankNodeAfterParent(nodeName, attrs, marks, textOnly, parentItem)
    } else if (parentItem is ListItem && outerParentItem != null) {
        insertBlankNodeAfterParent(nodeName, attrs, marks, textOnly, outerParentItem)
    } else {
        insertBlankNodeAfterParent(nodeName, attrs, marks, textOnly, selectedContent)
    }

    return insertedNode
}

private fun Transaction.insertBlankNodeAfterParent(
    nodeName: String,
    attrs: Map<String, Any?>?,
    marks: List<Mark>?,
    textOnly: Boolean,
    parentItem: Node
): Node {
    // The node built here is also the one returned, so callers get the instance that was put into
    // the document.
    val newNode = createEmptyNode(nodeName, attrs, marks, doc.type.schema, textOnly)
    insertAfter(newNode, parentItem)
    return newNode
}

/**
 * The insert position is the node's start plus its nodeSize. For a node at 10 with size 5, that is
 * 15. If the node cannot be resolved, start 0 is used.
 */
fun Transaction.insertAfter(nodeToInsert: Node, node: Node, offset: Int? = 1) {
    val posBefore = doc.resolve(node)?.pos ?: 0
    insertNode(nodeToInsert, posBefore + node.nodeSize, offset)
}

fun Transaction.insertBefore(nodeToInsert: Node, node: Node, offset: Int? = 1) {
    val posBefore = doc.resolve(node)?.pos ?: 0
    insertNode(nodeToInsert, posBefore, offset)
}

/**
 * textOnly is true so the paragraph is created with no content, which gives a single empty
 * paragraph.
 */
fun Transaction.insertParagraphIfDocEmpty() {
    if (doc.isEmptyTop) {
        insertEmptyNode(ParagraphNodeSupport.name, textOnly = true, positionToInsert = selection._from.pos)
    }
}

fun Transaction.insertEmptyNode(
    nodeName: String,
    wrapNodeName: String? = null,
    attrs: Map<String, Any?>? = null,
    marks: List<Mark>? = null,
    textOnly: Boolean,
    positionToInsert: Int,
    wrapNodeAttrs: Map<String, Any?>? = attrs,
    offset: Int = 0
): Node {
    val schema = doc.type.schema
    // Unless textOnly is set, the node gets one empty paragraph as content. A wrapper, if named,
    // then holds that node as its only child.
    var node = createEmptyNode(nodeName, attrs, marks, schema, textOnly)
    if (wrapNodeName != null) {
        node = createNode(wrapNodeName, attrs = wrapNodeAttrs, schema = schema, content = node)
    }

    // The cursor offset adds 1 to step into the node and 2 to step through the wrapper into the
    // inner node. A paragraph inserted at 4 with offset 0 puts the cursor at 5.
    this.insertNode(node, positionToInsert, offset + if (wrapNodeName != null) 2 else 1)

    return node
}

/**
 * The !! throws if the inserted node cannot be found in the new document. A null offset leaves the
 * selection as the insert step mapped it.
 */
fun Transaction.insertNode(newNode: Node, positionToInsert: Int, offset: Int? = 1) {
    insert(positionToInsert, newNode)
    val resolvedPos = doc.resolve(newNode)!!

    offset?.let {
        // Selecting the node itself
        setSelection(NodeSelection(resolvedPos))
        // Moving selection to the text inside
        doc.resolveOrNull(resolvedPos.pos + it)?.let {
            setSelection(TextSelection(it))
        }
    }
}

/**
 * Same as insertNode, but the current selection is replaced by newNode rather than inserting at a
 * given position.
 */
fun Transaction.insertNodeWithReplaceSelection(newNode: Node, offset: Int?) {
    replaceSelectionWith(newNode)
    val resolvedPos = doc.resolve(newNode)!!

    offset?.let { offset ->
        // Selecting the node itself
        setSelection(NodeSelection(resolvedPos))
        // Moving selection to the text inside
        doc.resolveOrNull(resolvedPos.pos + offset)?.let { pos ->
            setSelection(TextSelection(pos))
        }
    }
}

fun Transaction.insertNodePreservingContent(offset: Int, nodeName: String, wrapperNode: String?, wrapperAttrs: Map<String, Any?>?): List<NodeBase>  {
    val schema = doc.type.schema
    // Removes the offset characters before the cursor before wrapping. With the cursor at 7 and
    // offset 2, the range 5 to 7 is deleted.
    deleteRange(selection._from.pos - offset, selection._from.pos)

    val newNode = NodeBase(schema.nodeType(nodeName))
    // Wrappers are listed outermost first, so a named wrapper encloses the new node type.
    val nodeList = if (wrapperNode != null) {
        listOf(NodeBase(schema.nodeType(wrapperNode), wrapperAttrs), newNode)
    } else {
        listOf(newNode)
    }

    // If the cursor has no block range, nothing is wrapped, but the list is still returned.
    selection._from.blockRange()?.let {
        wrap(
            it,
            nodeList
        )
    }
    return nodeList
}

fun Transaction.replaceNode(node: Node, nodeToReplace: Node, selectionOffset: Int = 1, offsetFromNodeToReplaceStart: Boolean = false) {
    val resolvedPos = doc.resolve(nodeToReplace)!!
    // This is read before replaceWith so that the later cursor offset uses positions from before
    // the replacement.
    val initialSelectionPosition = if (offsetFromNodeToReplaceStart) resolvedPos.pos - 1 else selection._from.pos

    replaceWith(resolvedPos.pos, resolvedPos.pos + nodeToReplace.nodeSize, node)

    val newResolvedPos = doc.resolve(node)!!
    setSelection(NodeSelection(newResolvedPos))
    // Moving selection to the text inside
    doc.resolveOrNull(initialSelectionPosition + selectionOffset)?.let { pos ->
        setSelection(TextSelection(pos))
    }
}

@Suppress("LongParameterList")
fun createEmptyNode(
    nodeName: String,
    attrs: Map<String, Any?>? = null,
    marks: List<Mark>? = null,
    schema: Schema,
    textOnly: Boolean
): Node =
    createNode(nodeName, attrs, marks, schema, if (textOnly) null else schema.node(ParagraphNodeSupport.name))

fun createNode(
    nodeName: String,
    attrs: Map<String, Any?>? = null,
    marks: List<Mark>? = null,
    schema: Schema,
    content: Node?
): Node =
    schema.node(nodeName, attrs, Fragment.from(content), marks)

fun createNode(
    nodeName: String,
    attrs: Map<String, Any?>? = null,
    marks: List<Mark>? = null,
    schema: Schema,
    content: List<Node>?
): Node =
    schema.node(nodeName, attrs, Fragment.from(content), marks)

/*
 * Returns the selected node, or else the deepest node shared by both ends
 * of the selection (for a non-empty selection, the top-level node at `to`
 * when no shared node is found at equal depths)
 */
fun Selection.node(): Node? =
    if (this is NodeSelection) {
        node
    } else {
        if (empty) {
            // find in parents
            val inFrom = mutableSetOf<Node>()
            // Depth 0, the document itself, is skipped, so a cursor directly in the document gives
            // null.
            for (i in _from.depth downTo 1) {
                val currentNode = _from.node(i)
                inFrom.add(currentNode)
            }
            for (i in _to.depth downTo 1) {
                val currentNode = _to.node(i)
                if (inFrom.contains(currentNode)) {
                    return currentNode
                }
            }
            null
        } else {
            if (_to.depth < 1) {
                null
            } else {
                // Ancestors are only compared depth by depth when both ends sit at the same depth.
                // Otherwise the top-level node at to is used.
                if (_to.depth == _from.depth) {
                    for (i in _to.depth downTo 1) {
                        val depthNode = _from.node(i)
                        if (depthNode == _to.node(i)) {
                            return depthNode
                        }
                    }
                }
                _to.node(1)
            }
        }
    }

/*
 * Collects the `depth` innermost ancestors of the selection start,
 * deepest first
 */
fun Selection.nodes(depth: Int): List<Node> {
    val nodes = mutableListOf<Node>()

    // Walks from the innermost depth outward. With from at depth 3 and depth 2, it returns the
    // nodes at depths 3 and 2.
    for (i in _from.depth downTo _from.depth - depth + 1) {
        nodes.add(_from.node(i))
    }

    return nodes
}

/**
 * Splits the node at the cursor in two
 */
fun Transaction.splitText() {
    val schema = doc.type.schema
    // Holds the selection from before any move, for use in the error log.
    @Suppress("VariableNaming")
    val _selection = selection

    if (selection is TextSelection && selection.empty &&
        selection._to.node() !is Paragraph
    ) {
        // A cursor outside a paragraph is moved forward to the next valid text position before
        // splitting.
        Selection.findFrom(selection._from, 1, true)?.let {
            setSelection(it)
        }
    }

    // Attempting to split the node at the position of the cursor
    // When nothing follows the cursor, the new node is forced to be of Paragraph type
    val afterTypes = if (selection._to.nodeAfter == null) {
        listOf(NodeBase(schema.nodeType(ParagraphNodeSupport.name)))
    } else {
        null
    }

    // Splits one level deep at the selection start. afterTypes, when set, makes the second half a
    // paragraph.
    if (canSplit(doc, selection.from, 1, afterTypes)) {
        split(selection.from, 1, afterTypes)
    } else {
        @Suppress("StringLiteralDuplication")
        Sawyer.e {
            "Can't split $_selection from: " + _selection._to + " node: " +
                selection._to.node().type.name + " endSelection: " + selection + " typesAfter=" + afterTypes
        }
    }
}

/**
 * True when the cursor sits one position past the node's start, inside it. For a node at 10, that
 * is cursor 11.
 */
fun Transaction.isSelectionAtStartOfNode(selectedNodePos: ResolvedPos?) =
    selectedNodePos != null && selectedNodePos.pos == selection.from - 1

/**
 *  The end of a node is one position before the end of its node size,
 *  hence the - 1 when comparing with the selection start
 */
fun Transaction.isSelectionAtEndOfNode(
    selectedNodePos: ResolvedPos?,
    selectedNode: Node
): Boolean {
    // A null position counts as 0. For a node at 10 with nodeSize 6, endPos is 15.
    val endPos = (selectedNodePos?.pos ?: 0) + selectedNode.nodeSize - 1
    return endPos == selection.from
}
