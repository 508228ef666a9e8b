/*
 * A text item for a TableCell that exposes its row and column span.
 */
package com.atlassian.mobilekit.renderer.ui

import com.atlassian.mobilekit.adf.schema.nodes.TableCell

interface UITextTableCellItem : UITextItem<TableCell> {
    val rowSpan: Int
    val colSpan: Int
}
