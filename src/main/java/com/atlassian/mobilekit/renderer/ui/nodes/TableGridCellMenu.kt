/*
 * Draws a small menu button over the currently highlighted table grid cell, with a dropdown
 * anchored to it. The highlighted cell and the dropdown's open flag are MutableStates shared with
 * the caller. Clicking the button reports the cell to the table event handler and sets the flag.
 * Dismissing the dropdown clears the flag and, if that cell is still highlighted, the highlight as
 * well. The dropdown offers a collapse or an expand action for the cell's columns and for its
 * rows, chosen by their current visibility in the grid state.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.grid.GridDecoratorScope
import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.table.TableDropdownMenu
import com.atlassian.mobilekit.components.table.TableEventHandler
import com.atlassian.mobilekit.editor.R.string
import com.atlassian.mobilekit.module.atlaskit.R.drawable
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

import kotlin.collections.listOfNotNull

/**
 * This composable is responsible for showing the context menu for the table cell selected.
 */
internal class TableGridCellMenu(
    private val highlightedCell: MutableState<CellPlacementInfo?>,
    private val gridState: GridState,
    private val tableEvents: TableEventHandler?,
    private val showDropdown: MutableState<Boolean>
) {

    /**
     * The decorator scope supplies layoutOverCell, which positions the box relative to a placed
     * grid cell.
     */
    @Composable
    operator fun invoke(scope: GridDecoratorScope) {
        // The menu button is placed over the top end corner of the highlighted cell.
        val highlightedCell = this.highlightedCell.value
        // The state is read once into a local, so this composition and the click and dismiss
        // lambdas all use the same cell; when nothing is highlighted, nothing is drawn.
        if (highlightedCell != null) {
            Box(
                modifier = with(scope) { Modifier.wrapContentSize(Alignment.TopStart).layoutOverCell(highlightedCell, Alignment.TopEnd) },
                contentAlignment = Alignment.TopStart
            ) {
                // The 16dp button is filled with the highlight border colour and rounded only at
                // its bottom-start corner. Clicking it notifies the handler, if there is one, and
                // opens the dropdown by setting the shared flag.
                Icon(
                    painterResource(drawable.ak_more_vertical),
                    stringResource(string.editor_table_cell_context_menu_description),
                    modifier = Modifier
                        .size(16.dp, 16.dp)
                        .background(
                            color = AtlasTheme.colors.table.borderHighlightColor,
                            shape = RoundedCornerShape(
                                bottomStart = 2.dp
                            )
                        )
                        .padding(2.dp)
                        .clickable(onClick = {
                            tableEvents?.onTableCellShowMenuButtonClicked(highlightedCell)
                            showDropdown.value = true
                        }),
                    tint = Color.White
                )
                // A cell spanning columns 1..2, with column 1 hidden and column 2 visible, counts
                // as visible, so its menu offers collapse rather than expand for those columns.
                val colsAnyVisible = gridState.columns.slice(highlightedCell.columnRange).any { c -> c.visible }
                val rowsAnyVisible = gridState.rows.slice(highlightedCell.rowRange).any { c -> c.visible }
                // takeIf and takeUnless give null for the item that does not apply, and
                // listOfNotNull drops it. At most one column item and one row item remain.
                val menuItems = listOfNotNull(
                    TableDropdownMenu.collapseColumnItem(gridState.columns).takeIf { colsAnyVisible },
                    TableDropdownMenu.expandColumnItem(gridState.columns).takeUnless { colsAnyVisible },
                    TableDropdownMenu.collapseRowItem(gridState.rows).takeIf { rowsAnyVisible },
                    TableDropdownMenu.expandRowItem(gridState.rows).takeUnless { rowsAnyVisible }
                )
                // The dropdown is open only while the shared flag is set and the shared highlight
                // still equals the cell this block was composed for.
                val currentExpanded = highlightedCell == this@TableGridCellMenu.highlightedCell.value &&
                    showDropdown.value

                if (currentExpanded && tableEvents != null) {
                    // This runs in the composable body, so it reports again on every recomposition
                    // while the menu is open, each time with the offered item titles.
                    tableEvents.onTableCellMenuShown(highlightedCell, menuItems.map { it.title })
                }
                // The dropdown is composed even when closed; expanded alone controls whether it is
                // shown.
                TableDropdownMenu(
                    modifier = Modifier.align(Alignment.TopEnd),
                    expanded = currentExpanded,
                    onDismiss = remember(highlightedCell) {
                        {
                            // Closing the flag first means the next composition shows the dropdown
                            // collapsed even if the highlight stays.
                            showDropdown.value = false
                            // The highlight is cleared only if it still points at this cell, so a
                            // dismiss does not wipe out a different cell highlighted in the
                            // meantime.
                            if (this@TableGridCellMenu.highlightedCell.value == highlightedCell) {
                                this@TableGridCellMenu.highlightedCell.value = null
                            }
                        }
                    },
                    placement = highlightedCell,
                    items = menuItems
                )
            }
        }
    }
}
