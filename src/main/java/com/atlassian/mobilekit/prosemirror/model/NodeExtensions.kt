package com.atlassian.mobilekit.prosemirror.model

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection

/**
 * Finds the next valid text selection from this node's position in [doc].
 */
fun Node.selectionPassthrough(doc: Node): TextSelection? {
    val resolve = doc.resolve(pos = this)
    // Searches forward only. Returns null if resolving fails or no text selection follows.
    return (resolve?.let { Selection.findFrom(pos = it, dir = 1, textOnly = true) } as? TextSelection)
}
