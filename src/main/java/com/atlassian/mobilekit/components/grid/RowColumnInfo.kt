/*
 * Derives row or column flags from RowColumnVisibility; Gone and Placeholder both count as not
 * visible.
 */
package com.atlassian.mobilekit.components.grid

interface RowColumnInfo {
    val rowColumnVisibility: RowColumnVisibility
    val visible: Boolean get() = rowColumnVisibility is RowColumnVisibility.Visible
    /**
     * Null for Visible and Gone.
     */
    val placeholderWidthDp: Int? get() = (rowColumnVisibility as? RowColumnVisibility.Placeholder)?.widthDp
}
