/*
 * Base type giving each toolbar item a view type, a stable id and rebind rules.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

/**
 * Base class for toolbar items.
 */
abstract class ToolbarItem(
    viewType: Int,
    private val alwaysRebind: Boolean = false,
) {
    val itemType: Int = viewType

    abstract val stableId: Long

    /**
     * Defaults to equality.
     */
    open fun isSameAs(other: ToolbarItem): Boolean = this == other

    open fun alwaysRebind(): Boolean = alwaysRebind
}
