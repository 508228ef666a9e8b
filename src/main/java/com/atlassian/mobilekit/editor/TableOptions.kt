/*
 * Holds serializable table editing and layout settings, each with a default. Two read-only flags
 * are computed once from the other settings when the object is built.
 */
package com.atlassian.mobilekit.editor

import java.io.Serializable

data class TableOptions(
    val enableAdd: Boolean = false,
    val enableEdit: Boolean = true,
    private val enableMergeCells: Boolean = true,
    val useIntrinsicsForColumnWidth: Boolean = true,
    val collapsibleRowsAndColumns: Boolean = false,
    val tableCardOptions: TableCardOptions = TableCardOptions(),
    val lazyLayoutOptions: TableLazyLayoutOptions = TableLazyLayoutOptions(),
    val enableTableGridZoom: Boolean = false,
) : Serializable {
    val selectableCells: Boolean = collapsibleRowsAndColumns
    /**
     * The toolbar shows when the card options enable either a header column or inline headers.
     */
    val showToolbar: Boolean = tableCardOptions.run { headerColumn || inlineHeaders }
}
