package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableHeader
import com.atlassian.mobilekit.adf.schema.nodes.TableHeaderNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableRow
import com.atlassian.mobilekit.adf.schema.nodes.TableRowNodeSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.utils.isEmpty
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.setNodeMarkup

/**
 * Inserts a row after the current row in the table.
 * The new row will have the same number of cells as the current row and any spans will only be to the right of the row
 * e.g.
 * ┌─────┬──────────┬─────┐            ┌─────┬──────────┬─────┐
 * │ [h] │ [rs2/h1] │ sel │            │ [h] │ [rs2/h1] │ sel │
 * ├─────┤          ├─────┤            ├─────┤          ├─────┤
 * │ [h] │          │  v  │     =>     │ [h] │          │  v  │
 * ├─────┼──────────┴─────┤            ├─────┼──────────┴─────┤
 * │ [h] │ [rs2/CS2]      │            │ [h] │ [rs2/CS2]      │
 * └─────┴────────v───────┤            ├─────┴────────v───────┤
 * │ [h] │      v │ sel │            │ [h] │       v│ ins │
 *
 * h = header, rs2 = row span of 2, CS2 = col span of 2, v = vertical line denoting position of span, / = end of span
 */
fun insertRowAfter(transaction: Transaction) {
    val tablePositionInfo = transaction.selection._from.findRowAndTable() ?: return
    val schema = transaction.doc.type.schema
    var cellsToInsert = tablePositionInfo.table.maxColumns()
    // When the selected cell spans rows, the new row goes below the last row it covers. For
    // example, a cell in row 2 with rowspan 3 puts the new row after row 4.
    val rowSpanAwareRowPos = if (tablePositionInfo.tableCell.rowSpan > 1) {
        tablePositionInfo.rowPositionInTable + tablePositionInfo.tableCell.rowSpan - 1
    } else {
        tablePositionInfo.rowPositionInTable
    }
    val spanInfo = computeSpanInfo(tablePositionInfo.table)
    if (rowSpanAwareRowPos + 1 < tablePositionInfo.table.childCount) {
        // Adjust the number of cells to insert to account of rowSpans in current row
        val rowSpansInCurrentRow = spanInfo[rowSpanAwareRowPos + 1].count { it.isRowSpanned }
        cellsToInsert -= rowSpansInCurrentRow
    }
    val newRow = rowWithEmptyCells(tablePositionInfo.table, schema, cellsToInsert)
    transaction.insertAfter(
        nodeToInsert = newRow,
        node = tablePositionInfo.table.child(rowSpanAwareRowPos),
        offset = 3,
    )
    // If there is a row after the current row, adjust any non-colSpanned rowSpans to account for the new row
    if (rowSpanAwareRowPos + 1 < tablePositionInfo.table.childCount) {
        // Only the leading column of each spanning cell is taken, so every cell spanning across
        // the new row gets its rowspan raised exactly once, not once per column.
        spanInfo[rowSpanAwareRowPos + 1].filter {
            !it.isColSpanned && it.isRowSpanned
        }.forEach { spanToAdjust ->
            transaction.modifyCellSpan(spanToAdjust.tableCell, rowSpanOffset = 1)
        }
    }
}

/**
 * Returns a [Table] with the [rows] and [columns] provided.
 */
fun emptyTableWithCells(
    schema: Schema,
    rows: Int,
    columns: Int,
    headerRow: Boolean,
): Node {
    val rowList = ArrayList<Node>(rows)
    repeat(rows) { rowIndex ->
        rowList.add(rowWithEmptyCells(schema, columns, header = rowIndex == 0 && headerRow))
    }
    return schema.node(TableNodeSupport.name, null, rowList)
}

private fun rowWithEmptyCells(
    table: Table,
    schema: Schema,
    cellsToInsert: Int,
): Node {
    var cellsToInsertCount = cellsToInsert
    val cellList = mutableListOf<Node>()
    // If the table has a header column, add an empty header cell
    if (hasHeaderColumn(table)) {
        val headerCell = emptyCellWithParagraph(schema, TableHeaderNodeSupport.name)
        // The header cell counts toward cellsToInsert, so the row keeps the same total.
        cellList.add(headerCell)
        cellsToInsertCount--
    }
    val cells = ArrayList<Node>(cellsToInsertCount)
    repeat(cellsToInsertCount) { cells.add(emptyCellWithParagraph(schema)) }
    cellList.addAll(cells)
    return schema.node(TableRowNodeSupport.name, null, cellList)
}

private fun rowWithEmptyCells(
    schema: Schema,
    cellsToInsert: Int,
    header: Boolean,
): Node {
    val cellList = ArrayList<Node>(cellsToInsert)
    repeat(cellsToInsert) {
        cellList.add(
            emptyCellWithParagraph(schema, if (header) TableHeaderNodeSupport.name else TableCellNodeSupport.name),
        )
    }
    return schema.node(TableRowNodeSupport.name, null, cellList)
}

/**
 * Inserts a column after the current column in the table.
 * The new column will respect any spans in the table.
 *
 * e.g.
 * ┌─────┬──────────┬─────┐            ┌─────┬──────────┬─────┬─────┐
 * │  i  │    [H1]  │ sel │            │  i  │    [H1]  │ sel │ ins │
 * ├─────┼───┬──────┴─────┤            ├─────┼───┬──────┴─────┼─────┤
 * │  i  │ i │    [H1]    │            │  i  │ i │   [H1]     │ ins │
 * ├─────┼──────────┬─────┤            ├─────┼──────────┬─────┼─────┤
 * │  i  │   insert │     │    =>      │  i  │   insert │     │ ins │
 * ├─────┼──────────┼─────┤            ├─────┼──────────┼─────┤─────┤
 * │  i  │    [CS2] │     │            │  i  │    [CS2] │     │ ins │
 * ├─────┤     v    │ sel │            ├─────┤     v    │ sel │ ins │
 * |  i  |   [H1]   |     |            |  i  |   [H1]   |     | ins |
 *
 * i = empty insert cell, sel = selected cell, ins = inserted cell,
 * v = vertical line denoting position of span, / = end of span, [] = column/row span
 */
fun insertColumnAfter(transaction: Transaction) {
    val tablePositionInfo = transaction.selection._from.findRowAndTable() ?: return
    val schema = transaction.doc.type.schema
    val spanInfo = computeSpanInfo(tablePositionInfo.table)
    val selectedCell = tablePositionInfo.tableCell
    val selectedRow = spanInfo[tablePositionInfo.rowPositionInTable]
    // Uses the last grid column the selected cell covers, so the new column lands to the right of
    // the whole span.
    val columnSelectedCellPosition = findPositionInRow(selectedCell, selectedRow)
    spanInfo.forEachIndexed { rowIndex, row ->
        // No need for a row aware operation here as we search by column not row
        val cellInfoOfColumn = row[columnSelectedCellPosition]
        val cell = cellInfoOfColumn.tableCell
        val replacementCellType = tablePositionInfo.nodeTypeForInsertColumn(rowIndex, schema)
        when {
            cell.colSpan == 1 -> {
                insertCellRowSpanAware(
                    insertBeforeCellInfo = cellInfoOfColumn,
                    rowInfo = row,
                    transaction = transaction,
                    schema = schema,
                    selectedCell = tablePositionInfo.tableCell,
                    cellType = replacementCellType,
                )
            }

            cell.colSpan != 1 -> {
                // The span continues to the right when the next position belongs to the same cell
                val spanContinuesRight = row.getOrNull(columnSelectedCellPosition + 1)?.tableCell == cell
                if (!spanContinuesRight) {
                    // The span ends at this position, insert a new cell after it
                    insertCellRowSpanAware(
                        insertBeforeCellInfo = cellInfoOfColumn,
                        rowInfo = row,
                        transaction = transaction,
                        schema = schema,
                        selectedCell = tablePositionInfo.tableCell,
                        cellType = replacementCellType,
                    )
                } else if (!cellInfoOfColumn.isRowSpanned) {
                    // Widen the span; rowSpanned positions belong to a cell already widened in its own row
                    transaction.modifyCellSpan(cell, colSpanOffset = 1)
                }
            }
        }
    }
}

private fun TablePositionInfo.nodeTypeForInsertColumn(
    rowPositionInTable: Int,
    schema: Schema,
): NodeType? {
    return when {
        tableCell is TableHeader -> {
            // In row 0 a header cell is a header-column cell only when there is no header row.
            // Below row 0 it is one when it sits in position 0. Those cases get plain cells; null
            // copies the neighbour's type.
            if (when (rowPositionInTable) {
                0 -> !hasHeaderRow(table)
                else -> cellPositionInRow == 0 // Selected cell is in the header column
            }
            ) {
                schema.nodeType(TableCellNodeSupport.name)
            } else {
                null
            }
        }

        else -> null
    }
}

/**
 * Deletes the current row in the table.
 */
fun deleteRow(transaction: Transaction) {
    val tablePositionInfo = transaction.selection._from.findRowAndTable() ?: return
    // A table always keeps at least one row.
    if (tablePositionInfo.table.childCount <= 1) {
        // If the table only has one row, we can't delete it.
        return
    }
    val spanInfo = computeSpanInfo(tablePositionInfo.table)
    val schema = transaction.doc.type.schema
    val hasHeaderColumn = hasHeaderColumn(tablePositionInfo.table)
    val rowToBeDeleted = spanInfo[tablePositionInfo.rowPositionInTable]
    rowToBeDeleted.forEachIndexed { rowToBeDeletedPositionInRow, rowToBeDeletedCellInfo ->
        val replacementCellType = getReplacementCellType(rowToBeDeletedPositionInRow, hasHeaderColumn, schema)
        when {
            // colSpanned positions are skipped, so a cell spanning several columns is adjusted
            // only once, at its leading column.
            rowToBeDeletedCellInfo.isColSpanned -> {
                // No action required for colSpanned cells
            }

            // The cell starts in a row above and covers this one, so its rowspan shrinks by one.
            rowToBeDeletedCellInfo.isRowSpanned -> {
                // Update the top-most cell of this (and adjacent) colSpanned cells rowSpan to account for the deleted row
                transaction.modifyCellSpan(
                    tableCell = rowToBeDeletedCellInfo.tableCell,
                    rowSpanOffset = -1,
                )
            }

            else -> {
                // The cell starts in the deleted row and would vanish with it. The rows it covered
                // below each get one replacement cell of the same colspan.
                if (rowToBeDeletedCellInfo.tableCell.rowSpan > 1) {
                    // Add additional rows of cells to account for a rowSpan > 1 e.g. rowSpan = 3,
                    // then add two additional rows of cells below the current row per colSpan
                    val endOfRowSpan = tablePositionInfo.rowPositionInTable + rowToBeDeletedCellInfo.tableCell.rowSpan
                    ((tablePositionInfo.rowPositionInTable + 1)..<endOfRowSpan).forEach { rowPosToInsertAfter ->
                        spanInfo[rowPosToInsertAfter][rowToBeDeletedPositionInRow].let { cellInfoToInsertAfter ->
                            insertCellRowSpanAware(
                                insertBeforeCellInfo = cellInfoToInsertAfter,
                                rowInfo = spanInfo[rowPosToInsertAfter],
                                selectedCell = null,
                                transaction = transaction,
                                schema = schema,
                                cellType = replacementCellType,
                                colSpan = rowToBeDeletedCellInfo.tableCell.colSpan, // replace with the same number of colSpans
                            )
                        }
                    }
                }
            }
        }
    }
    // The row is removed only after all span changes, while the spanInfo built from the old doc
    // still matches the table.
    deleteNode(transaction, tablePositionInfo.tableRow)
}

private fun getReplacementCellType(
    rowToBeDeletedPositionInRow: Int,
    hasHeaderColumn: Boolean,
    schema: Schema,
): NodeType {
    // Only grid column 0 of a table with a header column gets header cells.
    return if (rowToBeDeletedPositionInRow == 0 && hasHeaderColumn) {
        schema.nodeType(TableHeaderNodeSupport.name)
    } else {
        schema.nodeType(TableCellNodeSupport.name)
    }
}

/**
 * Deletes the current column in the table.
 * The column will be deleted and any adjacent colSpans will be adjusted to account for the deleted column.
 * No columns will be added in place of the deleted column.
 */
fun deleteColumn(transaction: Transaction) {
    val tablePositionInfo = transaction.selection._from.findRowAndTable() ?: return
    // A table always keeps at least one grid column.
    if (tablePositionInfo.table.maxColumns() <= 1) {
        // If the table only has one column, we can't delete it.
        return
    }
    val spanInfo = computeSpanInfo(tablePositionInfo.table)
    val currentRowInfo = spanInfo[tablePositionInfo.rowPositionInTable]
    // Uses the first grid column the selected cell covers, the opposite end from
    // insertColumnAfter.
    val selectedCellPositionInRow = findPositionInRow(tablePositionInfo.tableCell, currentRowInfo, last = false)
    spanInfo.forEach { row ->
        val cellSelectedCellInfo = row[selectedCellPositionInRow]
        val cellToBeDeleted = cellSelectedCellInfo.tableCell
        when {
            // A position covered from above belongs to a cell handled in its starting row. This
            // includes positions that are also colSpanned.
            cellSelectedCellInfo.isRowSpanned -> {
                // No action required for rowSpanned cells
            }

            // The cell starts to the left of the deleted column and only narrows.
            cellSelectedCellInfo.isColSpanned -> {
                // Update the first cell of this colSpanned cell chain to account for the deleted column
                transaction.modifyCellSpan(cellToBeDeleted, colSpanOffset = -1)
            }

            else -> {
                if (cellToBeDeleted.colSpan > 1) {
                    // If the cell to be deleted has a colSpan, reduce it by 1 to account for the deleted column
                    transaction.modifyCellSpan(cellToBeDeleted, colSpanOffset = -1)
                } else {
                    // If the cell to be deleted has a colSpan of 1, we can delete it
                    deleteNode(transaction, cellToBeDeleted)
                }
            }
        }
    }
}

/**
 * Inserts a cell after the cell of [insertBeforeCellInfo].
 * If [insertBeforeCellInfo] is a rowSpanned position, the cell is inserted after the nearest preceding cell of
 * [rowInfo] that is not rowSpanned, or before the first such cell of the row when there is none.
 */
private fun insertCellRowSpanAware(
    insertBeforeCellInfo: SpanInfo,
    rowInfo: List<SpanInfo>,
    transaction: Transaction,
    schema: Schema,
    selectedCell: TableCell?,
    cellType: NodeType? = null,
    colSpan: Int = 1,
    rowSpan: Int = 1,
) {
    val cellInfoToBeSpannedBy: TableCell? = when {
        insertBeforeCellInfo.isRowSpanned -> {
            // Find the last cell before the spanned position in this row that is not rowSpanned
            val indexOfLastRowSpannedCellInRow = rowInfo.indexOfFirst { rowInfo ->
                rowInfo.tableCell.nodeId == insertBeforeCellInfo.tableCell.nodeId
            }
            // Only positions left of the spanning cell's first appearance are searched. Null means
            // every earlier position in this row is also covered from above.
            rowInfo.subList(0, indexOfLastRowSpannedCellInRow).findLast {
                !it.isRowSpanned
            }?.tableCell
        }

        else -> insertBeforeCellInfo.tableCell
    }
    when (cellInfoToBeSpannedBy) {
        null -> {
            // Falls back to inserting before the row's first uncovered cell. If every position in
            // the row is covered, nothing is inserted.
            rowInfo.find { !it.isRowSpanned }?.tableCell?.let { currentRowNotRowSpanned ->
                insertCellBefore(
                    transaction = transaction,
                    tableCell = currentRowNotRowSpanned,
                    schema = schema,
                    moveCursor = insertBeforeCellInfo.tableCell.nodeId == selectedCell?.nodeId,
                    nodeType = cellType ?: currentRowNotRowSpanned.type,
                    colSpan = colSpan,
                    rowSpan = rowSpan,
                )
            } ?: return
        }

        else -> {
            insertCellAfter(
                transaction = transaction,
                tableCell = cellInfoToBeSpannedBy,
                schema = schema,
                moveCursor = insertBeforeCellInfo.tableCell.nodeId == selectedCell?.nodeId,
                nodeType = cellType ?: cellInfoToBeSpannedBy.type,
                colSpan = colSpan,
                rowSpan = rowSpan,
            )
        }
    }
}

private fun insertCellAfter(
    transaction: Transaction,
    tableCell: Node,
    schema: Schema,
    moveCursor: Boolean,
    nodeType: NodeType = tableCell.type,
    colSpan: Int = 1,
    rowSpan: Int = 1,
) {
    transaction.insertAfter(
        emptyCellWithParagraph(schema, nodeType.name, colSpan, rowSpan),
        tableCell,
        if (moveCursor) 2 else null,
    )
}

private fun insertCellBefore(
    transaction: Transaction,
    tableCell: Node,
    schema: Schema,
    moveCursor: Boolean,
    nodeType: NodeType,
    colSpan: Int,
    rowSpan: Int,
) {
    transaction.insertBefore(
        nodeToInsert = emptyCellWithParagraph(schema, nodeType.name, colSpan, rowSpan),
        node = tableCell,
        offset = if (moveCursor) {
            2
        } else {
            null
        },
    )
}

/**
 * Modifies the node to change the [isNumberColumnEnabled] attribute.
 */
fun modifyTableNumberedColumn(transaction: Transaction, table: Table, numberedColumn: Boolean) {
    val tableNodeAttrs = table.attrs.toMutableMap()
    tableNodeAttrs["isNumberColumnEnabled"] = numberedColumn
    // Does nothing if the table cannot be resolved in the transaction's doc.
    transaction.doc.resolve(table)?.let { rp: ResolvedPos ->
        transaction.setNodeMarkup(rp.pos, type = null, attrs = tableNodeAttrs, marks = table.marks)
    }
}

/**
 * Offsets are added without clamping, so callers must keep both spans at 1 or more. All other
 * attributes and the marks are kept.
 */
private fun Transaction.modifyCellSpan(
    tableCell: TableCell,
    colSpanOffset: Int = 0,
    rowSpanOffset: Int = 0,
) {
    val existingColSpan = tableCell.colSpan
    val existingRowSpan = tableCell.rowSpan
    val tableCellAttrs = tableCell.attrs.toMutableMap()
    tableCellAttrs["colspan"] = existingColSpan + colSpanOffset
    tableCellAttrs["rowspan"] = existingRowSpan + rowSpanOffset
    // Does nothing if the cell cannot be resolved in the transaction's current doc.
    doc.resolve(tableCell)?.let { rp: ResolvedPos ->
        setNodeMarkup(
            pos = rp.pos,
            type = null,
            attrs = tableCellAttrs,
            marks = tableCell.marks,
        )
    }
}

private fun Transaction.resetCellSpans(node: TableCell) {
    modifyCellSpan(
        tableCell = node,
        colSpanOffset = -(node.colSpan - 1), // Reduce colSpan to 1
        rowSpanOffset = -(node.rowSpan - 1), // Reduce rowSpan to 1
    )
}

/**
 * Changes only the node type; attributes, including spans, and marks are carried over.
 */
private fun Transaction.modifyCellType(tableCell: TableCell, newType: NodeType) {
    doc.resolve(tableCell)?.let { rp: ResolvedPos ->
        setNodeMarkup(
            pos = rp.pos,
            type = newType,
            attrs = tableCell.attrs,
            marks = tableCell.marks,
        )
    }
}

/**
 * Returns -1 when the cell is not in rowInfo.
 */
private fun findPositionInRow(
    cell: TableCell,
    rowInfo: List<SpanInfo>,
    last: Boolean = true,
): Int {
    return if (last) {
        rowInfo.indexOfLast {
            it.tableCell.nodeId == cell.nodeId
        }
    } else {
        rowInfo.indexOfFirst {
            it.tableCell.nodeId == cell.nodeId
        }
    }
}

/**
 * Fills a structure that represents the position of cells in a table, accounting for row and column spans.
 */
fun computeSpanInfo(table: Table): List<List<SpanInfo>> {
    val columnCount = table.maxColumns()
    val rowCount = table.childCount
    val spanInfo = MutableList(rowCount) {
        MutableList<SpanInfo?>(columnCount) { null }
    }

    table.forEach { tableRow, _, rowIndex ->
        var columnIndex = 0
        tableRow.forEach { tableCell, _, _ ->
            // If the current row contains spans of the previous row, ignore colSpanned cells
            if (rowIndex > 0) columnIndex += spanInfo[rowIndex].sumColSpansUntilNull(columnIndex)
            if (tableCell !is TableCell) return@forEach // We can only column/row span TableCells
            // The first covered column below is marked rowSpanned only. The remaining columns are
            // marked both rowSpanned and colSpanned.
            if (tableCell.rowSpan > 1) {
                ((rowIndex + 1) until rowIndex + tableCell.rowSpan).forEach { currentPlaceholderRow ->
                    if (checkIfPositionIsBoundedOrLog(true, currentPlaceholderRow, rowIndex, tableRow.childCount, spanInfo.size)) {
                        spanInfo[currentPlaceholderRow][columnIndex] = SpanInfo(tableCell, isColSpanned = false, isRowSpanned = true)
                        ((columnIndex + 1) until (columnIndex + tableCell.colSpan)).forEach { currentPlaceholderColumn ->
                            spanInfo[currentPlaceholderRow][currentPlaceholderColumn] = SpanInfo(tableCell, isColSpanned = true, isRowSpanned = true)
                        }
                    }
                }
            }
            if (tableCell.colSpan > 1) {
                ((columnIndex + 1) until columnIndex + tableCell.colSpan).forEach { currentPlaceholderColumn ->
                    if (checkIfPositionIsBoundedOrLog(false, currentPlaceholderColumn, rowIndex, columnCount, spanInfo.size)) {
                        spanInfo[rowIndex][currentPlaceholderColumn] = SpanInfo(tableCell, isColSpanned = true, isRowSpanned = false)
                    }
                }
            }
            if (checkIfPositionIsBoundedOrLog(false, columnIndex, rowIndex, columnCount, spanInfo.size)) {
                spanInfo[rowIndex][columnIndex] = SpanInfo(tableCell, isColSpanned = false, isRowSpanned = false)
            }
            // Moves past every column this cell covers, so the next cell starts after the span.
            columnIndex += tableCell.colSpan
        }
    }
    // Unfilled positions are dropped, so a row with gaps gives a list shorter than maxColumns and
    // its later entries shift left. Callers index these lists by grid column.
    return spanInfo.map { it.filterNotNull() }
}

private fun checkIfPositionIsBoundedOrLog(
    checkRowSpan: Boolean,
    currentPosition: Int,
    rowIndex: Int,
    colCount: Int,
    rowsTotal: Int,
): Boolean {
    // A position is out of range when it reaches the row total for rowspans or the column count
    // for colspans.
    if (currentPosition >= if (checkRowSpan) rowsTotal else colCount) {
        Sawyer.e {
            "computeSpanInfo: ${if (checkRowSpan) "rowSpan" else "colSpan"} overflow (position $currentPosition) at row $rowIndex, total cols: $colCount , total rows: $rowsTotal"
        }
        return false
    } else {
        return true
    }
}

/**
 * Returns true if the table has a header row.
 */
fun hasHeaderRow(table: Table): Boolean {
    var allHeaders = true
    // True only when every child of the first row is a header.
    table.child(0).forEach { node, _, _ ->
        if (node !is TableHeader) allHeaders = false
    }
    return allHeaders
}

/**
 * Returns true if the table has a header column.
 */
fun hasHeaderColumn(table: Table): Boolean {
    val spanInfo = computeSpanInfo(table)
    // Checks the first grid position of each row, so a header cell spanning down covers all the
    // rows it spans.
    return spanInfo.all { row ->
        row[0].tableCell is TableHeader
    }
}

/**
 * Sets the table header column to [enable].
 * This will update the first cell of each row to be a header cell.
 * Do not run this on a transaction that has doc changes already, as the computeSpanInfo function will rely on the
 * current schema of the table, and if you have already modified the doc, the schema may not be what you expect.
 */
fun setHeaderColumn(table: Table, transaction: Transaction, enable: Boolean) {
    val schema = transaction.doc.type.schema
    val spanInfo = computeSpanInfo(table)
    val hasHeaderRow = hasHeaderRow(table)
    spanInfo
        .map { it[0].tableCell }
        .drop(if (hasHeaderRow) 1 else 0)
        .distinct()
        .forEach { cell ->
            val isHeader = cell is TableHeader
            when {
                !isHeader && enable -> {
                    transaction.modifyCellType(
                        cell,
                        schema.nodeType(TableHeaderNodeSupport.name),
                    )
                }

                isHeader && !enable -> {
                    transaction.modifyCellType(
                        cell,
                        schema.nodeType(TableCellNodeSupport.name),
                    )
                }
            }
        }
}

/**
 * Sets the table header row to [enable].
 * This will update each cell of the first row to be a header cell.
 * Do not run this on a transaction that has doc changes already, as the computeSpanInfo function will rely on the
 * current schema of the table, and if you have already modified the doc, the schema may not be what you expect.
 */
fun setHeaderRow(table: Table, transaction: Transaction, enable: Boolean) {
    val schema = transaction.doc.type.schema
    val firstRow = table.child(0)
    val hasHeaderColumn = hasHeaderColumn(table)
    firstRow.forEach { cell, _, cellPosition ->
        if (cellPosition == 0 && hasHeaderColumn) {
            return@forEach
        }
        when {
            cell is TableCell && cell !is TableHeader && enable -> {
                transaction.modifyCellType(cell, schema.nodeType(TableHeaderNodeSupport.name))
            }

            cell is TableHeader && !enable -> {
                transaction.modifyCellType(cell, schema.nodeType(TableCellNodeSupport.name))
            }
        }
    }
}

/**
 * Merges the current cells with the cell to the right.
 * The cell to the right must have the same rowSpan.
 */
fun mergeCellRight(transaction: Transaction) {
    val tablePositionInfo = transaction.selection._from.findRowAndTable() ?: return
    val lastChildOfCurrentCell = tablePositionInfo.tableCell.lastChild
    val cellToRight = tablePositionInfo.tableRow.maybeChild(tablePositionInfo.cellPositionInRow + 1) as? TableCell
    // The cell to the right is the next child node in the row, not the next grid column. Differing
    // rowspans would leave a ragged grid, so those cells are not merged.
    if (cellToRight == null || cellToRight.rowSpan != tablePositionInfo.tableCell.rowSpan || lastChildOfCurrentCell == null) {
        return
    }
    // The right cell's content is inserted just after the current cell's last child, which is
    // still inside the current cell.
    val pos: Int = transaction.doc.resolve(lastChildOfCurrentCell)?.let {
        it.pos + lastChildOfCurrentCell.nodeSize
    } ?: return
    // Changing attributes does not shift positions, so pos stays valid for the insert that
    // follows. The new colspan is the sum, for example 1 + 2 = 3.
    transaction.modifyCellSpan(tableCell = tablePositionInfo.tableCell, colSpanOffset = cellToRight.colSpan)
    transaction.insert(pos, cellToRight.content)
    deleteNode(transaction, cellToRight)
}

/**
 * Returns true if the cell to the right of the current cell can be merged with the current cell.
 * The cell to the right must have the same rowSpan.
 */
fun canMergeRight(selection: Selection): Boolean {
    val tablePositionInfo = selection._from.findRowAndTable()
    val cellToRight = tablePositionInfo?.tableRow?.maybeChild(tablePositionInfo.cellPositionInRow + 1) as? TableCell
    // cellToRight is non-null only when tablePositionInfo is, so the !! is reached only in that
    // case.
    return !(cellToRight == null || cellToRight.rowSpan != tablePositionInfo!!.tableCell.rowSpan)
}

/**
 * Finds the table that contains the [node] cell using the doc in [editorState].
 */
fun findParentTable(node: TableCell, editorState: AdfEditorState): Table? {
    return editorState.doc.resolve(node)?.let { it.node(it.depth - 1) } as? Table
}

/**
 * Clears the content of the [node] cell.
 */
fun clearCell(node: TableCell, transaction: Transaction) {
    val beginning = node.firstChild
    // A cell holding only an empty first child is left as is and the selection stays put.
    if (beginning != null && beginning.isEmpty() && node.childCount == 1) {
        return
    }
    // pos + 1 and pos + nodeSize - 1 are just inside the cell's opening and closing tokens, so
    // only the content is replaced.
    val start = transaction.doc.resolve(node)?.pos?.plus(1)
    val end = transaction.doc.resolve(node)?.pos?.plus(node.nodeSize)?.minus(1)
    val type = transaction.doc.type.schema
    if (start == null || end == null || end <= start) {
        return
    }
    val paragraphNode = type.node(ParagraphNodeSupport.name)
    transaction.replaceWith(start, end, paragraphNode)
    val paragraph = transaction.doc.resolve(paragraphNode)!!
    // pos + 1 places the caret inside the new empty paragraph.
    transaction.setSelection(NodeSelection(paragraph)).setSelection(TextSelection(transaction.doc.resolve(paragraph.pos + 1)))
}

/**
 * Splits the [node] cell into multiple cells and adjusts the spans accordingly.
 */
fun splitCell(node: TableCell, transaction: Transaction) {
    val tablePositionInfo = transaction.selection._from.findRowAndTable() ?: return
    val spanInfo = computeSpanInfo(tablePositionInfo.table)
    val type = transaction.doc.type.schema
    // For example, colspan 3 adds 2 cells to the right in the same row, of the cell's own type.
    repeat(node.colSpan - 1) {
        insertCellAfter(
            transaction = transaction,
            tableCell = node,
            schema = type,
            moveCursor = false,
        )
    }
    // Cells added to the rows below take their type from the table's header column
    val hasHeaderColumn = hasHeaderColumn(tablePositionInfo.table)
    // For example, a cell in row 1 with rowspan 3 makes rows 2 and 3 each receive colspan cells.
    val endOfRowSpan = tablePositionInfo.rowPositionInTable + node.rowSpan
    val gridColumn = findPositionInRow(tablePositionInfo.tableCell, spanInfo[tablePositionInfo.rowPositionInTable], last = false)
    ((tablePositionInfo.rowPositionInTable + 1) until endOfRowSpan).forEach { rowPos ->
        spanInfo[rowPos][gridColumn].let { cellInfoToInsertAfter ->
            repeat(node.colSpan) {
                insertCellRowSpanAware(
                    insertBeforeCellInfo = cellInfoToInsertAfter,
                    rowInfo = spanInfo[rowPos],
                    transaction = transaction,
                    schema = type,
                    selectedCell = null,
                    cellType = getReplacementCellType(
                        rowToBeDeletedPositionInRow = gridColumn + it,
                        hasHeaderColumn = hasHeaderColumn,
                        schema = type,
                    ),
                    colSpan = 1,
                )
            }
        }
    }
    // Spans are reset last, after every inserted cell has been placed using the old spanInfo.
    transaction.resetCellSpans(node)
}

/**
 * Counts consecutive filled positions from startingIndex and stops at the first null. For example,
 * [A, A, null, B] from 0 gives 2.
 */
private fun List<SpanInfo?>.sumColSpansUntilNull(startingIndex: Int): Int {
    return this.asSequence()
        .drop(startingIndex).takeWhile { it != null }
        .filterNotNull()
        .count()
}

private fun emptyCellWithParagraph(
    schema: Schema,
    name: String = TableCellNodeSupport.name,
    colSpan: Int = 1,
    rowSpan: Int = 1,
): Node {
    val paragraphNode = schema.node(ParagraphNodeSupport.name)
    return schema.node(
        name,
        mapOfSpansIfNonDefault(colSpan, rowSpan),
        listOf(paragraphNode),
    )
}

/**
 * Returns null when both spans are 1, so the schema's default attributes apply.
 */
private fun mapOfSpansIfNonDefault(colSpan: Int, rowSpan: Int): Map<String, Any>? = buildMap {
    if (colSpan != 1) put("colspan", colSpan)
    if (rowSpan != 1) put("rowspan", rowSpan)
}.takeIf { it.isNotEmpty() }

private fun ResolvedPos.findRowAndTable(): TablePositionInfo? {
    val from = this
    val depth = from.depth
    var currentTable: Table? = null
    var currentRow: TableRow? = null
    var currentCell: TableCell? = null
    var cellPosition = 0
    var rowPosition = 0
    // Walks from the deepest node outward and each match overwrites the previous one, so with
    // nested tables the outermost table, row and cell are kept.
    for (i in depth downTo 1) {
        val node = from.node(i)
        when (node) {
            is TableRow -> {
                currentRow = node
                // Index of the row inside its parent table, a child index rather than a grid
                // position.
                rowPosition = from.index(maxOf(i - 1, 0))
            }

            is Table -> currentTable = node
            is TableCell -> {
                currentCell = node
                cellPosition = from.index(maxOf(i - 1, 0))
            }

            else -> {}
        }
    }
    // Returns null unless the position is inside a cell of a row of a table. Callers treat null as
    // a no-op.
    if (currentRow != null && currentTable != null && currentCell != null) {
        return TablePositionInfo(currentTable, currentRow, currentCell, cellPosition, rowPosition)
    }
    return null
}
