/*
 * Stand-in for the table view library (com.evrencoskun.tableview), which Maven Central does not
 * serve: just the members the dashboards' issue table calls.
 */
package com.evrencoskun.tableview.layoutmanager

import com.evrencoskun.tableview.TableView

/**
 * Sizes the table's columns: each column as wide as its widest header or cell.
 */
class CellLayoutManager internal constructor(private val tableView: TableView) {

    /**
     * Measures every header and cell again, from their content.
     */
    fun remeasureAllChild() {
        tableView.measureColumns()
    }

    /**
     * Gives each column the width of its widest header or cell, and lays the table out again.
     */
    fun fitWidthSize2(scrollingLeft: Boolean) {
        tableView.fitColumnWidths()
    }
}
