/*
 * Toolbar row of view type 6 for a select. ToolbarSelectButtonViewHolder binds it and calls
 * onOptionSelected with the option the user picks.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarItem

data class ToolbarSelectButtonItem(val item: AdaptiveToolbarSelectItem, val onOptionSelected: (SelectItemOption) -> Unit) : ToolbarItem(6) {
    override val stableId: Long get() = item.stableId()

    /**
     * Only the wrapped item is compared, so a new callback lambda alone does not make the row
     * differ.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return when (other) {
            is ToolbarSelectButtonItem -> other.item == item
            else -> super.isSameAs(other)
        }
    }
}
