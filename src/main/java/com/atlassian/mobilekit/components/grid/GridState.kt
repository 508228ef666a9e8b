package com.atlassian.mobilekit.components.grid

import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * The columns and rows of a grid and where each cell sits in them; without placements every cell
 * takes one position, row by row. The rows and columns are extended to hold every placement.
 */
class GridState(
    columns: List<ColumnInfo>,
    rows: List<RowInfo>,
    cellPlacementInfo: List<CellPlacementInfo> =
        CellPlacementInfo.calculate(rows.map { columns.map { SpanInfo.SINGLE_CELL } }),
) {
    val cellPlacementInfo: MutableList<CellPlacementInfo> = cellPlacementInfo.toMutableList()
    val columns: MutableList<ColumnInfo> = columns.toMutableList().apply { extendColumnsTo(cellPlacementInfo) }
    val rows: MutableList<RowInfo> = rows.toMutableList().apply { extendRowsTo(cellPlacementInfo) }
}

/** Extend the internal grid state so that it can fully contain the specified configs provided */
internal fun MutableList<RowInfo>.extendRowsTo(cellPlacementInfo: List<CellPlacementInfo>): List<RowInfo> {
    // maxOf throws on an empty list. The end is exclusive: rowStart 2 with rowSpan 3 needs 5 rows.
    val numRows = cellPlacementInfo.maxOf { it.rowStart + it.rowSpan }
    if (size < numRows) {
        // Logged rather than thrown; the rows are padded below so the layout still goes on.
        Sawyer.e(
            "GRID_CONFIGURATION",
            IllegalStateException("Grid configuration error"),
            "Grid configuration is not correct: rows size: $size cellPlacementInfo: $cellPlacementInfo",
        )
    }
    // Padding rows use the default Visible state. The list is changed in place and returned.
    while (size < numRows) add(RowInfo())
    return this
}

/** Extend the internal grid state so that it can fully contain the specified configs provided */
internal fun MutableList<ColumnInfo>.extendColumnsTo(cellPlacementInfo: List<CellPlacementInfo>): List<ColumnInfo> {
    // Throws on an empty list too; columnStart 1 with columnSpan 2 needs 3 columns.
    val numColumns = cellPlacementInfo.maxOf { it.columnStart + it.columnSpan }
    if (size < numColumns) {
        Sawyer.e(
            "GRID_CONFIGURATION",
            IllegalStateException("Grid configuration error"),
            "Grid configuration is not correct: columns size: $size cellPlacementInfo: $cellPlacementInfo",
        )
    }
    while (size < numColumns) add(ColumnInfo())
    return this
}
fun CellConfig.placeInGrid(gridState: GridState, placement: CellPlacementInfo): PlacedCell {
    return PlacedCell(
        gridState = gridState,
        placement = placement,
        clickable = clickable,
        content = content,
    )
}

internal fun PlacedCell.prepareForDraw(cellConfig: CellConfig): DrawableCell {
    return DrawableCell(this, cellConfig)
}
