package com.atlassian.mobilekit.adf.schema.actions

import com.atlassian.mobilekit.adf.schema.common.autoJoinTr
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNode
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.ReplaceAroundStep
import com.atlassian.prosemirror.transform.canSplit
import com.atlassian.prosemirror.transform.findWrapping

fun wrapInListAndJoin(nodeType: NodeType, tr: Transaction) {
    wrapInList(listType = nodeType, tr = tr)
    // Only neighbours of the same list type as nodeType are joined.
    tr.autoJoinTr { before, after -> before.type == after.type && before.type == nodeType }
}

/**
 * Wraps the selected blocks in a list of [listType]. When the selection starts at the top of a
 * list item that is not the first one, the new list is joined into the previous list item.
 */
fun wrapInList(listType: NodeType, attrs: Map<String, Any?>? = null, tr: Transaction): Boolean {
    val from = tr.selection._from
    val to = tr.selection._to

    var range = from.blockRange(to)

    if (range == null) {
        // Without a block range, a new list item is inserted instead of wrapping.
        tr.insertNode(ListItemNodeSupport.name, listType.name)
        return true
    }

    var doJoin = false
    var outerRange = range

    // This is at the top of an existing list item
    if (range.depth >= 2 && from.node(range.depth - 1).type.compatibleContent(listType) && range.startIndex == 0
    ) {
        // Don't do anything if this is the top of the list
        if (from.index(range.depth - 1) == 0) return false
        // range.start - 2 lands inside the end of the previous list item, so the wrapping is
        // checked there and the new list is built inside that item.
        val `$insert` = tr.doc.resolve(range.start - 2)
        outerRange = NodeRange(`$insert`, `$insert`, range.depth)
        // Blocks after the range in the same item are included, so they move with it.
        if (range.endIndex < range.parent.childCount) {
            range = NodeRange(from, tr.doc.resolve(to.end(range.depth)), range.depth)
        }
        doJoin = true
    }

    val wrap = findWrapping(
        outerRange,
        listType,
        attrs,
        range
    )

    // Returning false leaves the transaction unchanged.
    if (wrap == null) return false

    doWrapInList(tr, range, wrap, doJoin, listType)

    return true
}

/**
 * Wraps [range] in [wrappers] and splits the new list so that each block of the range becomes its own item.
 */
fun doWrapInList(
    tr: Transaction,
    range: NodeRange,
    wrappers: List<NodeBase>,
    joinBefore: Boolean,
    listType: NodeType
): Transaction {
    // Wrap the range in the wrappers
    var content = Fragment.empty
    // Built innermost first, so wrappers[0] becomes the outermost node.
    for (i in wrappers.size - 1 downTo 0) {
        content = Fragment.from(wrappers[i].type.create(wrappers[i].attrs, content))
    }

    // When joining, the two positions before the range are replaced as well, placing the wrapped
    // content inside the previous item.
    tr.step(
        ReplaceAroundStep(
            from = range.start - if (joinBefore) 2 else 0,
            to = range.end,
            gapFrom = range.start,
            gapTo = range.end,
            slice = Slice(content, 0, 0),
            insert = wrappers.size,
            true
        )
    )

    // Depth below the last wrapper of the list type
    var found = 0
    // For example, wrappers [list, listItem] give found 1 and splitDepth 1, so each split closes
    // and reopens one list item.
    for (i in wrappers.indices) if (wrappers[i].type == listType) found = i + 1

    val splitDepth = wrappers.size - found

    var splitPos = range.start + wrappers.size - if (joinBefore) 2 else 0
    val parent = range.parent

    var i = range.startIndex
    val e = range.endIndex
    var first = true

    while (i < e) {
        val node = parent.child(i)

        // The first block keeps the initial item. Each later block starts a new one, and each
        // split adds two tokens per level.
        if (!first && canSplit(tr.doc, splitPos, splitDepth)) {
            tr.split(splitPos, splitDepth)
            splitPos += 2 * splitDepth
        }

        splitPos += node.nodeSize

        i += 1
        first = false
    }

    return tr
}
