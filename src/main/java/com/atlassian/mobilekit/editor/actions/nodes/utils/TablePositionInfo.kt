package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableRow

/**
 * Represents the positional data of a table cell.
 */
internal data class TablePositionInfo(
    val table: Table,
    val tableRow: TableRow,
    val tableCell: TableCell,
    val cellPositionInRow: Int,
    val rowPositionInTable: Int
)
