/*
 * Toolbar entry of view type 6 for a select item. Its stable id comes from the wrapped item, and
 * it matches another such entry only when the items are equal, ignoring the callback.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarItem

data class ToolbarSelectButtonItem(
    val item: AdaptiveToolbarSelectItem,
    val onOptionSelected: (SelectItemOption) -> Unit
) : ToolbarItem(viewType = 6) {
    override val stableId: Long
        get() = item.stableId()

    override fun isSameAs(other: ToolbarItem): Boolean {
        return when (other) {
            is ToolbarSelectButtonItem -> other.item == this.item
            else -> super.isSameAs(other)
        }
    }

    override fun toString(): String = "ToolbarSelectButtonItem(item=$item)"
}
