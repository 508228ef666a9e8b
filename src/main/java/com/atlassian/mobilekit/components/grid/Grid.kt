/*
 * Builds a table-like grid whose cells, spans and row/column visibility come from a shared
 * GridState. Each composition runs the content lambda into a DefaultGridScope and makes the
 * state's placement list match the item count. It then derives placed and drawable cells by index.
 * A custom Layout emits one Box per cell, or a sized spacer for rows outside the tracked range
 * when lazy layout is active, followed by decorators. It measures through gridMeasurePolicy. The
 * remembered GridManager carries the coordinates and the last gridLayoutResult that positioning,
 * drawing and clicks read, so fills and lines are drawn only once a layout result exists.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.components.util.rangeIntersect
import com.atlassian.mobilekit.components.util.thenIf
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.TableLazyLayoutOptions
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Grid layout component which could show dynamic amount of columns and rows
 *
 * @param gridState allows to manager grid state (columns, rows, spacers and borders sizes)
 * @param gridOptions defines grid components styles and behaviour
 * @param modifier
 * @param content grid layout data
 */
@Suppress("LongMethod")
@Composable
fun Grid(
    modifier: Modifier = Modifier,
    gridState: GridState,
    gridOptions: GridOptions,
    onHasCustomSpansChanged: (Boolean) -> Unit = {},
    content: GridScope.() -> Unit,
) {
    // check throws IllegalStateException on an empty column list. The repair step below also uses
    // columns.size as the span of every cell it adds.
    check(gridState.columns.size > 0) { "Columns must be greater than 0" }

    // Items, decorators and the hasCustomSpans and hasClickables flags are all collected by
    // running content here, on every composition.
    val gridScope = DefaultGridScope(gridState.cellPlacementInfo).apply {
        content()
    }
    // A mismatch is logged and then repaired in place on gridState. Surplus items get new
    // full-width rows, and surplus placements get empty items. Example: 3 placements and 5 items
    // add placements at rows rows.size and rows.size+1, each spanning every column, plus two
    // Visible RowInfo entries. gridItemIndex then ends at 5, so the second repeat runs zero times.
    if (gridState.cellPlacementInfo.size != gridScope.items.size) {
        val exception = IllegalStateException("Incorrect grid configuration")
        Sawyer.e(
            tag = "GRID_CONFIGURATION",
            t = exception,
            message = "PlacementInfo should have same cells count as gridScope items size: ${gridScope.items.size} placement: ${gridState.cellPlacementInfo}",
        )
        // Counters start from the current counts, so added cells go below the existing rows rather
        // than over them.
        var gridItemIndex = gridState.cellPlacementInfo.size
        var rowIndex = gridState.rows.size
        repeat(gridScope.items.size - gridItemIndex) {
            gridState.cellPlacementInfo.add(
                CellPlacementInfo(
                    0,
                    rowIndex,
                    gridState.columns.size,
                    1,
                ),
            )
            gridState.rows.add(RowInfo(RowColumnVisibility.Visible))
            ++gridItemIndex
            ++rowIndex
        }
        // With more placements than items, this adds empty items until the index pairing below
        // lines up; a negative count makes the first repeat a no-op.
        repeat(gridItemIndex - gridScope.items.size) {
            gridScope.item {}
        }
    }

    // Keyed on the flag's value, the effect runs on first composition and again only when the flag
    // flips.
    LaunchedEffect(gridScope.hasCustomSpans) {
        onHasCustomSpansChanged(gridScope.hasCustomSpans)
    }

    val gridCells: List<CellConfig> = gridScope.items

    // Keyed on gridState, a new state object gets a fresh manager, discarding stored coordinates
    // and any layout result.
    val gridManager: GridManager = remember(gridState) {
        GridManager()
    }

    // placeInGrid pairs each item with the placement at the same index, which relies on the count
    // repair above.
    val placedCells: List<PlacedCell> by remember(gridCells, gridState) {
        derivedStateOf {
            gridCells.mapIndexed { index, gridItem ->
                gridItem.placeInGrid(
                    gridState = gridState,
                    placement = gridState.cellPlacementInfo[index],
                )
            }
        }
    }

    /**
     * Prepare for calling composable during layout phase with correct column and row sizes
     * @see [com.atlassian.mobilekit.components.grid.PlacedCell.content] composable should be safe to layout phase
     * calls and be side effect free
     */
    val drawableCells: List<DrawableCell> by remember(placedCells, gridCells) {
        // Pairing by index with gridCells assumes placedCells was built from the same list in the
        // same order.
        derivedStateOf {
            placedCells.mapIndexed { index, placedCell ->
                placedCell.prepareForDraw(
                    cellConfig = gridCells[index],
                )
            }
        }
    }

    val lazyLayoutOptions: TableLazyLayoutOptions = gridOptions.lazyLayoutOptions

    // Before the first positioning pass, rows 0 through preloadRowsCount count as displayed.
    val rowsDisplayed: MutableState<IntRange> = remember(gridState) {
        mutableStateOf(IntRange(0, lazyLayoutOptions.preloadRowsCount))
    }

    // Screen height is a key of the measure policy, so a configuration change that alters it
    // builds a new policy.
    val screenHeightDp: Int = LocalConfiguration.current.screenHeightDp

    val measurePolicy: MeasurePolicy = remember(gridCells, gridOptions, screenHeightDp, gridState) {
        gridMeasurePolicy(
            gridCells,
            gridOptions,
            screenHeightDp,
            gridState,
            gridManager,
        )
    }

    val gridModifier = modifier
            .onGloballyPositioned { coordinates ->
                gridManager.layoutCoordinates = coordinates
                // Row tracking runs only under the same enable and minRowsCount condition that
                // composeCells checks; otherwise rowsDisplayed keeps its initial range.
                if (lazyLayoutOptions.enable && gridState.rows.size > lazyLayoutOptions.minRowsCount()) {
                    updateRowsDisplayedRange(coordinates, gridManager, rowsDisplayed)
                }
            }.drawBehind {
                // Fills and grid lines are drawn before custom borders, so custom borders end up
                // on top.
                gridManager.gridLayoutResult?.let {
                    drawBorders(this, gridOptions.cellBorder, drawableCells, it)
                    drawCustomBorders(this, drawableCells, it)
                }
            }.thenIf(
        gridScope.hasClickables,
        Modifier.gridClickable(
            gridManager,
            placedCells,
        ),
    )

    // Children are emitted as all cells in list order, then decorators, so the measure policy
    // receives them in that order.
    Layout(
        content = {
            composeCells(
                gridManager,
                rowsDisplayed.value,
                lazyLayoutOptions,
                placedCells,
                gridState,
            )

            gridScope.decorators.forEach { decorator ->
                DefaultGridDecoratorScope(gridManager).decorator()
            }
        },
        modifier = gridModifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * For each placed cell, visibility is computed from the columns and rows the cell covers. The cell
 * is then wrapped in a Box holding either a spacer or its animated content.
 */
@Composable
private fun composeCells(
    manager: GridManager,
    range: IntRange,
    options: TableLazyLayoutOptions,
    list: List<PlacedCell>,
    state: GridState,
) {
    list.forEach { cell ->
        val columns = state.columns.slice(cell.placement.columnRange)
        val rows = state.rows.slice(cell.placement.rowRange)
        val visibility = computeCellVisibility(columns, rows)
        // Only Placeholder cells get a square minimum size of widthDp plus an accessibility
        // description; Visible and Gone cells keep a plain Modifier.
        val modifier = when (visibility) {
            RowColumnVisibility.Visible,
            RowColumnVisibility.Gone,
            -> Modifier
            is RowColumnVisibility.Placeholder -> {
                val sizeDp = visibility.widthDp.dp
                val contentDescription =
                    stringResource(id = R.string.editor_table_collapsed_cell_description)
                Modifier
                    .sizeIn(minWidth = sizeDp, minHeight = sizeDp)
                    .semantics { this.contentDescription = contentDescription }
            }
        }

        // The tag uses the start row and column, for example "GridCell_2_0" for a cell starting at
        // row 2, column 0.
        val contentModifier = modifier.testTag(
            "GridCell_${cell.placement.rowStart}_${cell.placement.columnStart}",
        )

        Box(modifier = contentModifier, contentAlignment = Alignment.TopStart) {
            // A spacer replaces content when lazy layout is active and rangeIntersect, given
            // preloadRowsOutsideCount, reports no overlap between the displayed range and the
            // cell's rows.
            if (options.enable && state.rows.size > options.minRowsCount() &&
                !rangeIntersect(
                    range,
                    cell.placement.rowRange,
                    options.preloadRowsOutsideCount,
                )
            ) {
                val density = LocalDensity.current
                val layoutResult = manager.gridLayoutResult
                // The spacer sums the pixel sizes of the spanned rows and columns from the last
                // layout and converts them to dp. Example: heights 40 and 60 px at density 2 give
                // 50.dp. Before any layout, the option defaults apply.
                val height = layoutResult?.rowHeights?.let { rowHeights ->
                    with(density) { cell.placement.rowRange.sumOf { rowHeights[it] }.toDp() }
                } ?: options.defaultCellSpacerHeightDp.dp

                val width = layoutResult?.columnWidths?.let { columnWidths ->
                    with(density) { cell.placement.columnRange.sumOf { columnWidths[it] }.toDp() }
                } ?: options.defaultCellSpacerWidthDp.dp

                // Invisible spacer to keep positions
                Spacer(Modifier.height(height).width(width))
            } else {
                // Only Visible cells show content. Turning Placeholder or Gone animates the
                // content out, while the outer Box still holds any placeholder minimum size.
                AnimatedVisibility(visible = visibility is RowColumnVisibility.Visible) {
                    Box(contentAlignment = Alignment.TopStart) {
                        cell.content(
                            DefaultGridItemScope(
                                boxScope = this,
                                cellPlacedScope = cell,
                                gridManager = manager,
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A cell is Visible if at least one covered column and one covered row are visible. Failing that,
 * it becomes a Placeholder when at least one column and one row are not Gone and the largest
 * placeholder width is above 0. Otherwise it is Gone. Example: column widths null and 24 with a
 * row width of 16 give Placeholder(24).
 */
internal fun computeCellVisibility(columnInfos: List<ColumnInfo>, rowInfos: List<RowInfo>): RowColumnVisibility {
    val rowsAndColumnsAreVisible = columnInfos.any { it.visible } && rowInfos.any { it.visible }
    if (rowsAndColumnsAreVisible) {
        return RowColumnVisibility.Visible
    }

    val rowsAndColumnsAreCollapsed = columnInfos.any { it.rowColumnVisibility !is RowColumnVisibility.Gone } &&
        rowInfos.any { it.rowColumnVisibility !is RowColumnVisibility.Gone }

    if (rowsAndColumnsAreCollapsed) {
        // Null widths count as 0, and maxOfOrNull on an empty list falls back to 0.
        val maximumColumnWidth = columnInfos.maxOfOrNull { it.placeholderWidthDp ?: 0 } ?: 0
        val maximumRowWidth = rowInfos.maxOfOrNull { it.placeholderWidthDp ?: 0 } ?: 0

        return if (maximumColumnWidth > 0 || maximumRowWidth > 0) {
            RowColumnVisibility.Placeholder(maxOf(maximumColumnWidth, maximumRowWidth))
        } else {
            RowColumnVisibility.Gone
        }
    }

    return RowColumnVisibility.Gone
}

/**
 * Walks row heights from the grid's y in root coordinates. Start is the first row whose bottom
 * reaches 0 or below the root's top; end is the row before the first row whose top lies past the
 * root height. Example: y -50, heights 40/40/40 and root height 60 give the range 1..2.
 */
private fun updateRowsDisplayedRange(
    it: LayoutCoordinates,
    gridManager: GridManager,
    rowsDisplayed: MutableState<IntRange>,
) {
    // Nothing changes until a layout result with row heights exists.
    val layoutResult = gridManager.gridLayoutResult ?: return
    val rowHeights = layoutResult.rowHeights ?: return

    val yPos = it.positionInRoot().y
    val containerHeight = it.findRootCoordinates().size.height

    var startIndex = -1
    var endIndex = -1
    var belowBottom = false

    var top = 0
    for (index in rowHeights.indices) {
        val height = rowHeights[index]
        val position = top + yPos

        if (position + height >= 0f && startIndex < 0) {
            startIndex = index
        }

        if (position > containerHeight) {
            endIndex = index - 1
            belowBottom = true
            break
        }

        top += height
    }

    // When no row starts below the root, the range runs to the last row.
    if (endIndex < 0 && !belowBottom) {
        endIndex = rowHeights.size - 1
    }
    val visibleRange = IntRange(startIndex, endIndex)
    // Writing only on change avoids invalidating composeCells, which reads this state, on every
    // positioning pass.
    if (rowsDisplayed.value != visibleRange) {
        rowsDisplayed.value = visibleRange
    }
}

/**
 * Each cell paints its optional fill, then its top and left edges across its full span. Inner
 * right and bottom edges come from neighbours' top and left lines, so only the grid's outer right
 * and bottom edges are drawn once at the end. Indexing columnStart+columnSpan means the position
 * lists carry one entry per trailing edge.
 */
private fun drawBorders(
    drawScope: DrawScope,
    cellBorder: CellBorder,
    cells: List<DrawableCell>,
    it: GridLayoutResult,
) {
    // draw cell borders
    val columnsStartPos = it.columnsStartPos
    val rowsStartPos = it.rowsStartPos

    cells.forEach { cell ->
        val placement = cell.placement
        val begin = offset(it, placement)

        cell.color?.let { color ->
            val spanSize = size(it, placement)
            drawScope.drawRect(
                color = color,
                topLeft = begin,
                size = spanSize,
            )
        }

        drawScope.drawLine(
            color = cellBorder.color,
            start = begin,
            end = Offset(
                columnsStartPos[placement.columnStart + placement.columnSpan].toFloat(),
                rowsStartPos[placement.rowStart].toFloat(),
            ),
            strokeWidth = with(drawScope) { cellBorder.width.toPx() },
        )
        drawScope.drawLine(
            color = cellBorder.color,
            start = begin,
            end = Offset(
                columnsStartPos[placement.columnStart].toFloat(),
                rowsStartPos[placement.rowStart + placement.rowSpan].toFloat(),
            ),
            strokeWidth = with(drawScope) { cellBorder.width.toPx() },
        )
    }

    // drawRight border
    drawScope.drawLine(
        color = cellBorder.color,
        start = Offset(
            columnsStartPos.last().toFloat(),
            rowsStartPos.first().toFloat(),
        ),
        end = Offset(
            columnsStartPos.last().toFloat(),
            rowsStartPos.last().toFloat(),
        ),
        strokeWidth = with(drawScope) { cellBorder.width.toPx() },
    )

    // drawBottom border
    drawScope.drawLine(
        color = cellBorder.color,
        start = Offset(
            columnsStartPos.first().toFloat(),
            rowsStartPos.last().toFloat(),
        ),
        end = Offset(
            columnsStartPos.last().toFloat(),
            rowsStartPos.last().toFloat(),
        ),
        strokeWidth = with(drawScope) { cellBorder.width.toPx() },
    )
}

/**
 * Each cell with a border gets a stroked rectangle over its whole span. Compose centres the stroke
 * on the rectangle's edge.
 */
private fun drawCustomBorders(
    drawScope: DrawScope,
    cells: List<DrawableCell>,
    it: GridLayoutResult,
) {
    cells.forEach { cell ->
        cell.border?.let { border ->
            val begin = offset(it, cell.placement)
            val spanSize = size(it, cell.placement)
            drawScope.drawRect(
                color = border.color,
                topLeft = begin,
                size = spanSize,
                style = Stroke(
                    width = with(drawScope) { border.width.toPx() },
                ),
            )
        }
    }
}

/**
 * Top-left corner of the cell's span.
 */
private fun offset(layout: GridLayoutResult, placement: CellPlacementInfo): Offset =
    Offset(
        layout.columnsStartPos[placement.columnStart].toFloat(),
        layout.rowsStartPos[placement.rowStart].toFloat(),
    )

/**
 * Size of the cell's span, across all the columns and rows it covers.
 */
private fun size(layout: GridLayoutResult, placement: CellPlacementInfo): Size =
    Size(
        (layout.columnsStartPos[placement.columnStart + placement.columnSpan] - layout.columnsStartPos[placement.columnStart]).toFloat(),
        (layout.rowsStartPos[placement.rowStart + placement.rowSpan] - layout.rowsStartPos[placement.rowStart]).toFloat(),
    )
