package com.atlassian.mobilekit.adf.schema.commands

import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.PMEditorState

/**
 * Checks if the parent of the selection start is the first child
 * of its own parent (or sits at depth 1 or less).
 */
fun isFirstChildOfParent(state: PMEditorState): Boolean {
    val resolvedPos: ResolvedPos = state.selection._from
    // index(depth - 1) is the position of the selection's parent within its own parent. Depth 0 or
    // 1 always counts as first.
    return resolvedPos.depth <= 1 || resolvedPos.index(resolvedPos.depth - 1) == 0
}
