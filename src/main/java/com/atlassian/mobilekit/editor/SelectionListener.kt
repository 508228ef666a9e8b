/*
 * Callback contract for selection changes with per-paragraph data, and for mention and link
 * clicks.
 */
package com.atlassian.mobilekit.editor

import com.atlassian.prosemirror.state.Selection

interface SelectionListener {
    fun selectionChanged(selection: Selection, selectedItems: List<ParagraphSelectionData>): Boolean
    fun handleMentionClick(profileId: String)
    fun handleLinkClick(href: String)
}
