/*
 * A cell item whose row and column spans are read from its TableCell node.
 */
package com.atlassian.mobilekit.renderer.ui

import com.atlassian.mobilekit.adf.schema.nodes.TableCell

abstract class UITextTableCell(override val item: TableCell) :
    UITextTableCellItem {
    override val rowSpan: Int
        get() = item.rowSpan
    override val colSpan: Int
        get() = item.colSpan
}
