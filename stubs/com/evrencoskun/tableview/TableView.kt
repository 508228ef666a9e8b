/*
 * Stand-in for the table view library (com.evrencoskun.tableview), which Maven Central does not
 * serve: just the members the dashboards' issue table calls.
 */
package com.evrencoskun.tableview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager
import com.evrencoskun.tableview.sort.ISortableModel
import com.evrencoskun.tableview.sort.SortState

/**
 * A table: a row of column headers over the rows of cells, scrolled sideways as one, with each
 * column as wide as its widest header or cell.
 */
class TableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    private val columnHeaderRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    /**
     * The rows of the table.
     */
    val cellRecyclerView: RecyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        isNestedScrollingEnabled = false
    }

    private var columnHeaderHolders: List<AbstractViewHolder> = emptyList()

    private var columnWidths: IntArray = IntArray(0)

    private var adapter: AbstractTableAdapter<*, *, *>? = null

    val cellLayoutManager: CellLayoutManager = CellLayoutManager(this)

    /**
     * Only the header row and the rows of cells are built here. The library's TableView also shows
     * a row-header column and a corner view; this stub never creates either and scrolls the whole
     * table sideways as one view.
     */
    init {
        content.addView(columnHeaderRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        content.addView(cellRecyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(content, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setAdapter(tableAdapter: AbstractTableAdapter<*, *, *>) {
        adapter?.tableView = null
        adapter = tableAdapter
        tableAdapter.tableView = this
        cellRecyclerView.adapter = tableAdapter.cellRecyclerViewAdapter
        onColumnHeadersChanged()
    }

    fun getAdapter(): AbstractTableAdapter<*, *, *>? = adapter

    /**
     * Orders the rows by the content of the column's cells; UNSORTED leaves them as they are.
     */
    fun sortColumn(column: Int, sortState: SortState) {
        adapter?.let { sortRows(it, column, sortState) }
    }

    private fun <CH, RH, C> sortRows(tableAdapter: AbstractTableAdapter<CH, RH, C>, column: Int, sortState: SortState) {
        if (sortState == SortState.UNSORTED) return
        val comparator = compareBy<List<C>> { row -> (row.getOrNull(column) as? ISortableModel)?.content?.toString() }
        val sorted = tableAdapter.cellItems.sortedWith(if (sortState == SortState.ASCENDING) comparator else comparator.reversed())
        tableAdapter.reorderCellItems(sorted)
    }

    internal fun onColumnHeadersChanged() {
        val tableAdapter = adapter ?: return
        bindColumnHeaders(tableAdapter)
    }

    private fun <CH, RH, C> bindColumnHeaders(tableAdapter: AbstractTableAdapter<CH, RH, C>) {
        val headers = tableAdapter.columnHeaderItems
        if (columnHeaderHolders.size != headers.size) {
            columnHeaderRow.removeAllViews()
            columnHeaderHolders = headers.indices.map { position ->
                tableAdapter.onCreateColumnHeaderViewHolder(columnHeaderRow, tableAdapter.getColumnHeaderItemViewType(position))
            }
            columnHeaderHolders.forEach { columnHeaderRow.addView(it.itemView) }
            columnWidths = IntArray(headers.size)
        }
        headers.forEachIndexed { position, header ->
            tableAdapter.onBindColumnHeaderViewHolder(columnHeaderHolders[position], header, position)
        }
        applyColumnWidths(columnHeaderRow)
    }

    /**
     * Measures each column's header and laid-out cells at their natural width.
     */
    internal fun measureColumns() {
        val widths = IntArray(columnHeaderHolders.size)
        fun measure(row: ViewGroup) {
            for (column in 0 until minOf(row.childCount, widths.size)) {
                val child = row.getChildAt(column)
                child.layoutParams = (child.layoutParams ?: LinearLayout.LayoutParams(0, 0)).apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                widths[column] = maxOf(widths[column], child.measuredWidth)
            }
        }
        measure(columnHeaderRow)
        for (index in 0 until cellRecyclerView.childCount) {
            (cellRecyclerView.getChildAt(index) as? ViewGroup)?.let(::measure)
        }
        columnWidths = widths
    }

    internal fun fitColumnWidths() {
        if (columnWidths.none { it > 0 }) measureColumns()
        applyColumnWidths(columnHeaderRow)
        for (index in 0 until cellRecyclerView.childCount) {
            (cellRecyclerView.getChildAt(index) as? ViewGroup)?.let(::applyColumnWidths)
        }
        requestLayout()
    }

    /**
     * Gives the row's views the widths of their columns, once the columns have been measured.
     */
    internal fun applyColumnWidths(row: ViewGroup) {
        for (column in 0 until minOf(row.childCount, columnWidths.size)) {
            val width = columnWidths[column]
            if (width <= 0) continue
            val child: View = row.getChildAt(column)
            child.layoutParams = (child.layoutParams ?: LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
                this.width = width
            }
        }
    }
}
