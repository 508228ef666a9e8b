/*
 * Shows an issue-table dashboard gadget as a card. Each bind sets the title and the "view more"
 * link. If the table has nodes, bind builds column headers from the first issue's fields and marks
 * the sorted column from the gadget parameters. It then passes the headers and rows to
 * IssueTableAdapter, sorts that column, sets the last-updated text, and queues a column-width
 * pass. A null or empty table shows the empty message instead. Tapping refresh swaps the refresh
 * button for the progress bar until the next bind restores them.
 */
package com.atlassian.android.jira.core.features.dashboards.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.app.databinding.ViewDashboardIssueTableBinding
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.stringFor
import com.atlassian.android.jira.core.features.dashboards.data.Gadget
import com.atlassian.android.jira.core.features.dashboards.local.OrderDirection
import com.evrencoskun.tableview.sort.SortState

import org.joda.time.DateTime
import org.joda.time.Minutes

class IssueTableView @JvmOverloads constructor(
    private val refreshListener: ((Gadget) -> Unit)?,
    issueClickListener: (Long) -> Unit,
    private val viewMoreListener: (Gadget) -> Unit,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DashboardListItem<DashboardItem.IssueTable>, CardView(context, attrs, defStyleAttr) {

    private val itemBinding = ViewDashboardIssueTableBinding.inflate(layoutInflater, this)
    private val adapter = IssueTableAdapter(issueClickListener)

    /**
     * The card fills the parent's width, wraps its height, and gets the key_line margin on all
     * four sides.
     */
    init {
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.key_line)
        layoutParams.setMargins(margin, margin, margin, margin)
        itemBinding.root.layoutParams = layoutParams

        itemBinding.issueTableView.setAdapter(adapter)
    }

    @SuppressLint("StringFormatInvalid")
    override fun bind(lineItem: DashboardItem.IssueTable) {
        val gadget = lineItem.gadget
        itemBinding.gadgetTitle.text = gadget.title

        // The progress bar is reset on every bind, because a refresh tap shows it and the rebind
        // with fresh data hides it.
        itemBinding.dashboardProgressBar.visibility = View.GONE
        itemBinding.refreshButton.visibility = View.VISIBLE
        itemBinding.viewMoreText.apply {
            setOnClickListener { viewMoreListener(gadget) }
        }

        val issueTable = lineItem.issueTable
        // A null issueTable makes nodes null, which counts as empty and takes the else branch.
        if (!issueTable?.nodes.isNullOrEmpty()) {
            itemBinding.viewMoreText.text = context.getString(R.string.dashboards_view_more, issueTable?.totalCount.toString())
            val issues = issueTable!!.nodes

            itemBinding.gadgetEmptyMessage.visibility = View.GONE
            itemBinding.issueTableView.visibility = View.VISIBLE

            val parameterKey = gadget.parameters?.issueTableParameters?.sortBy?.field
            // The headers come from the first issue only, so every issue must list the same fields
            // in the same order. For example, if sortBy.field equals a field's orderKey and the
            // direction is DESC, that header is DESCENDING and all others are UNSORTED.
            val columnHeaders = issues.first().fields.map {
                if (parameterKey == it.orderKey) {
                    when (gadget.parameters?.issueTableParameters?.sortBy?.direction) {
                        null -> ColumnHeader(it.columnTitle, SortState.UNSORTED, it.cellType)
                        OrderDirection.ASC -> ColumnHeader(it.columnTitle, SortState.ASCENDING, it.cellType)
                        OrderDirection.DESC -> ColumnHeader(it.columnTitle, SortState.DESCENDING, it.cellType)
                    }
                } else {
                    ColumnHeader(it.columnTitle, SortState.UNSORTED, it.cellType)
                }
            }
            adapter.setColumnHeaderItems(columnHeaders)

            // Each row is one issue's field list, so cell [row][col] lines up with header col.
            val rows = issues.map { it.fields }
            adapter.setCellItems(rows)

            // The position is -1 when no header is sorted. Otherwise the table sorts by the first
            // sorted header using its state.
            val position = columnHeaders.indexOfFirst { it.sortState != SortState.UNSORTED }
            if (position > -1) {
                itemBinding.issueTableView.sortColumn(position, columnHeaders[position].sortState)
            }

            updateLastUpdatedText(DateTime(issueTable.lastUpdated), itemBinding)

            calculateColumnWidth(columnHeaders)
        } else {
            itemBinding.gadgetEmptyMessage.visibility = View.VISIBLE
            itemBinding.issueTableView.visibility = View.GONE
        }

        // Setting the listener on every bind replaces the previous one, so it always refreshes the
        // currently bound gadget.
        itemBinding.refreshLayout.setOnClickListener {
            itemBinding.dashboardProgressBar.visibility = View.VISIBLE
            itemBinding.refreshButton.visibility = View.GONE
            refreshListener?.invoke(gadget)
        }
    }

    /**
     * The pass is posted so it runs after the view is laid out. It repeats the remeasure-and-fit
     * step once per column, so three columns give three rounds.
     */
    private fun calculateColumnWidth(columns: List<ColumnHeader>) {
        itemBinding.issueTableView.post {
            repeat(columns.size) {
                itemBinding.issueTableView.cellLayoutManager.remeasureAllChild()
                itemBinding.issueTableView.cellLayoutManager.fitWidthSize2(false)
            }
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateLastUpdatedText(
        lastUpdated: DateTime,
        itemBinding: ViewDashboardIssueTableBinding
    ) {
        val now = DateTime.now()
        // minutesBetween counts only whole minutes, so 59 seconds gives 0 and shows "just now",
        // while 90 seconds gives 1.
        val diffInMins = Minutes.minutesBetween(lastUpdated, now).minutes
        val res = itemBinding.root.resources

        if (diffInMins == 0) {
            itemBinding.lastUpdatedText.text = res.getString(
                R.string.last_updated_text,
                itemBinding.root.stringFor(R.string.last_updated_just_now).value
            )
        } else {
            itemBinding.lastUpdatedText.text = res.getString(
                R.string.last_updated_minutes_ago,
                diffInMins
            )
        }
    }
}
