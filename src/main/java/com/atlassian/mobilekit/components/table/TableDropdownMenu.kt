/*
 * Builds the collapse and expand entries of a table menu and shows a list of entries as a
 * dropdown. Each factory returns a TableMenuItem whose action takes the cell placement and widens
 * its row or column range over neighbouring hidden entries via CollapseExpandHelper. The action
 * then rewrites the visibility of every index in that range in the caller's list. The dropdown
 * reports each click to the table event handler, runs the item's action with the same placement,
 * then dismisses.
 */
package com.atlassian.mobilekit.components.table

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.atlassian.mobilekit.components.grid.CellPlacementInfo
import com.atlassian.mobilekit.components.grid.ColumnInfo
import com.atlassian.mobilekit.components.grid.RowColumnVisibility
import com.atlassian.mobilekit.components.grid.RowInfo
import com.atlassian.mobilekit.editor.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TableDropdownMenu {

    /**
     * Collapsing keeps the first index of the widened range as Placeholder(24) and marks the rest
     * Gone. Example: bounds rows 2..3, row 1 visible, row 4 not visible, row 5 visible: the range
     * becomes 2..4, so row 2 is the placeholder and rows 3 and 4 are Gone.
     */
    @Composable
    fun collapseRowItem(
        rowInfo: MutableList<RowInfo>,
    ): TableMenuItem {
        return TableMenuItem(
            iconPainter = painterResource(id = R.drawable.ic_ne_collapse_row),
            title = stringResource(id = R.string.editor_table_collapse_row),
        ) { bounds ->
            val rowsIntRange = CollapseExpandHelper.adjacentHiddenRange(
                bounds.rowRange,
                rowInfo,
            )

            for (row in rowsIntRange) {
                // Entries are replaced by copies in place, so rowInfo must be mutable; every index
                // is valid because the helper only steps onto indices that exist.
                rowInfo[row] = rowInfo[row].copy(
                    rowColumnVisibility = if (row == rowsIntRange.first) {
                        // the first row of the range stays as a placeholder
                        RowColumnVisibility.Placeholder(24)
                    } else {
                        RowColumnVisibility.Gone
                    },
                )
            }
        }
    }

    /**
     * Every index of the widened range becomes Visible, so expanding from a placeholder also
     * restores the hidden rows next to it.
     */
    @Composable
    fun expandRowItem(
        rowInfo: MutableList<RowInfo>,
    ): TableMenuItem {
        return TableMenuItem(
            iconPainter = painterResource(id = R.drawable.ic_ne_expand_row),
            title = stringResource(id = R.string.editor_table_expand_row),
        ) { bounds ->
            val rowsIntRange = CollapseExpandHelper.adjacentHiddenRange(
                bounds.rowRange,
                rowInfo,
            )
            for (row in rowsIntRange) {
                rowInfo[row] = rowInfo[row].copy(
                    rowColumnVisibility = RowColumnVisibility.Visible,
                )
            }
        }
    }

    /**
     * Mirrors collapseRowItem, using the placement's columnRange and the column list.
     */
    @Composable
    fun collapseColumnItem(
        columnInfo: MutableList<ColumnInfo>,
    ): TableMenuItem {
        return TableMenuItem(
            iconPainter = painterResource(id = R.drawable.ic_ne_collapse_column),
            title = stringResource(id = R.string.editor_table_collapse_column),
        ) { bounds ->
            val columnIntRange = CollapseExpandHelper.adjacentHiddenRange(
                bounds.columnRange,
                columnInfo,
            )

            for (column in columnIntRange) {
                columnInfo[column] = columnInfo[column].copy(
                    rowColumnVisibility = if (column == columnIntRange.first) {
                        // the first column of the range stays as a placeholder
                        RowColumnVisibility.Placeholder(24)
                    } else {
                        RowColumnVisibility.Gone
                    },
                )
            }
        }
    }

    /**
     * Mirrors expandRowItem for columns.
     */
    @Composable
    fun expandColumnItem(
        columnInfo: MutableList<ColumnInfo>,
    ): TableMenuItem {
        return TableMenuItem(
            iconPainter = painterResource(id = R.drawable.ic_ne_expand_column),
            title = stringResource(id = R.string.editor_table_expand_column),
        ) { bounds ->
            val columnIntRange = CollapseExpandHelper.adjacentHiddenRange(
                bounds.columnRange,
                columnInfo,
            )
            for (column in columnIntRange) {
                columnInfo[column] = columnInfo[column].copy(
                    rowColumnVisibility = RowColumnVisibility.Visible,
                )
            }
        }
    }
}

@Composable
@Suppress("ComposableLambdaParameterPosition")
fun TableDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onDismiss: () -> Unit,
    placement: CellPlacementInfo,
    items: List<TableMenuItem>
) {
    val eventHandler = LocalTableEventHandler.current
    // The scope lives as long as this composable, so a pending delayed dismissal is cancelled if
    // the menu leaves composition.
    val scope = rememberCoroutineScope()
    DropdownMenu(
        expanded = expanded,
        // Dismiss the menu after a short delay instead of immediately.
        onDismissRequest = {
            scope.launch {
                // The wait suspends the coroutine rather than blocking, so an outside click closes
                // the menu 100 ms later.
                delay(100L)
                onDismiss()
            }
        },
        modifier = modifier,
        properties = PopupProperties(
            dismissOnClickOutside = true
        )
    ) {
        items.forEach {
            // A click reports to the event handler (skipped when none is provided) before the
            // action changes the lists, then calls onDismiss at once, without the delay used for
            // outside clicks.
            DropdownMenuItem(
                onClick = {
                    eventHandler?.onTableMenuItemClicked(placement, it.title)
                    it.action(placement)
                    onDismiss()
                }
            ) {
                // weight(1f) gives the title the leftover width, pushing the icon to the end with
                // 12dp between them.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    text = it.title
                )
                Icon(
                    // Icon is sized to match a 24sp font size.
                    modifier = with(LocalDensity.current) {
                        Modifier.size(24.sp.toDp())
                    },
                    painter = it.iconPainter,
                    contentDescription = null
                )
            }
        }
    }
}
