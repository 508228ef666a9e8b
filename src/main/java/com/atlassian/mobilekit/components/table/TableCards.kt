/*
 * Renders a table's body rows as a vertical list of cards, one grid per card, in two layouts: an
 * inline one where each header cell sits on its own line above its data cell, and one with a side
 * header column that each card's icon button shows or hides. Both layouts treat the first row as a
 * header row only when it passes isHeaderRow, leave it out of the cards and hand it to placeCells.
 * placeCells emits each header cell right before its data cell, and that order is what fills the
 * grid rows or columns that each layout's GridState sets up. CardModifier, CardCountText and
 * gridOptions give both layouts the same styling.
 */
package com.atlassian.mobilekit.components.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Preview
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.adf.schema.nodes.TableHeader
import com.atlassian.mobilekit.components.grid.CellBorder
import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.grid.ColumnInfo
import com.atlassian.mobilekit.components.grid.Grid
import com.atlassian.mobilekit.components.grid.GridOptions
import com.atlassian.mobilekit.components.grid.GridScope
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.grid.RowColumnVisibility
import com.atlassian.mobilekit.components.grid.RowInfo
import com.atlassian.mobilekit.components.grid.SpanInfo
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextTableCellItem
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTableItem

/**
 * Render the rows of a table as cards. Each row is one card with a single
 * column; each cell takes one line, plus one more for its header when the
 * table has a header row
 */
@Composable
internal fun RenderTableItem.TableCardsInlineHeader(
    content: @Composable (UITextItem<*>) -> Unit
) {
    // items must not be empty, since first() throws otherwise; headers stays null unless the first
    // row passes isHeaderRow.
    val headers = items.first()
        .takeIf { it.isHeaderRow() }

    // Lines per cell: 2 with headers (header line, then data line), 1 without.
    val columns = 1 + if (headers != null) 1 else 0

    // Dropping the header row keeps it out of the cards and out of the count shown on each card.
    val cardItems = items.run { if (headers != null) drop(1) else this }
    cardItems.forEachIndexed { index, row ->
            key(index) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = CardModifier()
                ) {
                    // Counts only body rows, so a table with a header row and four body rows shows
                    // 1 of 4 through 4 of 4.
                    CardCountText(index, cardItems)

                    // The grid has a single column and `columns` rows per cell; for example, a
                    // three-cell row under headers gets six rows.
                    val state = GridState(
                        columns = listOf(ColumnInfo()),
                        rows = row.flatMap { List(columns) { RowInfo() } }
                    )

                    // placeCells emits header then cell, so with one column each pair fills two
                    // consecutive rows.
                    Grid(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        gridState = state,
                        gridOptions = gridOptions(),
                        content = placeCells(this@TableCardsInlineHeader, row, headers, content)
                    )
                }
            }
        }
}

/**
 * Renders the rows of the table as cards. Each card has two columns. The first
 * column is just side headers, and the second the body of the data.
 *
 * While `TableCardsInlineHeader` renders heading per cell,
 * `TableCardsHeaderColumn` renders a single header column, hidden until toggled.
 *
 * Table with headers renders  headers and one column for all the
 * cells. Table with no headers will render just one column for all
 * cells
 */
@Composable
internal fun RenderTableItem.TableCardsHeaderColumn(
    content: @Composable (UITextItem<*>) -> Unit
) {
    // Same header-row detection as the inline layout; the same non-empty precondition on items
    // holds.
    val headers = items.first()
        .takeIf { it.isHeaderRow() }

    val cardItems = items.run { if (headers != null) drop(1) else this }
    cardItems.forEachIndexed { index, row ->
            key(index) {
                // Remembered inside key(index), so each card keeps its own toggle state, tied to
                // its position, and starts with headers hidden.
                val showHeaders = remember { mutableStateOf(false) }
                val toggleHeaders = { showHeaders.value = !showHeaders.value }
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = CardModifier(),
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ShowHeadersToggle(toggleHeaders)
                        CardCountText(index, cardItems)
                    }

                    // The header column exists only when there is a header row; Gone hides it
                    // while it stays in the column list, so the body cells keep column index 1 and
                    // each toggle only changes visibility.
                    val columns = listOfNotNull(
                        headers?.let {
                            ColumnInfo(
                                rowColumnVisibility = if (showHeaders.value) {
                                    RowColumnVisibility.Visible
                                } else {
                                    RowColumnVisibility.Gone
                                }
                            )
                        },
                        ColumnInfo()
                    )

                    // One grid row per cell, with header and data side by side in the same row.
                    val rows =
                        row.map { RowInfo() }
                    // Must equal the size of `columns` so the span table matches the columns.
                    val columnCount = if (headers != null) 2 else 1

                    // Every row gets columnCount single-cell spans; a three-cell row under headers
                    // yields three rows of two spans.
                    val state = GridState(
                        columns = columns.toMutableList(),
                        rows = rows.toMutableList(),
                        cellPlacementInfo = CellPlacementInfo.calculate(
                            spans = row.map {
                                (0 until columnCount)
                                    .map { SpanInfo.SINGLE_CELL }
                            }
                        )
                    )

                    // Header-then-cell order from placeCells fills each grid row's header column
                    // first, then its data column.
                    Grid(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        gridState = state,
                        gridOptions = gridOptions(),
                        content = placeCells(this@TableCardsHeaderColumn, row, headers, content)
                    )
                }
            }
        }
}

/**
 * The top padding comes before the background, so the gap between cards stays outside the rounded
 * surface.
 */
@Composable
private fun CardModifier(): Modifier = Modifier
    .padding(top = 8.dp)
    .fillMaxWidth()
    .background(
        color = AtlasTheme.tokens.surface.raised,
        shape = RoundedCornerShape(4.dp)
    )

@Composable
private fun ShowHeadersToggle(toggleHeaders: () -> Unit) {
    IconButton(onClick = toggleHeaders) {
        Icon(Icons.Filled.Preview, contentDescription = null)
    }
}

@Composable
private fun List<UITextTableCellItem>.isHeaderRow(): Boolean {
    // Only the first two cells are checked: a one-cell row is judged on that cell alone, and an
    // empty row counts as a header row because all on an empty list is true.
    return take(2).all { it.item is TableHeader }
}

@Composable
private fun CardCountText(index: Int, items: List<List<UITextTableCellItem>>) {
    // index is zero-based, so index 0 of four cards gives 1 of 4.
    val countText = "${index.inc()} of ${items.size}"
    Text(
        text = countText,
        modifier = Modifier.padding(start = 8.dp).padding(vertical = 8.dp),
        style = AtlasTheme.textStyles.renderer.blockCardBody
    )
}

/**
 * A call back for grid rendering. Places each cell, preceded by its header
 * cell when the table has headers.
 */
@Composable
private fun placeCells(
    tableItem: RenderTableItem,
    row: List<UITextTableCellItem>,
    headers: List<UITextTableCellItem>?,
    content: @Composable (UITextItem<*>) -> Unit
): GridScope.() -> Unit {
    // Read here in composable scope and captured by the returned lambda, whose color callbacks
    // reuse it.
    val colors = AtlasTheme.colors
    return {
        row.forEachIndexed { index, cell ->
            val cellBuilder: @Composable () -> Unit = {
                tableItem.cellContent(cell, content)
            }

            headers?.let {
                // Looks up the header by the data cell's position, so the header row must have at
                // least as many cells as each body row, or this index throws.
                it[index].also { header ->
                    val headerBuilder: @Composable () -> Unit = {
                        tableItem.cellContent(header, content)
                    }
                    // The color is passed as a lambda and worked out by the table item from the
                    // header cell itself.
                    item(color = { with(tableItem) { it.computeBackground(colors, header) } }) {
                        headerBuilder()
                    }
                }
            }
            item(color = { with(tableItem) { it.computeBackground(colors, cell) } }) {
                cellBuilder()
            }
        }
    }
}

@Composable
private fun gridOptions(): GridOptions {
    // A hairline border in the table's border color is drawn between cells in both card layouts.
    return GridOptions(
        cellBorder = CellBorder(
            width = Dp.Hairline,
            color = AtlasTheme.colors.table.borderColor
        )
    )
}
