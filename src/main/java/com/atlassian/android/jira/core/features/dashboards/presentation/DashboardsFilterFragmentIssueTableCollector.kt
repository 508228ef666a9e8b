/*
 * Turns each emitted issue table into column headers and rows on the fragment's adapter, marks the
 * column the gadget sorts by, and sorts the table view by that column. Emissions with no table, no
 * gadget or no rows leave the adapter as it was.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import com.atlassian.android.jira.core.common.internal.util.setVisible
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Node
import com.atlassian.android.jira.core.features.dashboards.local.OrderDirection
import com.evrencoskun.tableview.sort.SortState
import kotlinx.coroutines.flow.FlowCollector

internal class DashboardsFilterFragmentIssueTableCollector<T>(
    private val fragment: DashboardsFilterFragment
) : FlowCollector<DashboardItem.IssueTable?> {
    override suspend fun emit(value: DashboardItem.IssueTable?) {
        // The progress indicator is hidden only when rows from an earlier emission are already
        // present, so it stays visible through the first fill.
        if (fragment.adapter.cellRecyclerViewAdapter.itemCount != 0) {
            fragment.binding?.progress?.root?.setVisible(false)
        }

        val issueTable: DashboardIssueTable? = value?.issueTable
        val gadget: Gadget? = value?.gadget

        val nodes: List<Node>? = issueTable?.nodes
        // Returns before touching the adapter, so an empty or missing result keeps the earlier
        // rows on screen.
        if (nodes.isNullOrEmpty() || gadget == null) return

        val sortKey: String? = gadget.parameters?.issueTableParameters?.sortBy?.field

        // Column titles and cell types come from the first row's fields alone.
        val columnHeaderItems: List<ColumnHeader> = nodes.first().fields.map { field: Field ->
            when (sortKey == field.orderKey) {
                true -> {
                    // A matching column whose sort has no direction stays UNSORTED.
                    val sortOrder = gadget.parameters!!.issueTableParameters!!.sortBy?.direction
                    when (sortOrder) {
                        null -> ColumnHeader(
                            value = field.columnTitle,
                            sortState = SortState.UNSORTED,
                            cellType = field.cellType
                        )
                        OrderDirection.ASC -> ColumnHeader(
                            value = field.columnTitle,
                            sortState = SortState.ASCENDING,
                            cellType = field.cellType
                        )
                        OrderDirection.DESC -> ColumnHeader(
                            value = field.columnTitle,
                            sortState = SortState.DESCENDING,
                            cellType = field.cellType
                        )
                    }
                }
                false -> {
                    ColumnHeader(
                        value = field.columnTitle,
                        sortState = SortState.UNSORTED,
                        cellType = field.cellType
                    )
                }
            }
        }

        fragment.adapter.setColumnHeaderItems(columnHeaderItems)

        val cellItems: MutableList<List<Field>> = mutableListOf()
        // Each node becomes one row holding its fields in their given order.
        nodes.forEachIndexed { _, node: Node ->
            cellItems.add(node.fields)
        }

        fragment.adapter.setCellItems(cellItems)

        // Sort the table view by the first column that carries a sort state
        val indexToSort = columnHeaderItems
            .indexOfFirst { it.sortState != SortState.UNSORTED }
        // A value of -1 means no header carries a sort state, so the rows stay in the order they
        // were received.
        if (indexToSort > -1) {
            // Skipped when the view is gone, because the binding is null then.
            fragment.binding
                ?.issueTableView
                ?.sortColumn(
                    indexToSort,
                    columnHeaderItems[indexToSort].sortState
                )
        }
    }
}
