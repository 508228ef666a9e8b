/*
 * Describes an icon button with a tooltip and passes type 1 to ToolbarItem; the adapter's map uses
 * 1 for TooltipViewHolder.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

internal data class TooltipItem(
    val itemId: Int,
    @StringRes val stringDescription: Int,
    @StringRes val stringTooltip: Int,
    @DrawableRes val iconRes: Int,
    val onClick: (View) -> Unit,
    val visible: Boolean = true,
    val enabled: Boolean = true
) : ToolbarItem(1) {
    /**
     * The stable id comes straight from itemId, so two tooltip items with the same itemId share one.
     */
    override val stableId: Long
        get() = itemId.toLong()

    /**
     * Every field except onClick is compared, so two items that differ only in their click handler
     * count as the same.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return when (other) {
            is TooltipItem ->
                other.itemId == itemId &&
                    other.stringDescription == stringDescription &&
                    other.stringTooltip == stringTooltip &&
                    other.iconRes == iconRes &&
                    other.visible == visible &&
                    other.enabled == enabled
            else -> super.isSameAs(other)
        }
    }

    /**
     * Written out by hand so onClick is left out of the text.
     */
    override fun toString(): String {
        return "TooltipItem(itemId=$itemId, stringDescription=$stringDescription, stringTooltip=$stringTooltip, " +
            "iconRes=$iconRes, visible=$visible, enabled=$enabled)"
    }
}
