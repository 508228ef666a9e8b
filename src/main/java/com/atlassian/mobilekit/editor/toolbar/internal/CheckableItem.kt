package com.atlassian.mobilekit.editor.toolbar.internal

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.fabric.toolbar.Toggle

/**
 * Icon button item. It passes 0 to ToolbarItem, while Divider passes 2.
 */
internal data class CheckableItem(
    val id: Int,
    val description: Description,
    @DrawableRes val drawable: Int,
    val onClick: (View) -> Unit,
    val state: Toggle? = null,
    val isVisible: Boolean = true,
    val isEnabled: Boolean = true,
    val preserveColor: Boolean = false,
    override val stableId: Long = id.toLong(),
    val rebindAlways: Boolean = false
) : ToolbarItem(0) {

    /**
     * Compares every displayed property but not onClick or rebindAlways, so a new click lambda
     * alone does not count as a change.
     */
    override fun isSameAs(other: ToolbarItem): Boolean {
        return if (other is CheckableItem) {
            other.id == this.id &&
                other.description == this.description &&
                other.drawable == this.drawable &&
                other.state == this.state &&
                other.isVisible == this.isVisible &&
                other.isEnabled == this.isEnabled &&
                other.stableId == this.stableId &&
                other.preserveColor == this.preserveColor
        } else {
            // Items of other types fall back to ToolbarItem's comparison.
            super.isSameAs(other)
        }
    }

    override fun alwaysRebind(): Boolean = rebindAlways

    // Equality ignores onClick and rebindAlways
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return isSameAs(other as CheckableItem)
    }

    /**
     * Hashes exactly the fields that isSameAs compares, which keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + description.hashCode()
        result = 31 * result + stableId.hashCode()
        result = 31 * result + drawable
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + preserveColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckableItem(id=$id, description=$description, drawable=$drawable, state=$state, " +
            "isVisible=$isVisible, isEnabled=$isEnabled, preserveColor=$preserveColor, " +
            "stableId=$stableId, rebindAlways=$rebindAlways)"
    }

    /**
     * Either literal text or a string resource. It is resolved against a Context only when bound.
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
