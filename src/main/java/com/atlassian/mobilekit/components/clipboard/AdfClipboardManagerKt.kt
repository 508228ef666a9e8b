@file:JvmName("AdfClipboardManagerKt")

package com.atlassian.mobilekit.components.clipboard

import com.atlassian.mobilekit.adf.schema.utils.isParagraphNode
import com.atlassian.mobilekit.editor.deleteSelectionExtended
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.Transaction

/**
 * Replaces current selection of this transaction with some [fragment]
 */
fun Transaction.replaceSelection(fragment: Fragment) {
    // Slice offsets depths (init/close) in order to paste content at the correct depth.
    val offsetsDepth = getDepthToPasteFragment(fragment)

    // Delete the current selection before inserting the fragment.
    deleteSelectionExtended()
    // Replace
    replaceSelection(Slice(fragment, offsetsDepth, offsetsDepth))
}

/**
 * Depth 1 for a single non-defining paragraph and 2 for any other single non-defining node. Both
 * ends are opened so the content merges into the surrounding block. Otherwise it is 0.
 */
private fun getDepthToPasteFragment(fragment: Fragment): Int {
    return if (singleNodeNonDefining(fragment)) {
        if (isParagraphNode(fragment.firstChild)) 1 else 2
    } else {
        0
    }
}

private fun singleNodeNonDefining(fragment: Fragment): Boolean {
    // An empty fragment gives false, so depth is 0. A node with no type or spec counts as
    // non-defining.
    return fragment.childCount == 1 &&
        fragment.firstChild?.type?.spec?.defining != true
}
