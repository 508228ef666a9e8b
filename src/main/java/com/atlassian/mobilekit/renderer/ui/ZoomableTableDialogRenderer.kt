/*
 * Shows a table in a full-screen dialog with a title row that holds a collapse button and a zoom
 * dropdown, and works out the limits for pinch zoom and pan. ZoomableTableDialogRenderer builds a
 * separate editor state for the table and hands its content to ZoomableTableDialog. That content
 * is TableContainerWithTitle, which stacks the title row over a BoxWithConstraints and offers a
 * TableContainerScope to the table content. Through that scope the content can report a minimum
 * scale, which then filters the dropdown options. onZoomTablePlacedOnce works out a fit-to-box
 * scale when the table is first placed, and zoomableTableTransformableState clamps each gesture's
 * scale and offsets.
 */
package com.atlassian.mobilekit.renderer.ui

import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.atlassian.editor.ui.toPx
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.components.AdfEditorTextToolbar
import com.atlassian.mobilekit.components.LocalAdfEditorTextToolbar
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.SelectionListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTableItem
import kotlin.math.min

/**
 * The default value throws IllegalStateException only when it is invoked, so an enclosing
 * composition must provide a real toolbar factory before any reader calls it.
 */
val LocalZoomableTableADFEditorTextToolbarFactory: ProvidableCompositionLocal<(View, Table, AdfEditorState, AdfEditorState, AdfEditorTextToolbar, ZoomableTableEventHandler?, (Boolean, MenuItem) -> Unit) -> AdfEditorTextToolbar> =
    compositionLocalOf {
        { _, _, _, _, _, _, _ -> throw IllegalStateException() }
    }

/**
 * As with the toolbar factory, invoking the default throws, so a real selection-listener factory
 * must be provided before it is called.
 */
val LocalZoomableTableSelectionListenerFactory: ProvidableCompositionLocal<(String, () -> Unit, AdfEditorState, AdfEditorState, ZoomableTableEventHandler?) -> SelectionListener> =
    compositionLocalOf {
        { _, _, _, _, _ -> throw IllegalStateException() }
    }

/**
 * Zoom levels in ascending order, each with a fixed label for the dropdown; the first entry's
 * factor (0.25) is also the starting minimum allowed scale in TableContainerWithTitle.
 */
private val zoomOptions = arrayOf(
    ZoomOption(0.25F, "25%"),
    ZoomOption(0.5F, "50%"),
    ZoomOption(0.75F, "75%"),
    ZoomOption(1.0F, "100%"),
    ZoomOption(1.25F, "125%"),
    ZoomOption(1.5F, "150%"),
    ZoomOption(1.75F, "175%"),
    ZoomOption(2.0F, "200%")
)

/**
 * Each gesture multiplies the current scale and clamps the result to between minScale and 2.
 * Panning is allowed only on an axis where the scaled table is at least as large as the box; on
 * any other axis the offset is set back to 0. The caller must store the values passed to
 * onTransformed and pass them back as currentScale and the offsets, or every gesture will start
 * again from the old values. Example: a width of 1000 at zoom 1.5 gives 1500 against maxWidth
 * 1000, so X may move by up to 250 plus 8dp either way.
 */
@Composable
internal fun zoomableTableTransformableState(
    currentScale: Float,
    minScale: Float,
    tableIntrinsicSize: IntSize,
    constraints: Constraints,
    currentOffsetX: Float,
    currentOffsetY: Float,
    onTransformed: (Float, Float, Float) -> Unit
): TransformableState {
    // Extra slack in pixels beyond the overflow, so the table's edges can be pulled slightly past
    // the box edges.
    val offSetPx = 8.dp.toPx()
    return rememberTransformableState(onTransformation = { zoom, offSet, _ ->
        val updatedZoom = (currentScale * zoom).coerceIn(minScale, 2F)
        val updatedContentWidth = (tableIntrinsicSize.width * updatedZoom)
        val updatedContentHeight = (tableIntrinsicSize.height * updatedZoom)
        var xPlacement = 0F
        var yPlacement = 0F
        if (updatedContentWidth >= constraints.maxWidth) {
            // Half the overflow, because the offset moves content that is centred in the box; the
            // gesture's pan is scaled by the new zoom before it is clamped.
            val xLimit =
                kotlin.math.abs(updatedContentWidth - constraints.maxWidth) / 2 + offSetPx
            xPlacement = (currentOffsetX + offSet.x * updatedZoom).coerceIn(-xLimit, xLimit)
        }
        if (updatedContentHeight >= constraints.maxHeight) {
            val yLimit =
                kotlin.math.abs(updatedContentHeight - constraints.maxHeight) / 2 + offSetPx
            yPlacement = (currentOffsetY + offSet.y * updatedZoom).coerceIn(-yLimit, yLimit)
        }
        onTransformed(updatedZoom, xPlacement, yPlacement)
    })
}

/**
 * Places the title row on top of a full-size column whose spacer matches the row's measured
 * height, so the table area starts just below the title. The table content runs in a
 * TableContainerScope and can lower the minimum scale offered in the dropdown.
 */
@Composable
private fun TableContainerWithTitle(
    onDismissRequest: () -> Unit,
    onZoomClicked: (Float) -> Unit,
    onResetClicked: () -> Unit,
    currentScale: Float,
    table: @Composable TableContainerScope.() -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Stays at the smallest zoom option until the table content reports its own minimum
        // through onNewMinAllowedScale; the dropdown hides options below this value.
        var minAllowedScale by remember { mutableFloatStateOf(zoomOptions[0].zoomFactor) }
        // Zero until the title row has been laid out, so at first the table area reaches the top
        // and then moves down once the height is known.
        var titleRowHeightDp by remember {
            mutableStateOf(0.dp)
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(titleRowHeightDp))
            BoxWithConstraints(modifier = Modifier
                .fillMaxWidth()
                .weight(1f), content = {
                Sawyer.safe.d("TableGestures", "Box constraints: {${this.constraints.maxWidth}, ${this.constraints.maxHeight}}")
                val scope = TableContainerScope(
                    this@BoxWithConstraints,
                    titleRowHeightDp.toPx(),
                    onNewMinAllowedScale = {
                        minAllowedScale = it
                    }
                )
                scope.table()
            })
        }
        // The title row is drawn above the table; the spacer keeps the table below it.
        Surface(
            color = AtlasTheme.colors.editor.core.background,
            content = {
                val density = LocalDensity.current
                TableTitleRow(modifier = Modifier
                    .onGloballyPositioned {
                        // Turns the measured pixel height into dp for the spacer; a change here
                        // recomposes the spacer and resizes the table area.
                        titleRowHeightDp = with(density) {
                            it.size.height
                                .toDp()
                        }
                    },
                    onCollapseClick = onDismissRequest,
                    onZoomClicked = onZoomClicked,
                    onResetClicked = onResetClicked,
                    currentScaleFactor = currentScale,
                    minAllowedScale = minAllowedScale
                )
            }
        )
    }
}

/**
 * Three slots of equal weight: the collapse button, the zoom selector and an empty spacer, so the
 * selector stays centred across the row.
 */
@Composable
private fun TableTitleRow(
    modifier: Modifier,
    onCollapseClick: () -> Unit,
    onZoomClicked: (Float) -> Unit,
    onResetClicked: () -> Unit,
    currentScaleFactor: Float,
    minAllowedScale: Float
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Box(modifier = Modifier.weight(1f)) {
            IconButton(onClick = onCollapseClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ak_collapse_icon),
                    contentDescription = "",
                    tint = Color(
                        LocalContext.current.getColorFromAttributes(
                            R.attr.editorCoreToolbarButton
                        )
                    )
                )
            }
        }
        // Dropdown open state, local to this row; it is set by the button and cleared by the
        // menu's dismiss callback.
        var zoomDropDownExpanded by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Keyed on currentScaleFactor, so it resets whenever the parent passes a new scale,
            // while a dropdown pick updates the label at once. The label truncates, so 1.333 shows
            // as "133%".
            var updatedFactor by remember(currentScaleFactor) { mutableFloatStateOf(currentScaleFactor) }
            TextButton(
                onClick = {
                    zoomDropDownExpanded = true
                }
            ) {
                // The arrow points up while the menu is open and down while it is closed.
                val icon = if (zoomDropDownExpanded) {
                    painterResource(R.drawable.ak_arrow_up_drop_down)
                } else {
                    painterResource(R.drawable.ak_arrow_down_drop_down)
                }
                Text(
                    text = "${(updatedFactor * 100).toInt()}%",
                    style = AtlasTheme.textStyles.editor.caption
                )
                Icon(
                    painter = icon, contentDescription = "", tint = Color(
                        LocalContext.current.getColorFromAttributes(
                            R.attr.editorCoreToolbarButton
                        )
                    )
                )
            }

            // A zoom pick updates the local label first and then forwards the factor to the
            // caller.
            ZoomOptionsDropDownMenu(
                expanded = zoomDropDownExpanded,
                minAllowedZoom = minAllowedScale,
                onDismissRequest = {
                    zoomDropDownExpanded = false
                },
                onResetClicked = onResetClicked,
                onZoomClicked = {
                    updatedFactor = it
                    onZoomClicked(it)
                }
            )
        }
        // Balances the collapse slot so the zoom selector stays in the middle.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Opens the given table in a zoom dialog. Both LocalAdfEditorState and LocalAdfEditorTextToolbar
 * must be provided; the !! calls throw if either is null.
 */
@Composable
fun RenderTableItem.ZoomableTableDialogRenderer(
    table: Table,
    gridState: GridState,
    tableGridComposable: @Composable (modifier: Modifier, gridState: GridState, canShowCards: MutableState<Boolean>, content: @Composable (UITextItem<*>) -> Unit) -> Unit,
    canShowCards: MutableState<Boolean>,
    content: @Composable (UITextItem<*>) -> Unit,
    onDismissRequest: () -> Unit
) {
    val currentState = LocalAdfEditorState.current!!
    val textToolbar = LocalAdfEditorTextToolbar.current!!
    // Remembered per table: a fresh editor state for this table alone, reusing the enclosing
    // state's loaded-node data, node-mark data and loaded keys.
    val newState = remember(table) {
        AdfEditorState(table).apply {
            nodesLoadedData = currentState.nodesLoadedData
            nodeMarksLoadedData = currentState.nodeMarksLoadedData
            nodesLoadedKeys = currentState.nodesLoadedKeys
        }
    }
    val toolbarFactory = LocalZoomableTableADFEditorTextToolbarFactory.current
    val selectionListenerFactory = LocalZoomableTableSelectionListenerFactory.current
    val tableAdfEventHandler = LocalZoomableTableEventHandler.current
    // The table's node id identifies this table in each event-handler callback.
    val tableId = table.nodeId.value
    // Dismissal by back press, an outside tap or the collapse button first notifies the event
    // handler with onBackClicked and then runs the caller's onDismissRequest.
    ZoomableTableDialog(
        onDismissRequest = {
            tableAdfEventHandler?.onBackClicked(tableId)
            onDismissRequest()
        },
        table = {
            tableAdfEventHandler?.LaunchLoggingStreamCollection()
            var currentScale by remember {
                // The scale shown in the title row starts at 100%.
                mutableFloatStateOf(1F)
            }
            var tableExplicitZoomUpdateEvent by remember {
                // Choosing Reset in the dropdown records RESET here.
                mutableStateOf(ExplicitZoomUpdateEvent.NONE)
            }
            TableContainerWithTitle(onDismissRequest = {
                tableAdfEventHandler?.onBackClicked(tableId)
                onDismissRequest()
            }, onZoomClicked = {
                tableAdfEventHandler?.onZoomClicked(tableId, it)
            }, onResetClicked = {
                tableExplicitZoomUpdateEvent = ExplicitZoomUpdateEvent.RESET
            }, currentScale = currentScale, table = {
                tableGridComposable(Modifier, gridState, canShowCards, content)
            })
        }
    )
}

/**
 * The dialog closes on back press or an outside tap, and usePlatformDefaultWidth = false lets the
 * content use the full window width instead of the platform's default dialog width. The content is
 * wrapped in AtlasTheme.
 */
@Composable
private fun ZoomableTableDialog(
    onDismissRequest: () -> Unit,
    table: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        AtlasTheme {
            table()
        }
    }
}

/**
 * Lists Reset, then a divider, then each zoom option whose factor is at least minAllowedZoom.
 * Every item runs its action and then closes the menu. Example: with a minimum of 0.6, the options
 * are 75% to 200%.
 */
@Composable
private fun ZoomOptionsDropDownMenu(
    expanded: Boolean,
    minAllowedZoom: Float,
    onDismissRequest: () -> Unit,
    onResetClicked: () -> Unit,
    onZoomClicked: (Float) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest
    ) {
        DropdownMenuItem(
            onClick = {
                onResetClicked()
                onDismissRequest()
            }
        ) {
            Text("Reset")
        }
        Divider()
        // Options are filtered each time the menu composes, so a newly reported minimum takes
        // effect the next time it opens.
        val filteredOptions = zoomOptions.filter {
            it.zoomFactor >= minAllowedZoom
        }
        filteredOptions.forEach { option ->
            DropdownMenuItem(
                onClick = {
                    onZoomClicked(option.zoomFactor)
                    onDismissRequest()
                }
            ) {
                Text(
                    text = option.text
                )
            }
        }
    }
}

/**
 * onPlaced runs on every placement, but the callback fires only while tablePlaced is false, so the
 * caller must set that flag after the first callback. On each axis where the table is at least as
 * large as the box, the fit scale is box divided by size minus 0.01; on any other axis it is 1.
 * The smaller of the two is used. Example: a 2000x500 table in a 1000x800 box gives min(0.49, 1) =
 * 0.49, and a table that exactly matches the box width gives 0.99.
 */
internal fun Modifier.onZoomTablePlacedOnce(
    tablePlaced: Boolean,
    boxWithConstraintsScope: TableContainerScope,
    onPlacedFirst: (LayoutCoordinates, Float) -> Unit
): Modifier = this.onPlaced { coordinates ->
    if (tablePlaced.not()) {
        val maxDim = min(
            a = if (coordinates.size.width >= boxWithConstraintsScope.constraints.maxWidth) {
                (boxWithConstraintsScope.constraints.maxWidth
                    .toFloat() / coordinates.size
                    .width) - .01F
            } else 1F,
            b = if (coordinates.size.height >= boxWithConstraintsScope.constraints.maxHeight) {
                (boxWithConstraintsScope.constraints
                    .maxHeight
                    .toFloat() / coordinates.size
                    .height) - .01F
            } else 1F
        )
        // Passes the placed coordinates and a fit scale that is never above 1.
        onPlacedFirst(coordinates, maxDim)
    }
}
