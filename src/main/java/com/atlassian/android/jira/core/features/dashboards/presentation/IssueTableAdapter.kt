/*
 * Supplies an issue-table widget with its headers and cells. Column headers are ColumnHeader
 * items, row headers are unused strings, and cells are Field items. A cell's view type depends
 * only on its column header's cellType, so every cell in a column is built by the same holder
 * class. Cell holders receive the constructor's issue click callback. Headers and cells are bound
 * only when their model is non-null. Row headers and the corner are empty plain Views.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellFlagBinding
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellIconBinding
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellStatusBinding
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableCellTextBinding
import com.atlassian.android.jira.core.app.databinding.ViewIssueTableColumnHeaderBinding
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.CellType
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.Field
import com.atlassian.android.jira.core.features.dashboards.presentation.issuetable.CellFlagViewHolder
import com.atlassian.android.jira.core.features.dashboards.presentation.issuetable.CellIconViewHolder
import com.atlassian.android.jira.core.features.dashboards.presentation.issuetable.CellStatusViewHolder
import com.atlassian.android.jira.core.features.dashboards.presentation.issuetable.CellTextViewHolder
import com.atlassian.android.jira.core.features.dashboards.presentation.issuetable.ColumnHeaderViewHolder
import com.evrencoskun.tableview.adapter.AbstractTableAdapter
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder

/**
 * These view type ids are returned by getCellItemViewType and matched in onCreateCellViewHolder,
 * so each must stay distinct.
 */
private const val VIEW_TYPE_ICON = 0
private const val VIEW_TYPE_TEXT = 1
private const val VIEW_TYPE_STATUS = 2
private const val VIEW_TYPE_FLAG = 3

/**
 * The click callback takes a Long and is passed unchanged to every cell holder this adapter
 * creates.
 */
internal class IssueTableAdapter(
    private val issueClickListener: (Long) -> Unit
) : AbstractTableAdapter<ColumnHeader, String, Field>() {

    /**
     * The type is read from mColumnHeaderItems by column, so the headers must be set before cells
     * are laid out. For example, a column whose header has cellType STATUS yields 2, which creates
     * a CellStatusViewHolder.
     */
    override fun getCellItemViewType(columnPosition: Int): Int = when (mColumnHeaderItems[columnPosition].cellType) {
        CellType.ICON -> VIEW_TYPE_ICON
        CellType.TEXT -> VIEW_TYPE_TEXT
        CellType.STATUS -> VIEW_TYPE_STATUS
        CellType.FLAG -> VIEW_TYPE_FLAG
    }

    /**
     * Every holder inflates its binding against the parent without attaching it, and the table's
     * recycler adds the view itself.
     */
    override fun onCreateCellViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            VIEW_TYPE_ICON -> CellIconViewHolder(
                ViewIssueTableCellIconBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                issueClickListener
            )
            VIEW_TYPE_STATUS -> CellStatusViewHolder(
                ViewIssueTableCellStatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                issueClickListener
            )
            VIEW_TYPE_FLAG -> CellFlagViewHolder(
                ViewIssueTableCellFlagBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                issueClickListener
            )
            else -> CellTextViewHolder(
                ViewIssueTableCellTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                issueClickListener
            )
        }
    }

    override fun onBindCellViewHolder(
        holder: AbstractViewHolder,
        cellItemModel: Field?,
        columnPosition: Int,
        rowPosition: Int
    ) {
        // A null model or a holder that is not an IssueTableViewHolder skips binding, so that
        // holder's views are left as they were.
        cellItemModel?.let {
            (holder as? IssueTableViewHolder)?.bind(it)
        }
    }

    override fun onCreateColumnHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return ColumnHeaderViewHolder(
            ViewIssueTableColumnHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindColumnHeaderViewHolder(
        holder: AbstractViewHolder,
        columnHeaderItemModel: ColumnHeader?,
        columnPosition: Int
    ) {
        // Header holders are bound only when the cast to ColumnHeaderViewHolder succeeds.
        columnHeaderItemModel?.let {
            (holder as? ColumnHeaderViewHolder)?.bind(it)
        }
    }

    /**
     * Row headers carry no content, so each one is a bare View wrapped in an anonymous holder.
     */
    override fun onCreateRowHeaderViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        object : AbstractViewHolder(View(parent.context)) {}

    override fun onCreateCornerView(parent: ViewGroup): View = View(parent.context)
    /**
     * Nothing is bound because row headers are never displayed with data.
     */
    override fun onBindRowHeaderViewHolder(
        holder: AbstractViewHolder,
        rowHeaderItemModel: String?,
        rowPosition: Int
    ) {
    }
}
