/*
 * Wraps a color picker select item as a toolbar row of view type 5. It exposes the item's
 * accessibility label and default fill and border colors, and takes its stable id from the wrapped
 * item.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.View
import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarItem

internal class ToolbarColorPickerItem(
    private val item: AdaptiveToolbarColorPickerSelectItem,
    val onClick: (View) -> Unit
) : ToolbarItem(5) {
    override val stableId: Long get() = item.stableId()
    val description get() = item.accessibilityLabel
    val colorFill get() = item.defaultColor
    val colorBorder get() = item.defaultBorderColor

    /**
     * Two color picker rows match when their wrapped items are equal; the onClick callbacks are
     * not compared.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return when (other) {
            is ToolbarColorPickerItem -> other.item == item
            else -> super.isSameAs(other)
        }
    }
}
