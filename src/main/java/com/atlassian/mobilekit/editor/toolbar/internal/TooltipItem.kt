package com.atlassian.mobilekit.editor.toolbar.internal

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Item type 1 is shown by TooltipViewHolder.
 */
internal data class TooltipItem(
    val id: Int,
    @StringRes val description: Int,
    @StringRes val tooltip: Int,
    @DrawableRes val drawable: Int,
    val onClick: (View) -> Unit,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true
) : ToolbarItem(1) {
    /**
     * The stable id comes straight from id, so two tooltip items with the same id share one.
     */
    override val stableId: Long
        get() = id.toLong()

    /**
     * onClick is left out of the comparison, so items that differ only in their click handler
     * count as the same.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return when (other) {
            is TooltipItem ->
                other.id == id &&
                    other.description == description &&
                    other.tooltip == tooltip &&
                    other.drawable == drawable &&
                    other.isVisible == isVisible &&
                    other.isEnabled == isEnabled
            else -> super.isSameAs(other)
        }
    }

    /**
     * onClick is left out of the output.
     */
    override fun toString(): String {
        return "TooltipItem(id=$id, description=$description, tooltip=$tooltip, drawable=$drawable, " +
            "isVisible=$isVisible, isEnabled=$isEnabled)"
    }
}
