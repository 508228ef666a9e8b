/*
 * Exposes a placed cell's grid position together with its row and column info lists.
 */
package com.atlassian.mobilekit.components.grid

interface CellPlacedScope {
  val placement: CellPlacementInfo
  val cellRows: List<RowInfo>
  val cellColumns: List<ColumnInfo>
}
