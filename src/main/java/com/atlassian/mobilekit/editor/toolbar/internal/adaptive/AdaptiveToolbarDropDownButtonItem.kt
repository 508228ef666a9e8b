/*
 * Describes one drop-down button in the adaptive toolbar: its label, its options, whether it
 * starts open, and the callbacks that show the popup and report a choice. Equality and hashing
 * cover all five constructor values, including both callbacks.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.View
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarItem

/**
 * Drop down button item.
 */
class AdaptiveToolbarDropDownButtonItem(
    val text: String,
    val showBottomPopup: (View, View) -> Unit,
    val items: List<AdaptiveToolbarItem>,
    val onItemSelected: (View, AdaptiveToolbarItem) -> Unit,
    val isOpen: Boolean,
) : ToolbarItem(4) {
    /**
     * Derived only from the label, so two drop-downs with the same text get the same stable id
     * even when their options differ.
     */
    override val stableId: Long
        get() = text.hashCode().toLong()

    override fun toString(): String {
        return "AdaptiveToolbarDropDownButtonItem(text='$text', isOpen=$isOpen)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdaptiveToolbarDropDownButtonItem) return false

        if (text != other.text) return false
        // Callbacks take part in equality, so items rebuilt with new lambda instances can compare
        // unequal even when text, options and open state match.
        if (showBottomPopup != other.showBottomPopup) return false
        if (items != other.items) return false
        if (onItemSelected != other.onItemSelected) return false
        if (isOpen != other.isOpen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + showBottomPopup.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + onItemSelected.hashCode()
        result = 31 * result + isOpen.hashCode()
        return result
    }
}
