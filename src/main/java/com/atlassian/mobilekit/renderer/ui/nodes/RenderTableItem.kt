/*
 * Renders a table document node as a Compose grid or as a cards view. The `Decorator` holds a
 * toggle that picks `TableCardsContainer` or `TableGridContainer`, and both share one
 * `canShowCards` state that the grid writes and the toolbar reads. The grid path builds remembered
 * row and column info from the prepared cell items and wraps them in a derived `GridState` that
 * both the inline grid and the zoom dialog render. It also tracks the zoomed table's id in the
 * editor state so the zoom can be reopened. Top-level helpers add horizontal scrolling,
 * viewport-visibility callbacks, colour parsing and conversion of the table node into rows of cell
 * items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableHeader
import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableRow
import com.atlassian.mobilekit.components.LocalAdfSelectionManager
import androidx.compose.ui.geometry.Offset
import com.atlassian.mobilekit.components.grid.CellBorder
import com.atlassian.mobilekit.components.grid.CellPlacedScope
import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.grid.ColumnInfo
import com.atlassian.mobilekit.components.grid.Grid
import com.atlassian.mobilekit.components.grid.GridLayoutResult
import com.atlassian.mobilekit.components.grid.GridOptions
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.grid.RowInfo
import com.atlassian.mobilekit.components.table.LocalTableEventHandler
import com.atlassian.mobilekit.components.table.TableCardsHeaderColumn
import com.atlassian.mobilekit.components.table.TableCardsInlineHeader
import com.atlassian.mobilekit.components.table.TableToolbar
import com.atlassian.mobilekit.components.table.makeTableToolbarConfig
import com.atlassian.mobilekit.components.table.restoreTableVisibilityAction
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.TableOptions
import com.atlassian.mobilekit.events.LocalEditorEventHandler
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColorPalette
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColors
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.module.atlaskit.theme.atlasColorsDark
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.UITextTable
import com.atlassian.mobilekit.renderer.ui.UITextTableCellItem
import com.atlassian.mobilekit.renderer.ui.ZoomableTableDialogRenderer
import com.atlassian.mobilekit.renderer.ui.utils.ColorUtils
import com.atlassian.prosemirror.model.Node

/**
 * Table item whose rows of cell items are built by `prepareTable` before the superclass is
 * constructed, using the same `mapFunction` that maps child nodes.
 */
class RenderTableItem(
    private val config: AdfEditorConfiguration,
    val table: Table,
    override val mapFunction: (Node) -> UITextItem<*>,
) : UITextTable(table, prepareTable(table, mapFunction)) {
    val options: TableOptions = config.tableOptions

    /**
     * Wraps one cell's content in a clipped, padded column and appends the block-node gutter when
     * the cell reports that it uses one.
     */
    @Composable
    internal fun cellContent(
        cell: UITextTableCellItem,
        content: @Composable (UITextItem<*>) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Box {
            val editorState = LocalAdfEditorState.current
            val showGutter = cell.useBlockNodeGutter(cell.item, editorState)
            // The gutter sits below the content, so the bottom padding is dropped when it is
            // shown; otherwise all four sides get `CELL_PADDING`.
            val bottomPadding = if (showGutter) 0.dp else CELL_PADDING

            Column(
                Modifier.clip(RectangleShape)
                    .padding(CELL_PADDING, CELL_PADDING, CELL_PADDING, bottomPadding)
                    .then(modifier)
            ) {
                content(cell)
                // The gutter needs a non-null editor state, so outside an editor it is never drawn
                // even if `showGutter` is true.
                if (showGutter && editorState != null) {
                    cell.BlockNodeGutter(cell.item, editorState)
                }
            }
        }
    }

    @Composable
    override fun defaultTopPadding() =
        super.defaultTopPadding() * 2

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        // Local toggle between the cards layout and the grid layout; it starts on the grid and is
        // not keyed, so it survives recompositions of this item.
        var showCards by remember { mutableStateOf(false) }
        // Remembered so every toolbar receives the same lambda instance across recompositions.
        val toggleShowCards = remember { { showCards = !showCards } }
        // Shared by both containers: the grid writes it through its callback and the toolbar
        // config reads it.
        val canShowCards = remember { mutableStateOf(false) }
        if (showCards) {
            TableCardsContainer(canShowCards, toggleShowCards, content)
        } else {
            TableGridContainer(canShowCards, toggleShowCards, content)
        }
    }

    @Composable
    private fun TableCardsContainer(
        canShowCards: MutableState<Boolean>,
        toggleShowCards: () -> Unit,
        content: @Composable (UITextItem<*>) -> Unit
    ) {
        Column(
            Modifier
                .padding(top = topPadding())
                .nodeSelection()
                .testTag(TableNodeSupport.name)
        ) {
            if (options.showToolbar) {
                TableToolbar(
                    makeTableToolbarConfig(
                        options,
                        true,
                        canShowCards,
                        toggleShowCards,
                        toggleShowCards
                    )
                )
            }
            if (options.tableCardOptions.headerColumn) {
                TableCardsHeaderColumn(content)
            } else if (options.tableCardOptions.inlineHeaders) {
                TableCardsInlineHeader(content)
            } else {
                // Throws IllegalStateException when neither card option is enabled, so the cards
                // view requires `headerColumn` or `inlineHeaders`.
                error("unexpected TableCardOptions")
            }
        }
    }

    @Composable
    private fun TableGridContainer(
        canShowCards: MutableState<Boolean>,
        toggleShowCards: () -> Unit,
        content: @Composable (UITextItem<*>) -> Unit
    ) {
        // One `RowInfo` per row, rebuilt whenever `items` changes; as a snapshot state list,
        // replacing an entry triggers recomposition.
        val rowsState = remember(items) {
            List(rows) {
                RowInfo()
            }.toMutableStateList()
        }

        val columnState = remember(items) {
            buildColumnInfo().toMutableStateList()
        }

        // Copies both state lists into a fresh `GridState` whenever any row or column entry
        // changes, so the inline grid and the zoom dialog read the same layout.
        val gridState by remember(items) {
            derivedStateOf { GridState(columnState.toList(), rowsState.toList()) }
        }

        val editorState = LocalAdfEditorState.current
        val visibleZoomableTableId = editorState?.visibleZoomableTableId
        // Starts in the zoomed state when the editor's remembered zoomed id equals this table's
        // id, which is how the zoom is restored after the screen is recreated.
        var showZoomableTable by remember { mutableStateOf(table.nodeId.value == visibleZoomableTableId) }

        if (showZoomableTable) {
            // keep track of the zoomed in table so that on the UI screen rotation scenario
            // the zoom can be restored automatically
            editorState?.visibleZoomableTableId = table.nodeId.value
            // The zoom dialog gets a grid builder that always passes true for
            // `lazyLayoutForcedDisabled`, so lazy layout is turned off inside the dialog.
            val tableGrid = @Composable { modifier: Modifier, gridState: GridState,
                                          canShowCards: MutableState<Boolean>,
                                          content: @Composable (UITextItem<*>) -> Unit ->
                TableGrid(modifier, gridState, canShowCards, true, content)
            }
            val onDismiss = remember { { showZoomableTable = false } }
            ZoomableTableDialogRenderer(table, gridState,
                tableGrid, canShowCards, content, onDismiss)
        } else if (editorState?.visibleZoomableTableId == table.nodeId.value) {
            // reset the tracking visibleZoomableTableId - this table isn't zoomed in.
            editorState.visibleZoomableTableId = null
        }

        val editorEventHandler = LocalEditorEventHandler.current
        Column(
            Modifier
                .padding(top = topPadding())
                .nodeSelection()
                .testTag(TableNodeSupport.name)
        ) {
            // A toolbar is needed for zooming even when `showToolbar` is false; the trailing
            // lambda is the zoom action that opens the dialog.
            if (options.showToolbar || options.enableTableGridZoom) {
                val toolbarConfig = makeTableToolbarConfig(
                    options,
                    false,
                    canShowCards,
                    toggleShowCards,
                    restoreTableVisibilityAction(gridState)
                ) { showZoomableTable = true }
                TableToolbar(toolbarConfig)
            }
            HorizontalScrollContainer {
                TableGrid(
                    Modifier.onVisibilityChange(table, { }, { true }),
                    gridState,
                    canShowCards,
                    false,
                    content
                )
            }
        }
    }

    @Composable
    private fun TableGrid(
        modifier: Modifier,
        gridState: GridState,
        canShowCardsChanged: MutableState<Boolean>,
        lazyLayoutForcedDisabled: Boolean,
        content: @Composable (UITextItem<*>) -> Unit
    ) {
        // Reads the first cell of the first row, so the table must have at least one row with one
        // cell or this throws.
        val firstRowIsHeader = items.first().first().item is TableHeader
        val paragraphStyle = AtlasTheme.textStyles.renderer.paragraphNormal
        val atlasColors = AtlasTheme.colors

        val editable = LocalAdfEditorState.current?.editable ?: false
        // Placement of the cell the user last tapped; it drives both the per-cell border and the
        // outline decorator.
        var highlightedCell by remember { mutableStateOf<CellPlacementInfo?>(null) }
        var showDropdown by remember { mutableStateOf(false) }

        val selectionManager = LocalAdfSelectionManager.current
        val tableEvents = LocalTableEventHandler.current

        Grid(
            modifier,
            gridState,
            GridOptions(
                useIntrinsicsForColumnWidth = options.useIntrinsicsForColumnWidth,
                cellBorder = CellBorder(
                    width = 2.dp,
                    color = AtlasTheme.colors.table.borderColor
                ),
                lazyLayoutOptions = if (!lazyLayoutForcedDisabled) {
                    // When lazy layout is not forced off, the configured options pass through
                    // unchanged; otherwise a copy with only `enable` set to false is used.
                    options.lazyLayoutOptions
                } else {
                    options.lazyLayoutOptions.copy(
                        enable = false
                    )
                }
            ),
            remember(canShowCardsChanged) { { canShowCards: Boolean -> canShowCardsChanged.value = canShowCards } }
        ) {
            // When the number column is enabled, each row starts with an extra cell before its
            // content cells, which matches the extra first `ColumnInfo` from `buildColumnInfo`.
            items.forEachIndexed { rowIndex, row ->
                if (table.isNumberColumnEnabled) {
                    item({ atlasColors.table.headerBackground }) {
                        // With a header first row the numbers read "", 1, 2, 3 for four rows;
                        // without one they read 1, 2, 3, 4.
                        BasicText(
                            text = if (firstRowIsHeader) {
                                if (rowIndex == 0) "" else rowIndex.toString()
                            } else {
                                (rowIndex + 1).toString()
                            },
                            style = paragraphStyle
                        )
                    }
                }

                // Each cell gets three optional behaviours: a background lambda, a border that
                // appears only on the highlighted placement, and a tap handler when cells are
                // selectable.
                row.forEach { cell ->
                    item(
                        { it.computeBackground(atlasColors, cell) },
                        { scope: CellPlacedScope ->
                            if (highlightedCell == scope.placement) CellBorder(2.dp, atlasColors.table.borderColor) else null
                        },
                        if (options.selectableCells) {
                            { scope: CellPlacedScope, _: LayoutCoordinates, _: Offset ->
                                highlightedCell = scope.placement
                                showDropdown = true
                            }
                        } else null
                    ) {
                        // `TableCellContent` returns a function that is applied to the current
                        // cell scope to emit the cell's UI.
                        TableCellContent(editable, cell, this@RenderTableItem, content)(this)
                    }
                }
            }
            // Draws a full-size 2dp border box whenever some cell is highlighted.
            decorator {
                // outline of the highlighted cell
                if (highlightedCell != null) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .border(2.dp, AtlasTheme.colors.table.borderColor)
                    )
                }
            }
        }
    }

    companion object {
        internal val CELL_PADDING = 8.dp
    }

    /**
     * Rect covering the summed heights and widths of every row and column a cell spans, shifted
     * out by the padding on the top and left. For rows of 40 and 60 px and padding 8, the height
     * is 92, so the rect runs from -8 to 92, which is 100 px in total.
     */
    internal fun cellSize(gridLayoutResult: GridLayoutResult, placement: CellPlacementInfo, paddingPx: Int): Rect {
        val height = placement.rowRange.sumOf { gridLayoutResult.rowHeights[it] } - paddingPx
        val width = placement.columnRange.sumOf { gridLayoutResult.columnWidths[it] } - paddingPx
        return Rect(-paddingPx.toFloat(), -paddingPx.toFloat(), width.toFloat(), height.toFloat())
    }

    /**
     * Column widths come from the first row only. A cell with `colWidth` adds one entry per listed
     * width, and a cell without it adds `colSpan` entries with no requested width.
     */
    private fun buildColumnInfo(): List<ColumnInfo> {
        return buildList {
            // Reserves index 0 for the number column; it has no width when intrinsics size the
            // columns, and otherwise a placeholder of 48 that is replaced below.
            if (table.isNumberColumnEnabled) {
                if (options.useIntrinsicsForColumnWidth) {
                    add(ColumnInfo(requestedWidth = null))
                } else {
                    add(ColumnInfo(requestedWidth = 48))
                }
            }
            val firstRow = this@RenderTableItem.items.first()
            firstRow.forEach {
                val colWidth = it.item.colWidth
                if (colWidth == null) {
                    repeat(it.item.colSpan) {
                        add(ColumnInfo(requestedWidth = null))
                    }
                } else {
                    colWidth.forEach { width ->
                        add(ColumnInfo(requestedWidth = width))
                    }
                }
            }
            // The average counts the 48 placeholder and uses 240 for unset widths. For widths 100,
            // 200 and unset, (48+100+200+240)/4 = 147 in integer division, so the number column
            // gets 49.
            if (table.isNumberColumnEnabled && !options.useIntrinsicsForColumnWidth) {
                // the number column gets a third of the average column width
                val defaultWidth = sumOf { it.requestedWidth ?: 240 } / size
                set(0, ColumnInfo(requestedWidth = defaultWidth / 3))
            }
        }
    }

    /**
     * Background of one placed cell, returned as null when no colour applies.
     */
    internal fun CellPlacedScope.computeBackground(
        colors: AtlasColors,
        cell: UITextTableCellItem
    ): Color? {
        // A cell whose spanned rows are all hidden, or whose spanned columns are all hidden, gets
        // a fixed palette colour: `p500` in the dark theme and `p50` otherwise.
        if (cellRows.none { it.visible } || cellColumns.none { it.visible }) {
            return if (colors == atlasColorsDark) AtlasColorPalette.p500
            else AtlasColorPalette.p50
        }
        // In the dark theme a parsed custom background is converted with `toDarkCustomColor`; a
        // value that fails to parse yields null.
        val customColor = if (colors == atlasColorsDark) {
            cell.item.background?.let { background -> background.parseColor()?.let { with(ColorUtils) { it.toDarkCustomColor() } } }
        } else {
            cell.item.background?.parseColor()
        }
        // Without a custom colour, header cells fall back to the header background and other cells
        // get null.
        return customColor ?: colors.table.headerBackground.takeIf { cell.item is TableHeader }
    }
}

@Composable
fun HorizontalScrollContainer(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val scrollableState = rememberScrollState()

    Box(
        modifier = modifier.fillMaxWidth().horizontalScroll(scrollableState),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true,
        content = content
    )
}

@SuppressLint("SuspiciousModifierThen")
@Composable
internal fun Modifier.onVisibilityChange(
    table: Table,
    onEnterViewport: () -> Unit,
    onExitViewport: () -> Unit
): Modifier {
    // Keyed by the table's node id, so the visibility flag resets when a different table is bound
    // here.
    val isVisible = remember(table.nodeId) { mutableStateOf(false) }
    val context = LocalContext.current
    // The screen rect comes from the display metrics read once on first composition and is not
    // recomputed afterwards.
    val screenBound = remember {
        val displayMetrics = run {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
                DisplayMetrics().let { displayMetrics ->
                    windowManager.defaultDisplay.getMetrics(displayMetrics)
                    displayMetrics
                }
            }
        }

        Rect(
            left = 0f,
            top = 0f,
            right = displayMetrics.widthPixels.toFloat(),
            bottom = displayMetrics.heightPixels.toFloat()
        )
    }
    // Callbacks fire only on transitions: entering the screen rect while marked invisible, or
    // leaving it while marked visible. Repeated layouts in the same state call nothing.
    val calculateVisibility = remember(isVisible, onEnterViewport, onExitViewport) {
        { coordinates: LayoutCoordinates ->
            val tableRect = coordinates.boundsInWindow()
            if (screenBound.overlaps(tableRect) && !isVisible.value) {
                isVisible.value = true
                onEnterViewport()
            } else if (!screenBound.overlaps(tableRect) && isVisible.value) {
                isVisible.value = false
                onExitViewport()
            }
        }
    }
    return this.then(onGloballyPositioned(calculateVisibility))
}

/**
 * Any exception from the conversion is printed and turned into null, so a malformed colour string
 * leaves the cell without a custom colour.
 */
internal fun String.parseColor(): Color? = try {
    with(ColorUtils) { this@parseColor.toColor() }
} catch (e: Exception) {
    println("Can't parse color: $this")
    null
}

/**
 * Maps each row of the table to a list of `RenderTableCellItem`s in document order. Every child
 * must cast to `TableRow` and every grandchild to `TableCell`, or a ClassCastException is thrown.
 */
fun prepareTable(
    table: Table,
    mapFunction: (Node) -> UITextItem<*>
) = buildList {
    table.forEach { row, _, _ ->
        add(
            buildList {
                (row as TableRow).forEach { cellNode, _, _ ->
                    val cell = cellNode as TableCell
                    add(RenderTableCellItem(cell, mapFunction))
                }
            }
        )
    }
}
