/*
 * Stand-in for the table view library (com.evrencoskun.tableview), which Maven Central does not
 * serve: just the members the dashboards' issue table calls.
 */
package com.evrencoskun.tableview.sort

/**
 * A cell that a column can be sorted by: its id and the content compared.
 */
interface ISortableModel {
    fun getId(): String

    val content: Any
}
