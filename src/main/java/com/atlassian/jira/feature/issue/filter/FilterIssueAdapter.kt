package com.atlassian.jira.feature.issue.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.issues.ProductMessageBanner
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField

/**
 * The list of a filter's issues: its rows grouped as the filter's type groups them, with the
 * selected issue marked and the done group expandable.
 */
abstract class FilterIssueAdapter :
    RecyclerView.Adapter<FilterIssueAdapter.LineItem.LineItemHolder>(),
    ExpandField.ExpandFieldListener {

    abstract val lineItems: List<LineItem>

    abstract fun setSelectedIssueId(issueId: Long?)

    abstract fun setData(
        issues: List<Issue>,
        filter: Filter,
        issueUpdates: Map<String, Int>,
        bannerData: ProductMessageBanner?,
        timeBoxList: List<String?>,
    )

    /**
     * A row of the list: its view type and what it shows.
     */
    class LineItem(val viewType: Int, var content: Any?) {
        class LineItemHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    interface FilterIssueActionListener {
        fun onIssueItemClicked(issue: Issue, hasUpdates: Boolean, startView: View)

        fun onCreateIssueClicked()

        fun onMoreIssuesClicked()
    }
}
