/*
 * Rebuilds a ProseMirror fragment depth-first, passing every node to a callback that returns zero
 * or more replacement nodes. The results are then collected into a new fragment.
 */
package com.atlassian.mobilekit.components.util

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node

/**
 * runs a callback over a nested Fragment and return a new fragment with that transformation
 */
fun mapFragment(
        content: Fragment,
        callback: (Node, Node?, Int) -> List<Node>,
        parent: Node? = null
): Fragment {
    val result = mutableListOf<Node>()
    for (index in 0 until content.childCount) {
        val child = content.child(index)
        // A non-leaf child has its content mapped before the callback sees it. The parent argument
        // is the original, untransformed node, or null at the top level.
        if (child.isLeaf) {
            result.addAll(callback(child, parent, index))
        } else {
            result.addAll(
                    callback(
                            child.copy(mapFragment(child.content, callback, child)),
                            parent,
                            index
                    )
            )
        }
    }

    return Fragment.fromArray(result)
}
