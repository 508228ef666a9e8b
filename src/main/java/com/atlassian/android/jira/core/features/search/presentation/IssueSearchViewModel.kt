/*
 * Declares the search view model contract: two observable streams of search parameters and
 * selected filters, plus commands that change projects, labels, enabled filter bar items and the
 * text query.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.lifecycle.LiveData
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters
import com.atlassian.android.jira.core.features.search.data.SearchLabel

internal interface IssueSearchViewModel {
    val issueSearchParams: LiveData<IssueSearchParams>
    /**
     * Typed nullable, so observers must handle a null filter set.
     */
    val issueSearchSelectedFilter: LiveData<IssueSearchSelectedFilters?>

    fun setSelectedProjects(projects: List<BasicProject>)

    fun addSelectedLabel(label: SearchLabel)

    fun publishEnabledFilter(currentFilter: List<FilterBarItemType>)

    fun clearBacklogSelectedFilters()

    fun setTextQuery(text: String)
}
