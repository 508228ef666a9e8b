package com.atlassian.mobilekit.components.grid

import java.util.LinkedList

/**
 * Position in the grid matrix.
 */
class CellPlacementInfo(
  val columnStart: Int,
  val rowStart: Int,
  val columnSpan: Int,
  val rowSpan: Int,
) {
  override fun toString(): String {
    // Prints row first, e.g. "2:1-1:3" for rowStart 2, columnStart 1, rowSpan 1, columnSpan 3.
    return "$rowStart:$columnStart-$rowSpan:$columnSpan"
  }

  /**
   * Inclusive range: rowStart 2 with rowSpan 3 gives 2..4.
   */
  val rowRange get() = IntRange(rowStart, rowStart + rowSpan - 1)
  val columnRange get() = IntRange(columnStart, columnStart + columnSpan - 1)

  fun visibleRowSpans(gridState: GridState): Int {
    // Hidden rows are not counted. slice throws if the range runs past the rows list.
    return gridState.rows.slice(rowRange).count { it.visible }
  }

  fun visibleColumnSpans(gridState: GridState): Int {
    return gridState.columns.slice(columnRange).count { it.visible }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CellPlacementInfo) return false

    if (columnStart != other.columnStart) return false
    if (rowStart != other.rowStart) return false
    if (columnSpan != other.columnSpan) return false
    if (rowSpan != other.rowSpan) return false

    return true
  }

  override fun hashCode(): Int {
    var result = columnStart.hashCode()
    result = 31 * result + rowStart.hashCode()
    result = 31 * result + columnSpan.hashCode()
    result = 31 * result + rowSpan.hashCode()
    return result
  }

  companion object {
    /**
     * @param spans Matrix indexed by the order the cells should be in the grid in. The employed
     * layout algorithm is fairly dumb but ensures when row placement info matches the order
     * of a rendered grid the resulting cells will fit.
     */
    fun calculate(spans: List<List<SpanInfo>>): List<CellPlacementInfo> {
      // Starts from the first row's cell count. canFit widens rows when a span needs more room.
      var columnCount = spans.firstOrNull()?.size ?: 0
      // Tracks cell fulfillment as row list partially false, then turned true.
      // List start is the current row
      val cells = LinkedList<MutableList<Boolean>>()
      val placements = ArrayList<CellPlacementInfo>()
      var currentRow = 0
      spans.forEachIndexed { _, spanRow ->
        var currentColumn = 0
        spanRow.forEach { span ->
          // Grow cells if more room needed
          while (cells.size < span.rowSpan) {
            cells.add(
              ArrayList<Boolean>(columnCount).apply {
                repeat(columnCount) {
                  add(false)
                }
              },
            )
          }

          // Find a place we can fit it
          while (!canFit(cells, span, currentColumn)) {
            currentColumn++
          }

          // Example: row [A rowSpan 2, B] puts A at 0:0 and B at 0:1. A still fills column 0 of
          // the next row, so a lone C there lands at 1:1.
          fillTrue(cells, span, currentColumn)

          placements.add(
            CellPlacementInfo(
              columnStart = currentColumn,
              rowStart = currentRow,
              columnSpan = span.columnSpan,
              rowSpan = span.rowSpan,
            ),
          )

          currentColumn += span.columnSpan
        }

        // Clean up any full rows
        cells.firstOrNull()?.let { firstRow ->
          columnCount = firstRow.size
          currentRow++
          cells.removeFirst()
        }

        // Also skips rows already filled by earlier row spans. The size check keeps a narrower row
        // from counting as full.
        while (cells.firstOrNull()?.let { it.size == columnCount && !it.contains(false) } == true) {
          currentRow++
          cells.removeFirst()
        }
      }
      return placements
    }

    /**
     * Is there room in [cells] for [span] starting in [spanCurrentColumn]
     */
    private fun canFit(
      cells: LinkedList<MutableList<Boolean>>,
      span: SpanInfo,
      spanCurrentColumn: Int,
    ): Boolean {
      repeat(span.rowSpan) { dyIndex ->
        val requestedLength = spanCurrentColumn + span.columnSpan
        // Mutates cells by padding with false so the span fits inside the list.
        while (cells[dyIndex].size < requestedLength) {
          cells[dyIndex].add(false)
        }

        repeat(requestedLength - spanCurrentColumn) { dxIndex ->
          val neededIndex = spanCurrentColumn + dxIndex
          if (cells[dyIndex][neededIndex]) {
            // Non-local return: exits canFit, not only the repeat.
            return false
          }
        }
      }
      return true
    }

    private fun fillTrue(
      cells: LinkedList<MutableList<Boolean>>,
      span: SpanInfo,
      spanCurrentColumn: Int,
    ) {
      repeat(span.rowSpan) { dyIndex ->
        val requestedLength = spanCurrentColumn + span.columnSpan
        repeat(requestedLength - spanCurrentColumn) { dxIndex ->
          val index = spanCurrentColumn + dxIndex
          cells[dyIndex][index] = true
        }
      }
    }
  }
}
