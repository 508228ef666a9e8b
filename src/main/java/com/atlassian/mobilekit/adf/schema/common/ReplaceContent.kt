/*
 * Builds a step that replaces everything from the insert position to the end of the target node
 * with the content between them, and carries the target's inner content along when there is any.
 */
package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.transform.ReplaceAroundStep
import com.atlassian.prosemirror.transform.ReplaceStep
import com.atlassian.prosemirror.transform.Step

fun moveTargetIntoList(insertPosition: Int, target: ResolvedPos): Step {
    var end = target.pos
    val targetNode = target.nodeAfter
    end += targetNode?.nodeSize ?: 0
    // Bounds of the content inside the target, used as the gap to keep.
    var itemStart = target.posAtIndex(0, target.depth + 1)
    var itemEnd = target.doc.resolve(itemStart).end()
    val size = itemEnd - itemStart
    // Empty inner content means a plain replace that drops the target.
    if (size == 0) {
        return ReplaceStep(insertPosition, end, target.doc.slice(insertPosition, target.pos))
    }
    // The kept gap goes at offset 0 of the slice, with structure set to true.
    return ReplaceAroundStep(insertPosition, end, itemStart, itemEnd, target.doc.slice(insertPosition, target.pos), 0, true)
}
