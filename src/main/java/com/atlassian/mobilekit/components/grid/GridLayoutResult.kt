/*
 * Holds a grid's measured column widths and row heights with their derived start positions; each
 * start array is one longer than its size array.
 */
package com.atlassian.mobilekit.components.grid

class GridLayoutResult(val columnWidths: IntArray, val rowHeights: IntArray) {
    val columnsStartPos: IntArray = columnWidths.runningSum()
    val rowsStartPos: IntArray = rowHeights.runningSum()

    /**
     * Compares array contents, because IntArray equality is by identity; the start positions are
     * derived from the sizes, so they are skipped.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GridLayoutResult

        if (!columnWidths.contentEquals(other.columnWidths)) return false
        if (!rowHeights.contentEquals(other.rowHeights)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = columnWidths.contentHashCode()
        result = 31 * result + rowHeights.contentHashCode()
        return result
    }
}
