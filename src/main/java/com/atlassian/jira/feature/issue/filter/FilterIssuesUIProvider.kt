package com.atlassian.jira.feature.issue.filter

import android.content.res.Resources


/**
 * Builds the list adapter of a filter's issues; the listener gets the list's clicks.
 */
interface FilterIssuesUIProvider {
    fun filterIssuesAdapter(
        res: Resources,
        listener: FilterIssueAdapter.FilterIssueActionListener
    ): FilterIssueAdapter
}
