/*
 * Stand-in for the table view library (com.evrencoskun.tableview), which Maven Central does not
 * serve: just the members the dashboards' issue table calls.
 */
package com.evrencoskun.tableview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evrencoskun.tableview.TableView
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * The data of a table: column headers (CH), row headers (RH) and the cells (C) of each row. Its
 * subclass makes and binds the holders; the table lays them out in rows and columns.
 */
abstract class AbstractTableAdapter<CH, RH, C> {

    @JvmField
    protected var mColumnHeaderItems: List<CH> = emptyList()

    @JvmField
    protected var mRowHeaderItems: List<RH> = emptyList()

    @JvmField
    protected var mCellItems: List<List<C>> = emptyList()

    internal var tableView: TableView? = null

    /**
     * The rows of the table, each a horizontal line of cells.
     */
    val cellRecyclerViewAdapter: RecyclerView.Adapter<RowHolder> = object : RecyclerView.Adapter<RowHolder>() {
        override fun getItemCount(): Int = mCellItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL })

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = mCellItems[position]
            // A row keeps its cell holders while the column count and each column's view type stay.
            val viewTypes = row.indices.map { getCellItemViewType(it) }
            if (holder.viewTypes != viewTypes) {
                holder.row.removeAllViews()
                holder.cells = viewTypes.map { onCreateCellViewHolder(holder.row, it) }
                holder.cells.forEach { holder.row.addView(it.itemView) }
                holder.viewTypes = viewTypes
            }
            row.forEachIndexed { column, cell -> onBindCellViewHolder(holder.cells[column], cell, column, position) }
            tableView?.applyColumnWidths(holder.row)
        }
    }

    fun setColumnHeaderItems(columnHeaderItems: List<CH>?) {
        mColumnHeaderItems = columnHeaderItems.orEmpty()
        tableView?.onColumnHeadersChanged()
    }

    fun setRowHeaderItems(rowHeaderItems: List<RH>?) {
        mRowHeaderItems = rowHeaderItems.orEmpty()
    }

    fun setCellItems(cellItems: List<List<C>>?) {
        mCellItems = cellItems.orEmpty()
        cellRecyclerViewAdapter.notifyDataSetChanged()
    }

    fun setAllItems(columnHeaderItems: List<CH>?, rowHeaderItems: List<RH>?, cellItems: List<List<C>>?) {
        setColumnHeaderItems(columnHeaderItems)
        setRowHeaderItems(rowHeaderItems)
        setCellItems(cellItems)
    }

    fun getColumnHeaderItem(position: Int): CH? = mColumnHeaderItems.getOrNull(position)

    fun getCellRowItems(row: Int): List<C>? = mCellItems.getOrNull(row)

    internal val columnHeaderItems: List<CH> get() = mColumnHeaderItems

    internal val cellItems: List<List<C>> get() = mCellItems

    /**
     * Puts the rows in a new order, as a sort of a column does.
     */
    internal fun reorderCellItems(cellItems: List<List<C>>) {
        mCellItems = cellItems
        cellRecyclerViewAdapter.notifyDataSetChanged()
    }

    open fun getCellItemViewType(columnPosition: Int): Int = 0

    open fun getColumnHeaderItemViewType(position: Int): Int = 0

    open fun getRowHeaderItemViewType(position: Int): Int = 0

    abstract fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder

    abstract fun onBindCellViewHolder(holder: AbstractViewHolder, cellItemModel: C?, columnPosition: Int, rowPosition: Int)

    abstract fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder

    abstract fun onBindColumnHeaderViewHolder(holder: AbstractViewHolder, columnHeaderItemModel: CH?, columnPosition: Int)

    abstract fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder

    abstract fun onBindRowHeaderViewHolder(holder: AbstractViewHolder, rowHeaderItemModel: RH?, rowPosition: Int)

    abstract fun onCreateCornerView(parent: ViewGroup): View

    /**
     * One row of the table and the holders of its cells.
     */
    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        internal var viewTypes: List<Int>? = null
        internal var cells: List<AbstractViewHolder> = emptyList()
    }
}
