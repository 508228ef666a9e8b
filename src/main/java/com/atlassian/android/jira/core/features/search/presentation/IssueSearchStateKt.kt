/*
 * Turns an IssueSearchState into adapter rows: one header, then one row per issue, then a loading
 * row if more pages exist. No issues gives no rows.
 */
@file:JvmName("IssueSearchStateKt")

package com.atlassian.android.jira.core.features.search.presentation

fun IssueSearchState.toAdapterItems(): List<IssueSearchAdapterItem> = buildList {
    if (issues.isNotEmpty()) {
        add(
            if (isRecentlyViewedIssues) IssueSearchAdapterItem.Header.RecentlyViewedHeader
            else IssueSearchAdapterItem.Header.SearchResultsHeader(issues.size)
        )

        addAll(issues.map(IssueSearchAdapterItem::IssueItem))

        if (hasMoreIssues) add(IssueSearchAdapterItem.NextPageLoadingItem)
    }
}
