/*
 * How many rows and columns a cell spans; both default to one.
 */
package com.atlassian.mobilekit.components.grid

data class SpanInfo(
    val rowSpan: Int = 1,
    val columnSpan: Int = 1,
) {
    companion object {
        val SINGLE_CELL = SpanInfo(rowSpan = 1, columnSpan = 1)
    }
}
