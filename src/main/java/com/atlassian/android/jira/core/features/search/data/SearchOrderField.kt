/*
 * Fields search results can be sorted by, each carrying the string resource ID of its title shown
 * in the filter.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.base.R

enum class SearchOrderField(val titleStringResId: Int) {
    CREATED(R.string.search_filter_order_by_created),
    UPDATED(R.string.search_filter_order_by_updated),
    LAST_VIEWED(R.string.search_filter_order_by_last_viewed),
    PRIORITY(R.string.search_filter_order_by_priority),
    ISSUE_KEY(R.string.search_filter_order_by_issue_key)
}
