/*
 * Describes one toolbar button as its id, accessibility text, icon, click handler and display
 * state, which CheckableViewHolder copies onto a view. stableId returns id, which defaults to
 * itemId widened to a Long. isSameAs, equals and hashCode work from the same set of displayed
 * fields plus id, so two items built alike count as equal even when their click lambdas differ.
 * Setting rebindAlways forces a fresh bind through alwaysRebind without changing equality.
 * Description lets the text come from a literal string or from a string resource resolved against
 * a Context.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.fabric.toolbar.Toggle

internal data class CheckableItem(
    val itemId: Int,
    val stringDescription: Description,
    @DrawableRes val iconRes: Int,
    val onClick: (View) -> Unit,
    val checkedState: Toggle? = null,
    val enabled: Boolean = true,
    val isVisible: Boolean = true,
    val id: Long = itemId.toLong(),
    val isLinkEditToolbarItem: Boolean = false,
    val activated: Boolean = false,
    val preserveColor: Boolean = false,
    val rebindAlways: Boolean = false
) : ToolbarItem(0) {

    override val stableId: Long
        get() = id

    /**
     * Compares itemId, description, icon, checked state, visibility, enabled, activated, id and
     * preserveColor; onClick, rebindAlways and isLinkEditToolbarItem take no part, and a
     * non-CheckableItem falls to ToolbarItem's own rule.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return if (other is CheckableItem) {
            other.itemId == this.itemId &&
                other.stringDescription == this.stringDescription &&
                other.iconRes == this.iconRes &&
                other.checkedState == this.checkedState &&
                other.isVisible == this.isVisible &&
                other.enabled == this.enabled &&
                other.activated == this.activated &&
                other.id == this.id &&
                other.preserveColor == this.preserveColor
        } else {
            super.isSameAs(other)
        }
    }

    override fun alwaysRebind(): Boolean = rebindAlways

    // Equality ignores onClick and rebindAlways
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other classes here so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false
        return isSameAs(other as CheckableItem)
    }

    /**
     * Hashes exactly the fields isSameAs compares, so items that equals treats as the same also
     * share a hash code.
     */
    override fun hashCode(): Int {
        var result = itemId
        result = 31 * result + stringDescription.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + iconRes
        // A null checkedState contributes 0.
        result = 31 * result + (checkedState?.hashCode() ?: 0)
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + activated.hashCode()
        result = 31 * result + preserveColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckableItem(itemId=$itemId, stringDescription=$stringDescription, iconRes=$iconRes, " +
            "checkedState=$checkedState, isVisible=$isVisible, enabled=$enabled, activated=$activated, " +
            "preserveColor=$preserveColor, id=$id, rebindAlways=$rebindAlways)"
    }

    /**
     * Both subclasses are data classes, so two FromResource values with the same resId are equal;
     * FromResource looks up its text on every getText call.
     */
    sealed class Description {
        internal data class FromString(val string: String) : Description() {
            override fun getText(context: Context): CharSequence = string
        }

        internal data class FromResource(@StringRes val resId: Int) : Description() {
            override fun getText(context: Context): CharSequence {
                return context.getText(resId)
            }
        }

        abstract fun getText(context: Context): CharSequence
    }
}
