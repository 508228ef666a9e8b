/*
 * Maps each backlog row to an integer view type and creates and binds the view for that type, for
 * a list adapter. The object is itself the visitor that returns a type constant for each row kind.
 * createView turns a constant back into a fresh view, and bind hands off to the ItemViewBinder
 * visitor. The constants must agree between the visit methods and createView.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem
import com.atlassian.android.jira.core.features.backlog.data.BacklogItemVisitor
import com.atlassian.android.jira.core.features.backlog.data.accept

object BacklogItemViewHelper : BacklogItemVisitor<Int> {
    /**
     * Every visit result must have a branch in createView, otherwise createView throws.
     */
    const val HEADER = 1
    const val ISSUE = 2
    const val FOOTER = 3
    const val CREATE = 4
    const val CREATING = 5
    const val EDIT = 6
    const val ONBOARDING = 7
    const val LOADING = 8
    const val BOARD = 9

    /**
     * Views are created without binding, and the three layout-based rows are inflated without
     * attaching them to the parent.
     */
    @JvmStatic
    fun createView(parent: ViewGroup, viewType: Int): View {
        return when (viewType) {
            HEADER -> BacklogHeaderItemView(parent.context)
            ISSUE -> BacklogIssueItemView(parent.context)
            FOOTER -> newFooterItem(parent)
            CREATE -> BacklogCreateIssueItemView(parent.context)
            CREATING -> BacklogIssueCreatingItemView(parent.context)
            EDIT -> BacklogIssueEditItemView(parent.context)
            ONBOARDING -> newOnboardingItem(parent)
            LOADING -> newLoadingItem(parent)
            // Board headers reuse the sprint header view class under their own view type.
            BOARD -> BacklogHeaderItemView(parent.context)
            else -> throw IllegalArgumentException("viewType not known in BacklogAdapter#onCreateViewHolder() viewtype = $viewType")
        }
    }

    /**
     * ItemViewBinder picks a binder by row kind, and that binder fills the given view from the
     * row.
     */
    @JvmStatic
    fun bind(item: BacklogItem, view: View) = item.accept(ItemViewBinder).bind(view, item)

    @JvmStatic
    fun getItemViewType(item: BacklogItem): Int = item.accept(BacklogItemViewHelper)

    override fun visit(item: BacklogItem.HeaderItem) = HEADER

    override fun visit(item: BacklogItem.BoardHeaderItem) = BOARD

    override fun visit(item: BacklogItem.IssueItem) = ISSUE

    override fun visit(item: BacklogItem.CreateIssueItem) = CREATE

    override fun visit(item: BacklogItem.IssueEditItem) = EDIT

    override fun visit(item: BacklogItem.IssueCreatingItem) = CREATING

    /**
     * Footer, onboarding and loading rows carry no data, so their visits take no item.
     */
    override fun visitFooterItem() = FOOTER

    override fun visitOnboardingItem() = ONBOARDING

    override fun visitLoadingItem() = LOADING

    private fun newFooterItem(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(
            R.layout.view_field_collapsible_footer,
            parent,
            false
        )
    }

    private fun newOnboardingItem(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(
            R.layout.view_backlog_onboarding,
            parent,
            false
        )
    }

    private fun newLoadingItem(parent: ViewGroup) =
        LayoutInflater.from(parent.context).inflate(R.layout.view_backlog_loading, parent, false)
}
