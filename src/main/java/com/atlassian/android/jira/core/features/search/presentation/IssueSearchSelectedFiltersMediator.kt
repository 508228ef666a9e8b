/*
 * Combines twelve filter-selection LiveData sources into one IssueSearchSelectedFilters value and
 * rebuilds the whole object whenever any source emits. Each update reads the latest value of every
 * source, so the result reflects the current state of all filters and not just the one that
 * changed. Picker states contribute only their selectedItems, and version states contribute them
 * through versionFilterState. A source with no value gives an empty list, or a null orderBy.
 */
package com.atlassian.android.jira.core.features.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.search.data.IssueSearchSelectedFilters
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchState
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion

internal class IssueSearchSelectedFiltersMediator(
    private val selectedProjects: LiveData<List<BasicProject>>,
    private val selectedIssueTypes: LiveData<PickerViewModelState<IssueType>>,
    private val selectedLabels: LiveData<PickerViewModelState<SearchLabel>>,
    private val selectedAssignees: LiveData<PickerViewModelState<SearchAssignee>>,
    private val selectedResolutions: LiveData<PickerViewModelState<SearchResolution>>,
    private val selectedStatuses: LiveData<PickerViewModelState<Status>>,
    private val selectedOrderBy: LiveData<SearchOrderBy?>,
    private val selectedFixVersions: LiveData<VersionSearchState>,
    private val selectedAffectsVersions: LiveData<VersionSearchState>,
    private val selectedEpics: LiveData<PickerViewModelState<FilterEpic>>,
    private val selectedSprints: LiveData<PickerViewModelState<SprintSuggestion>>,
    private val selectedReporters: LiveData<PickerViewModelState<SearchReporter>>
) : MediatorLiveData<IssueSearchSelectedFilters>() {

    init {
        // Seeds an empty filter set so observers get a value before any source emits.
        // MediatorLiveData only observes its sources while it has active observers, so until then
        // this stays the current value.
        value = IssueSearchSelectedFilters()

        // Each callback ignores the emitted value and calls updateValue, which re-reads all
        // sources. A new filter needs both an addSource here and a field in updateValue, or its
        // changes are never published.
        addSource(selectedProjects) { updateValue() }
        addSource(selectedLabels) { updateValue() }
        addSource(selectedAssignees) { updateValue() }
        addSource(selectedIssueTypes) { updateValue() }
        addSource(selectedOrderBy) { updateValue() }
        addSource(selectedResolutions) { updateValue() }
        addSource(selectedStatuses) { updateValue() }
        addSource(selectedFixVersions) { updateValue() }
        addSource(selectedAffectsVersions) { updateValue() }
        addSource(selectedEpics) { updateValue() }
        addSource(selectedSprints) { updateValue() }
        addSource(selectedReporters) { updateValue() }
    }

    /**
     * Assigns value, so it must run on the main thread, which is where the addSource callbacks are
     * delivered.
     */
    private fun updateValue() {
        // Statuses are reduced to their names, with a null name becoming an empty string. Sprints
        // keep only suggestions with a non-null sprint: three suggestions, one with a null sprint,
        // give two sprints.
        value = IssueSearchSelectedFilters(
            projects = selectedProjects.value ?: emptyList(),
            issueTypes = selectedIssueTypes.value?.selectedItems.orEmpty(),
            assignees = selectedAssignees.value?.selectedItems.orEmpty(),
            reporters = selectedReporters.value?.selectedItems.orEmpty(),
            statuses = selectedStatuses.value?.selectedItems.orEmpty().map { it.name ?: "" },
            resolutions = selectedResolutions.value?.selectedItems.orEmpty(),
            labels = selectedLabels.value?.selectedItems.orEmpty(),
            orderBy = selectedOrderBy.value,
            fixVersions = selectedFixVersions.value?.versionFilterState?.selectedItems.orEmpty(),
            affectsVersions = selectedAffectsVersions.value?.versionFilterState?.selectedItems.orEmpty(),
            epics = selectedEpics.value?.selectedItems.orEmpty(),
            sprints = selectedSprints.value?.selectedItems.orEmpty().mapNotNull { it.sprint }
        )
    }
}
