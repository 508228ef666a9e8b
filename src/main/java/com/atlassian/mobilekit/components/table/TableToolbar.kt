/*
 * Renders a right-aligned row of table toolbar icon buttons and decides which buttons exist.
 * makeTableToolbarConfig builds the items from TableOptions and whether the table view is active,
 * and drops any item whose flag is off. Each button click reports the item's content description
 * to LocalTableEventHandler, then runs the item's own action. restoreTableVisibilityAction
 * supplies a restore action that rewrites every grid row and column as Visible through the
 * MutableList update extension.
 */
package com.atlassian.mobilekit.components.table

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.atlassian.mobilekit.components.grid.GridState
import com.atlassian.mobilekit.components.grid.RowColumnVisibility
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.TableOptions
import com.atlassian.mobilekit.module.atlaskit.R.drawable
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

@Composable
fun TableToolbar(
    items: List<TableToolbarItem>,
) {
    // The handler can be absent. The safe call then skips reporting, but the item's action still
    // runs, and it always runs after the report.
    val tableEventHandler = LocalTableEventHandler.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        items.forEach { item ->
            IconButton(
                onClick = {
                    tableEventHandler?.onTableToolbarItemClicked(item.contentDescription)
                    item.action()
                },
                enabled = item.enabled,
            ) {
                // The tint keeps the infoBlue hue but takes its alpha from LocalContentAlpha,
                // which IconButton lowers when enabled is false, so disabled icons appear faded.
                val color = AtlasTheme.colors.icon.infoBlue.run {
                    val alpha = LocalContentAlpha.current
                    copy(alpha = alpha)
                }
                Icon(
                    painter = item.iconPainter,
                    contentDescription = item.contentDescription,
                    tint = color,
                )
            }
        }
    }
}

@Composable
fun makeTableToolbarConfig(
    tableOptions: TableOptions,
    isTable: Boolean,
    canShowCards: MutableState<Boolean>,
    showCardsAction: () -> Unit,
    restoreAction: () -> Unit,
    zoomAction: () -> Unit = {},
): List<TableToolbarItem> {
    val toggleViewDesc: String = if (isTable) {
        stringResource(R.string.editor_table_toolbar_table_view_description)
    } else {
        stringResource(R.string.editor_table_toolbar_card_view_description)
    }

    // Reading the state value here ties recomposition to it. When it changes, the enabled flag and
    // the tooltip are rebuilt.
    val showCards = canShowCards.value
    val toggleViewToolbarItem = TableToolbarItem(
        iconPainter = if (isTable) painterResource(id = drawable.ak_table) else painterResource(id = R.drawable.ic_ne_column),
        contentDescription = toggleViewDesc,
        enabled = showCards,
        action = showCardsAction,
        tooltip = if (showCards) {
            stringResource(R.string.editor_table_toolbar_card_view_disabled_tooltip)
        } else {
            toggleViewDesc
        },
    )

    // If neither prop true, don't show this option
    val showCardsToolbarItem = if (tableOptions.tableCardOptions.inlineHeaders || tableOptions.tableCardOptions.headerColumn) {
        toggleViewToolbarItem
    } else {
        null
    }
    val restoreTableToolbarItem = TableToolbarItem(
        iconPainter = painterResource(id = drawable.ak_undo),
        contentDescription = stringResource(R.string.editor_table_toolbar_restore_table_description),
        action = restoreAction,
    )
    // If collapsible flag is off, don't show this option
    val restoreVisibilityToolbarItem = if (tableOptions.collapsibleRowsAndColumns) {
        restoreTableToolbarItem
    } else {
        null
    }

    val zoomToolbarItem = TableToolbarItem(
        iconPainter = painterResource(id = drawable.ak_fullscreen_expand),
        contentDescription = stringResource(R.string.editor_table_toolbar_zoom_table_description),
        action = zoomAction,
    )

    // If Grid zoom flag is off or table is in card layout, don't show zoom toolbar item
    val zoomItem = if (tableOptions.enableTableGridZoom && !isTable) {
        zoomToolbarItem
    } else {
        null
    }

    // The order is fixed as cards, restore, zoom, with nulls removed. If every flag is off, the
    // result is an empty list and the Row renders no buttons.
    return listOfNotNull(
        showCardsToolbarItem,
        restoreVisibilityToolbarItem,
        zoomItem,
    )
}

/**
 * The body runs only when the returned lambda is invoked, not during composition. Each composition
 * returns a new lambda that captures gridState.
 */
@Composable
fun restoreTableVisibilityAction(gridState: GridState): () -> Unit = {
    gridState.rows.update { row ->
        row.copy(rowColumnVisibility = RowColumnVisibility.Visible)
    }

    gridState.columns.update { column ->
        column.copy(rowColumnVisibility = RowColumnVisibility.Visible)
    }
}

/**
 * Each element is replaced in place by update's result, so size and order are unchanged. For
 * example, [a, b] becomes [update(a), update(b)], and an empty list is left untouched.
 */
fun <T> MutableList<T>.update(update: (T) -> T) {
    val iterator = this.listIterator()
    while (iterator.hasNext()) {
        // set replaces the element just returned by next, so it must follow next within each loop
        // step.
        iterator.set(update(iterator.next()))
    }
}
