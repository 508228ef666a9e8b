package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.transform.canJoin
import com.atlassian.prosemirror.state.Transaction as PMTransaction

/**
 * This function can be used to create auto-joinable transactions.
 * To do this, pass a transaction, and a call back which will be used to
 * determine whether the two nodes can be joined.
 */
internal fun PMTransaction.autoJoinTr(
    isJoinable: (first: Node, second: Node) -> Boolean,
) {
    val tr = this
    // Collect the ranges touched by each step of the transaction, mapping the ranges collected so far
    // through every later step so that all of them end up as positions in the final document.
    val ranges = mutableListOf<Int>()
    // Earlier ranges are remapped before this step's ranges are added, so no range is mapped
    // through its own step.
    tr.mapping.maps.forEach { map ->
        ranges.replaceAll {
            map.map(it)
        }
        // from and to are in the document produced by this step, hence the remapping above.
        map.forEach { _, _, from: Int, to: Int ->
            ranges.add(from)
            ranges.add(to)
        }
    }

    val joinPoints = mutableListOf<Int>()

    var i = 0
    // For each range that the transform affects
    while (i < ranges.size) {
        val from: Int = ranges[i++]
        val to: Int = ranges[i++]
        // Depth of the deepest node containing the whole range; joins are sought among its
        // children.
        val depth = tr.doc.resolve(from).sharedDepth(to)
        val parent = tr.doc.resolve(from).node(depth)
        var indexedIterator = tr.doc.resolve(from).indexAfter(depth)
        // Boundary just before the child at indexedIterator, i.e. between it and its previous
        // sibling.
        var start = tr.doc.resolve(from).after(depth + 1)

        // iterate through the children of the shared parent inside the range.
        // Two adjacent nodes can be joined if the node has a previous sibling (index > 0),
        // they are both of the same type, and the isJoinable check returns true for them.
        while (start <= to) {
            val child = parent.maybeChild(indexedIterator) ?: break
            // Overlapping ranges can reach the same boundary; each is recorded once.
            if (indexedIterator > 0 && !joinPoints.contains(start)) {
                val previous = parent.child(indexedIterator - 1)
                if (previous.type == child.type && isJoinable(previous, child)) {
                    joinPoints.add(start)
                }
            }
            start += child.nodeSize
            indexedIterator++
        }
    }

    // Iterate from the back so we don't have positions move from under our old indices
    joinPoints.sortWith { a: Int, b: Int -> a.compareTo(b) }
    // Each join shrinks the document, so the highest positions are joined first to keep lower ones
    // valid.
    for (index in joinPoints.indices.reversed()) {
        val joinPos = joinPoints[index]
        // Rechecked because an earlier join may have changed the nodes around this position.
        if (canJoin(tr.doc, joinPos)) {
            tr.join(joinPos)
        }
    }
}
