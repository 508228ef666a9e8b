/*
 * Toolbar list entry with a view type, a stable id and a sameness check.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

abstract class ToolbarItem(val itemType: Int) {
    abstract val stableId: Long

    open fun isSameAs(other: ToolbarItem): Boolean {
        return this == other
    }
}
