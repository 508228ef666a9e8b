package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.View
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarItem

data class ToolbarTextButtonItem(
    val text: String,
    override val stableId: Long,
    val onClick: (View) -> Unit,
    val isDisabled: Boolean? = false,
    private val rebindAlways: Boolean = false
) : ToolbarItem(viewType = 3) {

    override fun alwaysRebind() = rebindAlways

    /**
     * Only text and isDisabled are compared; stableId and onClick are not. A null isDisabled does
     * not equal false.
     */
    override fun isSameAs(other: ToolbarItem) = when (other) {
        is ToolbarTextButtonItem -> other.text == text && other.isDisabled == isDisabled
        else -> super.isSameAs(other)
    }

    override fun toString(): String =
        "ToolbarTextButtonItem(text='$text', stableId=$stableId, isDisabled=$isDisabled, rebindAlways=$rebindAlways)"
}
