/*
 * Holds the display data for one checkable toolbar button: its id, label, icon, click action,
 * optional toggle state and visibility, enabled, colour and activated flags. isSameAs compares
 * every one of these fields except onClick and stableId, and falls back to the base comparison for
 * other item types. Description lets the label be given either as a literal string or as a string
 * resource, resolved only when a Context is supplied.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.atlassian.mobilekit.fabric.toolbar.Toggle

data class CheckableItem(
    val id: Int,
    val description: Description,
    val drawable: Int,
    val onClick: (View) -> Unit,
    val state: Toggle? = null,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val preserveColor: Boolean = false,
    val activated: Boolean = true,
    override val stableId: Long = id.toLong()
) : ToolbarItem(0) {

    /**
     * onClick is left out of this check, so two items that differ only in their click lambda count
     * as the same.
     */
    override fun isSameAs(other: ToolbarItem) =
        if (other is CheckableItem) {
            other.id == id &&
                other.description == description &&
                other.drawable == drawable &&
                other.state == state &&
                other.isVisible == isVisible &&
                other.isEnabled == isEnabled &&
                other.preserveColor == preserveColor &&
                other.activated == activated
        } else {
            super.isSameAs(other)
        }

    /**
     * Closed to two forms, so getText is always either the stored string or a resource lookup.
     */
    sealed class Description {
        abstract fun getText(context: Context): CharSequence
        data class FromString(private val string: String) : Description() {
            override fun getText(context: Context) = string
        }

        data class FromResource(@StringRes private val resId: Int) : Description() {
            override fun getText(context: Context) = context.getText(resId)
        }
    }
}
