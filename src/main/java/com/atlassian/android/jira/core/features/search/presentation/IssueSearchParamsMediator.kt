/*
 * Merges fourteen search-filter LiveData sources into one IssueSearchParams value. The init block
 * seeds a default value and registers every source so that a change to any of them calls
 * updateValue. updateValue ignores which source fired: it reads the current value of every source
 * and builds a whole new IssueSearchParams. Because MediatorLiveData only listens to its sources
 * while it has an active observer, updates happen only while something observes this mediator.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.search.data.IssueSearchParams
import com.atlassian.jira.feature.issue.filter.bar.models.RecentProjectKey
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchState
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

/**
 * Each picker-backed source contributes only its selectedItems. Search results and other picker
 * state do not affect the output.
 */
internal class IssueSearchParamsMediator(
    private val textQuery: LiveData<String>,
    private val selectedProjects: LiveData<List<BasicProject>>,
    private val recentProjects: LiveData<List<BasicProject>>,
    private val issueTypes: LiveData<PickerViewModelState<IssueType>>,
    private val labelSearch: LiveData<PickerViewModelState<SearchLabel>>,
    private val assigneeSearch: LiveData<PickerViewModelState<SearchAssignee>>,
    private val resolutionSearch: LiveData<PickerViewModelState<SearchResolution>>,
    private val statusSearch: LiveData<PickerViewModelState<Status>>,
    private val orderBy: LiveData<SearchOrderBy?>,
    private val fixVersionSearch: LiveData<VersionSearchState>,
    private val affectsVersionSearch: LiveData<VersionSearchState>,
    private val epicSearch: LiveData<PickerViewModelState<FilterEpic>>,
    private val sprintSearch: LiveData<PickerViewModelState<SprintSuggestion>>,
    private val reporterSearch: LiveData<PickerViewModelState<SearchReporter>>
) : MediatorLiveData<IssueSearchParams>() {

    init {
        // Observers get a default-constructed value right away, even before any source has
        // emitted.
        value = IssueSearchParams()

        // The same callback is used for every source, so adding a new filter takes both an
        // addSource line and a matching read in updateValue.
        addSource(textQuery) { updateValue() }
        addSource(selectedProjects) { updateValue() }
        addSource(recentProjects) { updateValue() }
        addSource(issueTypes) { updateValue() }
        addSource(labelSearch) { updateValue() }
        addSource(assigneeSearch) { updateValue() }
        addSource(resolutionSearch) { updateValue() }
        addSource(statusSearch) { updateValue() }
        addSource(orderBy) { updateValue() }
        addSource(fixVersionSearch) { updateValue() }
        addSource(affectsVersionSearch) { updateValue() }
        addSource(epicSearch) { updateValue() }
        addSource(sprintSearch) { updateValue() }
        addSource(reporterSearch) { updateValue() }
    }

    /**
     * A source that has not emitted yet, or that holds null, becomes "" or an empty list. orderBy
     * stays null. For example, if only textQuery holds "bug", the result has textQuery "bug",
     * empty lists everywhere else, and a null orderBy.
     */
    private fun updateValue() {
        val searchText = textQuery.value ?: ""
        val selectedProject = selectedProjects.value ?: emptyList()
        val selectedLabels = labelSearch.value?.selectedItems ?: emptyList()
        val selectedIssuesTypes = issueTypes.value?.selectedItems ?: emptyList()
        // Every project in recentProjects is mapped to a RecentProjectKey by its key, not just a
        // selected subset.
        val selectedRecents = recentProjects.value?.map { RecentProjectKey(it.key) } ?: emptyList()
        val assignees = assigneeSearch.value?.selectedItems ?: emptyList()
        val resolutions = resolutionSearch.value?.selectedItems ?: emptyList()
        // A status with a null name is kept as "" instead of being dropped, so the status count
        // stays the same.
        val statuses = statusSearch.value?.selectedItems?.map { it.name ?: "" } ?: emptyList()
        val orderBy = orderBy.value
        val fixVersions = fixVersionSearch.value?.versionFilterState?.selectedItems ?: emptyList()
        val affectsVersions = affectsVersionSearch.value?.versionFilterState?.selectedItems ?: emptyList()
        // Epics are passed on by key only. Other FilterEpic fields are dropped here.
        val epics = epicSearch.value?.selectedItems?.map { it.key } ?: emptyList()
        // Suggestions whose sprint is null are removed, so the sprint list can be shorter than the
        // selection.
        val sprints = sprintSearch.value?.selectedItems?.mapNotNull { it.sprint } ?: emptyList()
        val reporters = reporterSearch.value?.selectedItems ?: emptyList()

        // Assigning value goes through LiveData.setValue, which must run on the main thread, and
        // it notifies observers on every source change.
        value = IssueSearchParams(
            textQuery = searchText,
            projects = selectedProject,
            recentProjects = selectedRecents,
            issueTypes = selectedIssuesTypes,
            assignees = assignees,
            statuses = statuses,
            resolutions = resolutions,
            labels = selectedLabels,
            orderBy = orderBy,
            fixVersions = fixVersions,
            affectedVersions = affectsVersions,
            epicKeys = epics,
            sprints = sprints,
            reporters = reporters
        )
    }
}
