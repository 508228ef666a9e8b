/*
 * Stand-in for the table view library (com.evrencoskun.tableview), which Maven Central does not
 * serve: just the members the dashboards' issue table calls.
 */
package com.evrencoskun.tableview.sort

/**
 * How a column is sorted.
 */
enum class SortState {
    ASCENDING,
    DESCENDING,
    UNSORTED,
}
