/*
 * On each scroll-state change, walks the rows currently attached to the RecyclerView and looks
 * only at issue rows. For each one it reads the status category stored in the row's view tag and
 * finds that category's loaded issues in the current state. It then asks the view model for the
 * category's next page when the last visible position is within the threshold of that issue count.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.android.jira.core.app.databinding.FragmentVersionDetailBinding
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.search.presentation.items.IssueSearchIssueItemView

class VersionDetailScrollListener(
    private val binding: FragmentVersionDetailBinding,
    private val fragment: VersionDetailFragment,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // childCount covers only attached children, so only rows on screen or held for layout are
        // checked.
        val childViews = binding.issuesInVersionRv.childCount
        for (i in 0 until childViews) {
            val childView = binding.issuesInVersionRv.getChildAt(i)
            if (childView is IssueSearchIssueItemView) {
                val viewHolder =
                    binding.issuesInVersionRv.getChildViewHolder(childView)

                // Issue rows must carry a DisplayStatusCategory tag. Any other tag makes this cast
                // throw ClassCastException.
                val statusCategory = viewHolder.itemView.tag as DisplayStatusCategory

                val issuesBasedOnStatusCategory =
                    fragment.viewModel.versionDetailIssueState.requireValue().issueSearchResult.value
                        ?.filterKeys { category -> category.key == statusCategory.key }?.values

                // requireNotNull throws while no content is loaded, and first() throws if no
                // category key matches. Example: with 20 issues loaded, the request fires once the
                // last visible position is 15 or more.
                if (layoutManager.findLastVisibleItemPosition() >= requireNotNull(issuesBasedOnStatusCategory).first().issues.size - NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM) {
                    fragment.viewModel.loadNextPageInCategory(
                        fragment.viewModel.getSearchParamsForStatusCategory(
                            statusCategory
                        )
                    )
                }
            }
        }
    }
}

/**
 * Number of rows from the end of a category's loaded issues at which its next page is requested.
 */
private const val NEXT_PAGE_REQUEST_THRESHOLD_FROM_BOTTOM = 5
