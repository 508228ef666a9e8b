/*
 * Shows a filter's issues as a RecyclerView list of typed line items: an optional banner, section
 * headers, issue rows, a create-issue row and a row that expands or collapses older done issues.
 * setData clears the list, then builds rows by the filter type: grouped by time box, grouped by
 * status category, or flat. The view-type constant on each row decides both the view built in
 * onCreateViewHolder and how onBindViewHolder casts its content. Hidden done issues sit in a
 * separate list, and the expand row splices them in or out; the expanded state lasts across
 * setData calls.
 */
package com.atlassian.android.jira.core.features.filter.issues

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.filter.presentation.FilterHeaderView
import com.atlassian.android.jira.core.features.filter.presentation.FilterIssueItemView
import com.atlassian.android.jira.core.features.filter.presentation.ServiceDeskIssueItemView
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.noop.NoOpFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.SimpleFieldDescriptor
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.getNullableFieldContent
import com.atlassian.android.jira.core.features.issue.common.field.expand.ExpandField
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.DONE
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.IN_PROGRESS
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.TO_DO
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory.UNDEFINED
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.FilterIssueAdapter
import com.atlassian.jira.infrastructure.compose.ui.JiraBanner
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

/**
 * Holds the rows in _lineItems, hands row clicks, create-issue clicks and "more issues" requests
 * to the listener, and reads section header titles from res.
 */
internal class FilterIssueAdapterImpl(
    private val res: Resources,
    private val listener: FilterIssueActionListener
) : FilterIssueAdapter() {

    /**
     * Rows that RecyclerView positions index into; getItemCount, getItemViewType and
     * onBindViewHolder all read this list.
     */
    private val _lineItems = mutableListOf<LineItem>()
    /**
     * Returns a copy, so callers get a snapshot that later rebuilds do not change.
     */
    override val lineItems: List<LineItem>
        get() = _lineItems.toList()

    /**
     * Done issues resolved or updated more than a day ago; they appear in _lineItems only while
     * the list is expanded, placed just before the expand row.
     */
    private val expandItems = mutableListOf<LineItem>()

    /**
     * clearData does not reset this flag, so setData re-expands a freshly built list that has an
     * expand row.
     */
    private var isExpanded: Boolean = false

    private var selectedIssueId: Long? = null

    /**
     * Redraws only when the selection really changes; passing the current id again does nothing.
     */
    override fun setSelectedIssueId(issueId: Long?) {
        // With an existing selection, any different value, null included, replaces it.
        selectedIssueId?.let {
            if (it != issueId) {
                selectedIssueId = issueId
                notifyDataSetChanged()
            }
        } ?: if (issueId != null && issueId != selectedIssueId) {
            selectedIssueId = issueId
            notifyDataSetChanged()
        } else Unit
    }

    private data class IssueContent(
        val issue: Issue,
        val updates: Int
    )
    private data class Header(
        val title: String?
    )

    /**
     * The create-issue click is wired once here because that row has no bound data; an unknown
     * view type throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LineItem.LineItemHolder {
        val context = parent.context
        val view = when (viewType) {
            VIEW_TYPE_ISSUE -> FilterIssueItemView(context)
            VIEW_TYPE_DONE_EXPAND -> FieldView(
                context,
                SimpleFieldDescriptor(
                    NoOpFieldDisplay(),
                    ExpandFieldContainer(),
                    NoOpFieldEditor()
                )
            )
            VIEW_TYPE_HEADER -> FilterHeaderView(context)
            VIEW_TYPE_CREATE_ISSUE -> LayoutInflater.from(context)
                .inflate(R.layout.view_filter_create_issue, parent, false)
                .also { it.setOnClickListener { listener.onCreateIssueClicked() } }
            VIEW_TYPE_SERVICE_DESK_ISSUE -> ServiceDeskIssueItemView(context)
            VIEW_TYPE_HEADER_BANNER -> ComposeView(context)
            else -> error("Unexpected view type")
        }
        return LineItem.LineItemHolder(view)
    }

    /**
     * Casts each row's content to the type its view type was built with in the construct methods,
     * so a new view type needs matching branches here and in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: LineItem.LineItemHolder, position: Int) {
        val lineItem = _lineItems[position]
        when (holder.itemViewType) {
            VIEW_TYPE_ISSUE -> {
                val content = lineItem.content as IssueContent
                val issue = content.issue
                (holder.itemView as FilterIssueItemView)
                    .bind(issue, content.updates)
                // Highlights the row whose issue id equals selectedIssueId; with no selection
                // every row is unselected.
                holder.itemView.isSelected =
                    selectedIssueId?.let { it == issue.id } ?: false
            }
            VIEW_TYPE_DONE_EXPAND ->
                (holder.itemView as FieldView)
                    .bind(lineItem.content as ViewInfo<*>)
            VIEW_TYPE_HEADER ->
                (holder.itemView as FilterHeaderView)
                    .setText((lineItem.content as Header).title)
            // The create-issue row was fully set up when it was created.
            VIEW_TYPE_CREATE_ISSUE -> Unit
            VIEW_TYPE_SERVICE_DESK_ISSUE -> {
                val content = lineItem.content as IssueContent
                val issue = content.issue
                (holder.itemView as ServiceDeskIssueItemView)
                    .bind(issue, content.updates)
                holder.itemView.isSelected =
                    selectedIssueId?.let { it == issue.id } ?: false
            }
            // Sets the Compose content on every bind, so a recycled ComposeView shows the banner
            // of its current row.
            VIEW_TYPE_HEADER_BANNER -> {
                val content = lineItem.content as ProductMessageBanner
                (holder.itemView as ComposeView).setContent {
                    JiraTheme {
                        JiraBanner(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp,
                                bottom = 1.dp
                            ),
                            description = content.message,
                            actionText = content.actionText,
                            onClick = content.onActionClicked
                        )
                    }
                }
            }
        }
    }

    /**
     * Issue rows forward clicks only while attached; onViewDetachedFromWindow clears the handler
     * again.
     */
    override fun onViewAttachedToWindow(holder: LineItem.LineItemHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == VIEW_TYPE_ISSUE) {
            (holder.itemView as FilterIssueItemView)
                .clickListener = { issue, isEditAction, startView ->
                    listener.onIssueItemClicked(issue, isEditAction, startView)
                }
        } else if (holder.itemViewType == VIEW_TYPE_SERVICE_DESK_ISSUE) {
            (holder.itemView as ServiceDeskIssueItemView)
                .clickListener = { issue, isEditAction, startView ->
                    listener.onIssueItemClicked(issue, isEditAction, startView)
                }
        }
    }

    override fun onViewDetachedFromWindow(holder: LineItem.LineItemHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder.itemViewType == VIEW_TYPE_ISSUE) {
            (holder.itemView as FilterIssueItemView)
                .clickListener = null
        } else if (holder.itemViewType == VIEW_TYPE_SERVICE_DESK_ISSUE) {
            (holder.itemView as ServiceDeskIssueItemView)
                .clickListener = null
        }
    }

    override fun getItemCount() = _lineItems.size

    override fun getItemViewType(position: Int) = _lineItems[position].viewType

    /**
     * Expects the last row to be the expand row. Example: rows [header, A, B, expand] with hidden
     * [C, D] become [header, A, B, C, D, expand], and the expand row now shows its open state.
     */
    override fun onMoreItemsRequested() {
        isExpanded = true
        with(_lineItems.size - 1) {
            _lineItems[this].content = ExpandField.open(this@FilterIssueAdapterImpl)
            // Removes any copies of the hidden issues already in the list before inserting them at
            // the expand row's old index.
            _lineItems.removeAll(expandItems)
            _lineItems.addAll(this, expandItems)
        }
        listener.onMoreIssuesClicked()
        notifyDataSetChanged()
    }

    /**
     * The index is taken before removal; while expanded the expand row is still last, since the
     * hidden issues were put in front of it.
     */
    override fun onLessItemsRequested() {
        isExpanded = false
        with(_lineItems.size - 1) {
            _lineItems[this].content = ExpandField.closed(this@FilterIssueAdapterImpl)
            _lineItems.removeAll(expandItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Rebuilds every row from scratch and then calls notifyDataSetChanged once, so an earlier list
     * never leaks into the new one.
     */
    override fun setData(
        issues: List<Issue>,
        filter: Filter,
        issueUpdates: Map<String, Int>,
        bannerData: ProductMessageBanner?,
        timeBoxList: List<String?>
    ) {
        clearData()

        // Time-grouped types use timeBoxList; ASSIGNED groups by status; SERVICE_DESK uses the
        // service desk row; any other type throws.
        when (filter.type) {
            Filter.Type.VIEWED, Filter.Type.ALL, Filter.Type.DONE,
            Filter.Type.CREATED_RECENTLY, Filter.Type.RESOLVED_RECENTLY, Filter.Type.UPDATED_RECENTLY,
            Filter.Type.REPORTED ->
                constructByTime(issues, issueUpdates, timeBoxList)
            Filter.Type.OPEN ->
                constructWithoutGrouping(issues, issueUpdates)
            Filter.Type.CUSTOM ->
                constructWithoutGrouping(issues, issueUpdates)
            Filter.Type.DUE_THIS_WEEK ->
                constructWithoutGrouping(issues, issueUpdates)
            Filter.Type.ASSIGNED ->
                constructByStatusCategory(issues, issueUpdates)
            Filter.Type.FAVOURITE_AND_CUSTOM,
            Filter.Type.FAVOURITE ->
                constructWithoutGrouping(issues, issueUpdates)
            Filter.Type.SERVICE_DESK ->
                constructServiceDesk(issues, issueUpdates)
            else -> error("Filter not supported")
        }
        // Puts back the expanded state after a rebuild, the same way onMoreItemsRequested does,
        // but only when the new list ends with an expand row.
        if (isExpanded) {
            _lineItems.lastOrNull()?.let {
                if (it.viewType == VIEW_TYPE_DONE_EXPAND) {
                    with(_lineItems.size - 1) {
                        _lineItems[this].content = ExpandField.open(this@FilterIssueAdapterImpl)
                        _lineItems.removeAll(expandItems)
                        _lineItems.addAll(this, expandItems)
                    }
                }
            }
        }
        // Added after grouping and expansion so the banner is always position 0.
        bannerData?.let { _lineItems.add(0, LineItem(VIEW_TYPE_HEADER_BANNER, it)) }
        notifyDataSetChanged()
    }

    /**
     * Each issue pairs with the time box at the same index, so timeBoxList must be at least as
     * long as issues.
     */
    private fun constructByTime(
        issues: List<Issue>,
        issueUpdates: Map<String, Int>,
        timeBoxList: List<String?>
    ) {
        // If either list is empty, only the create-issue row is shown, even when issues is not
        // empty.
        if (issues.isNotEmpty() && timeBoxList.isNotEmpty()) {
            // groupBy keeps keys in order of first appearance and gathers matching issues even
            // when they are not next to each other. Example: boxes ["Today", null, "Today",
            // "Yesterday"] give Today: issues 0 and 2, Yesterday: issue 3, then issue 1 with no
            // header.
            val grouped = issues
                .mapIndexed { index, issue -> IssueContent(issue, issueUpdates[issue.key] ?: 0) to timeBoxList[index] }
                .groupBy({ it.second }) { (content, _) -> LineItem(VIEW_TYPE_ISSUE, content) }
            grouped.forEach { (timeBox, lineItems) ->
                if (timeBox != null) {
                    _lineItems.add(LineItem(VIEW_TYPE_HEADER, Header(timeBox)))
                    _lineItems.addAll(lineItems)
                }
            }
            // Issues without a time box go last, without a header
            val noTimeBox = grouped[null]
            if (noTimeBox != null) _lineItems.addAll(noTimeBox)
        } else {
            _lineItems.add(LineItem(VIEW_TYPE_CREATE_ISSUE, Any()))
        }
    }

    /**
     * Clears both lists so hidden done issues from an earlier build cannot reappear.
     */
    private fun clearData() {
        _lineItems.clear()
        expandItems.clear()
    }

    /**
     * Output order is In Progress, To Do (undefined-category issues added at its end), then Done,
     * followed by the expand row when some done issues are hidden.
     */
    private fun constructByStatusCategory(
        issues: List<Issue>,
        issueUpdates: Map<String, Int>
    ) {
        val inProgress = mutableListOf<LineItem>()
        val toDo = mutableListOf<LineItem>()
        val done = mutableListOf<LineItem>()
        val undefined = mutableListOf<LineItem>()
        issues.forEach { issue ->
            DisplayStatusCategory.fromIssue(issue)?.let {
                val updated = issue.getNullableFieldContent<DateTime?>(IssueFieldId.UPDATED)
                val resolutionDate = issue.getNullableFieldContent<DateTime?>(IssueFieldId.RESOLUTION_DATE)
                // An old done issue goes only to expandItems, so it is hidden until the user
                // expands.
                if (it == DONE && resolvedBeforeYesterday(resolutionDate, updated)) {
                    expandItems.add(LineItem(VIEW_TYPE_ISSUE, IssueContent(issue, issueUpdates[issue.key] ?: 0)))
                } else {
                    val lineItems = when (it) {
                        IN_PROGRESS -> inProgress
                        UNDEFINED -> undefined
                        TO_DO -> toDo
                        DONE -> done
                    }
                    lineItems.add(LineItem(VIEW_TYPE_ISSUE, IssueContent(issue, issueUpdates[issue.key] ?: 0)))
                }
            }
        }
        if (undefined.isEmpty() && toDo.isEmpty() && inProgress.isEmpty()) toDo.add(LineItem(VIEW_TYPE_CREATE_ISSUE, Any()))
        addLineItemsIfExists(R.string.filter_header_in_progress, inProgress, false)
        toDo.addAll(undefined)
        addLineItemsIfExists(R.string.filter_header_to_do, toDo, false)
        // The Done header is forced when issues are hidden, so the expand row still sits under a
        // header even if no recent done issue exists.
        addLineItemsIfExists(R.string.filter_header_done, done, expandItems.isNotEmpty())

        if (expandItems.isNotEmpty()) {
            _lineItems.add(LineItem(VIEW_TYPE_DONE_EXPAND, ExpandField.closed(this)))
        }
    }

    /**
     * Keeps the given issue order with no headers; an empty issues list gives an empty adapter.
     */
    private fun constructWithoutGrouping(
        issues: List<Issue>,
        issueUpdates: Map<String, Int>
    ) {
        issues.forEach { issue ->
            _lineItems.add(LineItem(VIEW_TYPE_ISSUE, IssueContent(issue, issueUpdates[issue.key] ?: 0)))
        }
    }

    private fun constructServiceDesk(
        issues: List<Issue>,
        issueUpdates: Map<String, Int>
    ) {
        issues.forEach { issue ->
            _lineItems.add(LineItem(VIEW_TYPE_SERVICE_DESK_ISSUE, IssueContent(issue, issueUpdates[issue.key] ?: 0)))
        }
    }

    /**
     * True when more than 24 hours have passed, counting from the resolution date if present,
     * otherwise from the last update. Example: resolved 30 hours ago gives true even if updated 1
     * hour ago; with both dates null it gives false, so the issue stays visible.
     */
    private fun resolvedBeforeYesterday(
        resolutionDate: DateTime?,
        lastUpdated: DateTime?
    ): Boolean {
        val now = DateTime.now()
        resolutionDate?.let {
            return (now.millis - it.millis) > DateTimeConstants.MILLIS_PER_DAY
        }
        lastUpdated?.let {
            return (now.millis - it.millis) > DateTimeConstants.MILLIS_PER_DAY
        }
        return false
    }

    /**
     * Adds the header when force is set or issues is not empty, and adds the rows only when issues
     * is not empty.
     */
    private fun addLineItemsIfExists(headerName: Int, issues: MutableList<LineItem>, force: Boolean) {
        val isEmpty = issues.isEmpty()
        if (force || !isEmpty) {
            _lineItems.add(LineItem(VIEW_TYPE_HEADER, Header(res.getString(headerName))))
        }

        if (!isEmpty) {
            _lineItems.addAll(issues)
        }
    }

    /**
     * Values returned by getItemViewType and matched in both create and bind; each must be
     * distinct.
     */
    companion object {
        private const val VIEW_TYPE_ISSUE = 0
        private const val VIEW_TYPE_DONE_EXPAND = 1
        private const val VIEW_TYPE_HEADER = 2
        private const val VIEW_TYPE_CREATE_ISSUE = 3
        private const val VIEW_TYPE_SERVICE_DESK_ISSUE = 4
        private const val VIEW_TYPE_HEADER_BANNER = 5
    }
}
