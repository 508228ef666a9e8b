package com.atlassian.mobilekit.editor.toolbar.internal

/**
 * Base class for toolbar items.
 */
internal abstract class ToolbarItem(
    val itemType: Int,
    private val alwaysRebind: Boolean = false,
) {
    abstract val stableId: Long

    /**
     * Defaults to equality; subclasses may override with looser matching.
     */
    open fun isSameAs(other: ToolbarItem): Boolean = this == other

    open fun alwaysRebind(): Boolean = false
}
