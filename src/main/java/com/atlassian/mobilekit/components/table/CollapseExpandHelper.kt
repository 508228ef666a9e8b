/*
 * Widens an index range outward over neighbouring entries whose visible flag is false, stopping on
 * each side at a visible entry or the list's end; e.g. with 2 and 4 hidden and 1 and 5 visible,
 * 3..3 becomes 2..4.
 */
package com.atlassian.mobilekit.components.table

import com.atlassian.mobilekit.components.grid.RowColumnInfo
import kotlin.collections.getOrNull
import kotlin.ranges.IntRange

object CollapseExpandHelper {
    fun adjacentHiddenRange(
        range: IntRange,
        rowColumnInfo: List<RowColumnInfo>,
    ): IntRange {
        var end = range.endInclusive
        while (true) {
            val rc = rowColumnInfo.getOrNull(end + 1) ?: break
            if (rc.visible) {
                break
            } else {
                end++
            }
        }
        var start = range.first
        while (true) {
            val rc = rowColumnInfo.getOrNull(start - 1) ?: break
            if (rc.visible) {
                break
            } else {
                start--
            }
        }
        return (start)..end
    }
}
