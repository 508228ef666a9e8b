/*
 * Declares the three view holder kinds of the search results list, for issue rows, header text and
 * the next-page item, as a sealed hierarchy so that a when over them can be exhaustive.
 */
package com.atlassian.android.jira.core.features.search.presentation

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.features.search.presentation.items.IssueSearchIssueItemView

sealed class IssueSearchItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    data class IssueViewHolder(val view: IssueSearchIssueItemView) : IssueSearchItemViewHolder(view)

    data class SearchHeaderViewHolder(val view: AppCompatTextView) : IssueSearchItemViewHolder(view)

    data class NextPageViewHolder(val view: View) : IssueSearchItemViewHolder(view)
}
