package com.atlassian.mobilekit.components.table

import androidx.compose.runtime.compositionLocalOf

import com.atlassian.mobilekit.components.grid.CellPlacementInfo

/**
 * View should implement this interface to listen to user interactions with a table element.
 */
interface TableEventHandler {
    /**
     * Called when a toolbar item from the table toolbar menu is clicked.
     *
     * @param item constant for the toolbar item
     */
    fun onTableToolbarItemClicked(item: String)

    /**
     * Called when tapping one of the option items of the table context menu.
     *
     * @param placement where the cell that the menu was triggered on is in the table
     * @param item constant for the menu item
     */
    fun onTableMenuItemClicked(placement: CellPlacementInfo, item: String)

    /**
     * Called when a cell is tapped.
     *
     * @param placementInfo where the cell that was tapped is
     */
    fun onTableCellClicked(placementInfo: CellPlacementInfo, visible: Boolean, highlighted: Boolean)

    /**
     * Called when the `...` button on the cell is clicked.
     *
     * @param placementInfo where the cell that was tapped is
     */
    fun onTableCellShowMenuButtonClicked(placementInfo: CellPlacementInfo)

    /**
     * Called when a context-sensitive menu is shown for the given [placement] and [items].
     *
     * @param placement of the cell that triggered the menu
     * @param items list of menu items
     */
    fun onTableCellMenuShown(placement: CellPlacementInfo, items: List<String>)
}

/**
 * Defaults to null, so a table without a provided handler reports no clicks or menu events, and
 * readers must use safe calls. A new value recomposes only the places that read it.
 */
val LocalTableEventHandler = compositionLocalOf<TableEventHandler?> { null }
