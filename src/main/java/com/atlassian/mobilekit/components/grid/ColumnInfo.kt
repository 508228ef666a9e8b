/*
 * Column descriptor with an optional requested width, visible by default.
 */
package com.atlassian.mobilekit.components.grid

data class ColumnInfo(
  val requestedWidth: Int? = null,
  override val rowColumnVisibility: RowColumnVisibility = RowColumnVisibility.Visible,
) : RowColumnInfo
