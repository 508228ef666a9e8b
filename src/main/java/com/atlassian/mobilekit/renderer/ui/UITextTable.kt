package com.atlassian.mobilekit.renderer.ui

import com.atlassian.mobilekit.adf.schema.nodes.Table

abstract class UITextTable(override val item: Table, val items: List<List<UITextTableCellItem>>) :
    UITextParagraphTableItem {
    // The table itself followed by the children of every cell, row by row
    override val childrenItems: List<UITextItem<*>>
        get() {
            return buildList {
                add(this@UITextTable)
                items.forEach {
                    it.forEach {
                        addAll(it.childrenItems)
                    }
                }
            }
        }

    /**
     * Counts the rows in the items list, so a cell's rowSpan adds no rows.
     */
    val rows: Int
        get() = items.size
}
