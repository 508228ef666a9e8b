/*
 * Toolbar entry of view type 5 that wraps a color picker item and exposes its accessibility label
 * and default fill and border colors for binding.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.View
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarItem

class ToolbarColorPickerItem(
    private val item: AdaptiveToolbarColorPickerSelectItem,
    val onClick: (View) -> Unit
) : ToolbarItem(viewType = 5) {
    /**
     * Two color picker entries match when their wrapped items are equal, and onClick is ignored.
     */
    override fun isSameAs(other: ToolbarItem) = when (other) {
        is ToolbarColorPickerItem -> other.item == this.item
        else -> super.isSameAs(other)
    }

    val description: String?
        get() = item.accessibilityLabel
    val colorFill
        get() = item.defaultColor
    val colorBorder
        get() = item.defaultBorderColor

    override val stableId: Long
        get() = item.stableId()

    override fun toString(): String =
        "ToolbarColorPickerItem(item=$item, description=$description, colorFill=$colorFill, colorBorder=$colorBorder)"
}
