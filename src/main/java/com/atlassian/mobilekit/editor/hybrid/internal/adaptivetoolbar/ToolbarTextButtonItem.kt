/*
 * Text button toolbar row of view type 3, with a click callback and an optional disabled flag.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.view.View
import com.atlassian.mobilekit.editor.hybrid.internal.ToolbarItem

data class ToolbarTextButtonItem(val text: String, override val stableId: Long, val onClick: (View) -> Unit, val isDisabled: Boolean? = false) : ToolbarItem(3) {

    /**
     * Only the text and the disabled flag are compared. A change to stableId or onClick alone
     * still counts as the same content.
     */
    override fun isSameAs(other: ToolbarItem) = when (other) {
        is ToolbarTextButtonItem -> other.text == text && other.isDisabled == isDisabled
        else -> super.isSameAs(other)
    }
}
