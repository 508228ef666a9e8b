package com.atlassian.jira.feature.issue.filter

import com.atlassian.android.jira.core.features.filter.data.Filter

/**
 * Navigation that the issues of a filter ask of their host, beside the issues tab's own.
 */
interface IssuesByFilterNavigation {
    fun openFiltersList()

    fun openCreateIssue()

    fun openEditFilter(filter: Filter)

    fun openSearch()

    fun openProfile()
}

/**
 * Navigation that the list of filters asks of its host.
 */
interface FilterListNavigation {
    fun openCreateFilter()

    /**
     * Closes the list; a filter chosen in it is handed to the screen below.
     */
    fun closeFilterList(newlySelectedFilter: Filter? = null)
}

/**
 * A screen that shows a filter chosen elsewhere.
 */
interface FilterSelectedListener {
    fun onFilterSelected(filter: Filter)
}
