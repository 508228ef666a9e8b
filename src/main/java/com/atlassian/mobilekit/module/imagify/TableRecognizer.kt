/*
 * Arranges line rectangles into table rows: each row starts at the remaining handle nearest the
 * left edge below the previous row, then chains right to the nearest handle past each edge. Picked
 * handles are removed from the passed list, which must therefore be mutable.
 */
package com.atlassian.mobilekit.module.imagify

import kotlin.math.hypot

class TableRecognizer {

    fun extractTable(rectangleHandles: List<RectangleHandle>): List<List<RectangleHandle>> {
        return getItSorted(rectangleHandles)
    }

    // Takes handles out of the given list as they are placed into rows
    private fun getItSorted(list: List<RectangleHandle>): List<List<RectangleHandle>> {
        var row = 0
        var current = findTopLeft(list, 0)
        val table = ArrayList<ArrayList<RectangleHandle>>()
        // An empty input still yields one empty row.
        table.add(ArrayList())
        while (current != null) {
            table[row].add(current)
            var next = findNextHorizontal(list, current)
            while (next != null) {
                table[row].add(next)
                next = findNextHorizontal(list, next)
            }
            // The next row is searched below the bottom of this row's first handle, not its last.
            current = findTopLeft(list, current.rect.bottom)
            row++
            if (current != null) {
                table.add(ArrayList())
            }
        }
        return table
    }

    private fun findNextHorizontal(list: List<RectangleHandle>, current: RectangleHandle): RectangleHandle? {
        var close: RectangleHandle? = null
        var dist = Double.MAX_VALUE
        for (handle in list) {
            // Candidates must start right of the current right edge; e.g. from right 100, top 20
            // to left 130, top 60 the distance is 50.
            if (handle.rect.left > current.rect.right) {
                val nextDistance = distance(
                    current.rect.right,
                    current.rect.top,
                    handle.rect.left,
                    handle.rect.top
                )
                if (nextDistance < dist) {
                    dist = nextDistance
                    close = handle
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (list as MutableList<RectangleHandle?>).remove(close)
        return close
    }

    private fun findTopLeft(list: List<RectangleHandle>, height: Int): RectangleHandle? {
        var close: RectangleHandle? = null
        var dist = Double.MAX_VALUE
        for (handle in list) {
            // At height 0 the left edge is ignored, so the first pick is the handle with the
            // smallest top; later picks measure from (0, height) to each top-left.
            val nextDistance = distance(
                0,
                height,
                if (height == 0) 0 else handle.rect.left,
                handle.rect.top
            )
            if (nextDistance < dist) {
                dist = nextDistance
                close = handle
            }
        }
        @Suppress("UNCHECKED_CAST")
        (list as MutableList<RectangleHandle?>).remove(close)
        return close
    }

    private fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Double {
        return hypot((x1 - x2).toDouble(), (y1 - y2).toDouble())
    }
}
