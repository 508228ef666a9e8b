/*
 * Holds the issue search's filter bar state as one immutable data class whose fields all default
 * to empty lists, or null for orderBy, so a call with no arguments means no chips and nothing
 * chosen. Changes are made through copy: the lens below does this for filtersToShow, and it
 * composes with any lens that reaches this class from a wider state.
 */
package com.atlassian.jira.feature.issue.filter.bar

import arrow.optics.Lens
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.releases.domain.Version
import com.atlassian.android.jira.core.features.search.component.data.Component
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

/**
 * The filter bar of the issue search: which filters it shows, in order, and what is chosen in
 * each.
 */
data class IssueSearchSelectedFilters(
    val filtersToShow: List<FilterBarItemType> = emptyList(),
    val projects: List<BasicProject> = emptyList(),
    val issueTypes: List<IssueType> = emptyList(),
    val assignees: List<SearchAssignee> = emptyList(),
    val reporters: List<SearchReporter> = emptyList(),
    val statuses: List<Status> = emptyList(),
    val resolutions: List<SearchResolution> = emptyList(),
    val labels: List<SearchLabel> = emptyList(),
    val orderBy: SearchOrderBy? = null,
    val fixVersions: List<Version> = emptyList(),
    val affectsVersions: List<Version> = emptyList(),
    val epics: List<FilterEpic> = emptyList(),
    val sprints: List<SprintSuggestion> = emptyList(),
    val components: List<Component> = emptyList(),
) {
    /**
     * The empty companion exists so the Companion lens extension below has a receiver; removing it
     * breaks IssueSearchSelectedFilters.filtersToShow.
     */
    companion object
}

/**
 * get reads the list; set returns a copy with only filtersToShow replaced and leaves the given
 * instance unchanged.
 */
public inline val IssueSearchSelectedFilters.Companion.filtersToShow: Lens<IssueSearchSelectedFilters, List<FilterBarItemType>>
    inline get() = Lens(
        get = { issueSearchSelectedFilters: IssueSearchSelectedFilters -> issueSearchSelectedFilters.filtersToShow },
        set = { issueSearchSelectedFilters: IssueSearchSelectedFilters, value: List<FilterBarItemType> ->
            issueSearchSelectedFilters.copy(filtersToShow = value)
        },
    )

/**
 * Composes an outer lens into this class with the filtersToShow lens, so a state of type __S that
 * holds these filters can read or replace the list in one step.
 */
public inline val <__S> Lens<__S, IssueSearchSelectedFilters>.filtersToShow: Lens<__S, List<FilterBarItemType>>
    inline get() = this + IssueSearchSelectedFilters.filtersToShow
