package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.view.View
import com.atlassian.mobilekit.editor.toolbar.internal.ToolbarItem

data class ToolbarTextButtonItem(
    val title: String,
    val id: Long,
    val action: (View) -> Unit,
    val disabled: Boolean? = false,
    val isLinkEditToolbarItem: Boolean = false,
    private val rebindAlways: Boolean = false
) : ToolbarItem(viewType = 3) {

    override val stableId: Long
        get() = id

    override fun alwaysRebind() = rebindAlways

    /**
     * Only title and disabled are compared; id and action are not. A null disabled does not
     * equal false.
     */
    override fun isSameAs(other: ToolbarItem) = when (other) {
        is ToolbarTextButtonItem -> other.title == title && other.disabled == disabled
        else -> super.isSameAs(other)
    }

    override fun toString(): String =
        "ToolbarTextButtonItem(title='$title', id=$id, disabled=$disabled, rebindAlways=$rebindAlways)"
}
