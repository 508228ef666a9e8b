package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction

/**
 * Steps back one position at a time, past the start, until it sits at the end of its parent's
 * content; flag is false if it reached 0.
 */
internal fun ResolvedPos.walkPrevNode(): WalkNode {
    val startPos = this
    var pos = startPos

    while (
        pos.pos > 0 &&
        (pos.pos == startPos.pos || pos.parentOffset < pos.parent.nodeSize - 2)
    ) {
        pos = pos.doc.resolve(pos.pos - 1)
    }

    return WalkNode(pos, pos.pos > 0)
}

/**
 * Applies all insertions and then all deletions, mapping each position through the
 * transaction's mapping, and finally places a text selection at the position
 * returned by [getSelectionResolvedPos].
 */
fun Transaction.insertContentDeleteRange(
    getSelectionResolvedPos: (tr: Transaction) -> ResolvedPos,
    insertions: List<Pair<Fragment, Int>>,
    deletions: List<Pair<Int, Int>>,
) {
    val tr = this
    // Insert everything present in insertions
    insertions.forEach {
        // Positions refer to the original document; mapping accounts for earlier insertions
        // shifting them.
        tr.insert(tr.mapping.map(it.second), it.first)
    }
    // Delete every range present in deletions
    deletions.forEach {
        // Deletions run after all insertions, so their bounds pass through those insertions' maps
        // too.
        tr.delete(tr.mapping.map(it.first), tr.mapping.map(it.second))
    }
    // Called after all steps, so the position must come from the final document.
    val cursorPosition = getSelectionResolvedPos(tr)
    tr.setSelection(TextSelection(cursorPosition))
}

internal fun isEmptySelectionAtStart(state: PMEditorState): Boolean {
    return state.selection.empty && state.selection.`$from`.parentOffset == 0
}

internal fun filter(
    predicates: List<(PMEditorState) -> Boolean>,
    cmd: (PMEditorState, ((Transaction) -> Unit)?) -> Boolean,
): (state: PMEditorState, dispatch: ((tr: Transaction) -> Unit)?) -> Boolean {
    return { state: PMEditorState, dispatch: ((Transaction) -> Unit)? ->
        if (predicates.any { !it(state) }) {
            false
        } else {
            cmd(state, dispatch)
        }
    }
}
