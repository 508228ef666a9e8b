package com.atlassian.mobilekit.components.grid

/**
 * A definition for the configuration of a row
 */
data class RowInfo(override val rowColumnVisibility: RowColumnVisibility = RowColumnVisibility.Visible) : RowColumnInfo
