/*
 * Serializable settings for lazy table layout, off by default.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class TableLazyLayoutOptions(
    val enable: Boolean = false,
    val preloadRowsCount: Int = 3,
    val preloadRowsOutsideCount: Int = 3,
    val defaultCellSpacerHeightDp: Int = 300,
    val defaultCellSpacerWidthDp: Int = 30,
) : Serializable {
    /**
     * Sum of both preload counts; with the defaults 3 + 3 gives 6.
     */
    fun minRowsCount(): Int = preloadRowsCount + preloadRowsOutsideCount

    companion object
}
