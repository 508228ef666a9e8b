/*
 * Toolbar entry of view type 1 for an icon button whose stable id is its id.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.View
import androidx.annotation.DrawableRes

data class TooltipItem(
    val id: Int,
    val description: Int,
    val tooltip: Int,
    @DrawableRes val drawable: Int,
    val onClick: (view: View) -> Unit,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true
) : ToolbarItem(1) {
    override val stableId: Long
        get() = id.toLong()

    /**
     * onClick is left out, so a new click lambda alone never makes two items differ; other item
     * kinds fall back to equality.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return if (other is TooltipItem) {
            other.id == id &&
                other.description == description &&
                other.tooltip == tooltip &&
                other.drawable == drawable &&
                other.isVisible == isVisible &&
                other.isEnabled == isEnabled
        } else {
            super.isSameAs(other)
        }
    }
}
