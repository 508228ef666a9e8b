/*
 * Models the rows of an issue search list, giving each row kind an id and a view-type number that
 * an adapter can tell apart.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.issue.common.data.Issue

sealed class IssueSearchAdapterItem(val id: Any, val itemViewType: Int) {
    /**
     * Both header kinds share the id "header" and view type 0.
     */
    sealed class Header : IssueSearchAdapterItem(id = "header", itemViewType = 0) {
        object RecentlyViewedHeader : Header()
        data class SearchResultsHeader(val searchTotalCount: Int) : Header()
    }

    object NextPageLoadingItem : IssueSearchAdapterItem(id = "next_page", itemViewType = 1)

    data class IssueItem(val issue: Issue) : IssueSearchAdapterItem(id = issue.id, itemViewType = 2)
}
