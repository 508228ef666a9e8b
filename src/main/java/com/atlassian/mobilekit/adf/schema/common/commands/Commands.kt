/*
 * Walks up from a position to the nearest ancestor that has an earlier sibling, and returns the
 * position just before that ancestor.
 */
package com.atlassian.mobilekit.adf.schema.common.commands

import com.atlassian.prosemirror.model.ResolvedPos

// Helper function to find cut point before a position
fun findCutBefore(pos: ResolvedPos): ResolvedPos? {
    if (pos.parent.type.spec.isolating != true) {
        for (i in pos.depth - 1 downTo 0) {
            if (pos.index(i) > 0) {
                return pos.doc.resolve(pos.before(i + 1))
            }
            // An isolating ancestor stops the walk, so the result is null.
            if (pos.node(i).type.spec.isolating == true) {
                break
            }
        }
    }
    return null
}
