package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.prosemirror.state.Transaction

/**
 * Returns false if, scanning forward from the end of the selection while the list nesting
 * stays at least at the level of the selection start, any position is nested deeper
 * than [maxIndentation].
 */
internal fun hasValidListIndentationLevel(
    tr: Transaction,
    maxIndentation: Int,
): Boolean {
    val startLevel = numberNestedLists(tr.selection.`$from`)

    var pos = tr.selection.`$to`.pos
    // Always checks the selection end, then walks forward until nesting drops below the starting
    // level.
    do {
        val level = numberNestedLists(tr.doc.resolve(pos))

        if (level > maxIndentation) {
            return false
        }
        pos++
    } while (level >= startLevel)

    return true
}
