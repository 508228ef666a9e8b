/*
 * Builds one IssueSearchSelectedFilters from an array of fourteen values and emits it to the
 * receiving collector, once per call. Each slot is read by a fixed position and cast to the type
 * expected there, so the array must be filled in exactly that order. Picker slots contribute their
 * selected items, reduced to names for projects, issue types, statuses, versions and components.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchState
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchState
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.search.presentation.FilterBarItemType
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchSelectedFilters
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Every cast except the one at index 8 is a hard cast, so a null or wrongly typed slot throws
 * ClassCastException before anything is emitted; generic element types are not checked at the cast
 * and only fail when an element is used.
 */
suspend fun FlowCollector<IssueSearchSelectedFilters>.combineSelectedFilters(
    array: Array<Any?>,
) {
    // Index 0 is passed through unchanged as the saved filter bar items.
    val savedFilters = (array[0] as List<FilterBarItemType>)

    val projects = (array[1] as PickerViewModelState<BasicProject>)
        .selectedItems
        .map { it.name }

    val issueTypes = (array[2] as PickerViewModelState<IssueType>)
        .selectedItems
        .map { it.name }

    // Assignees, reporters, resolutions, labels and epics keep their full objects rather than
    // being reduced to a name.
    val assignees = (array[3] as PickerViewModelState<SearchAssignee>).selectedItems

    val reporters = (array[4] as PickerViewModelState<SearchReporter>).selectedItems

    val statuses = (array[5] as PickerViewModelState<Status>)
        .selectedItems
        .map { it.name }

    val resolutions = (array[6] as PickerViewModelState<SearchResolution>).selectedItems

    val labels = (array[7] as PickerViewModelState<SearchLabel>).selectedItems

    // A safe cast, so a null or non-SearchOrderBy value at index 8 gives a null sort instead of
    // throwing.
    val sort = array[8] as? SearchOrderBy // Nullable

    val releaseVersions = (array[9] as VersionSearchState)
        .versionFilterState
        .selectedItems
        .map { it.name }

    // Indices 9 and 10 hold two separate version states read the same way, filling releaseVersion
    // and otherVersion respectively.
    val otherReleaseVersions = (array[10] as VersionSearchState)
        .versionFilterState
        .selectedItems
        .map { it.name }

    val epics = (array[11] as PickerViewModelState<FilterEpic>)
        .selectedItems

    // Suggestions without a sprint are dropped, so three suggestions where one has a null sprint
    // yield two sprints.
    val sprints = (array[12] as PickerViewModelState<SprintSuggestion>)
        .selectedItems
        .mapNotNull { it.sprint }

    val components = (array[13] as ComponentSearchState)
        .componentPickerState
        .selectedItems
        .map { it.name }

    emit(
        IssueSearchSelectedFilters(
            savedFilters = savedFilters,
            projects = projects,
            issueTypes = issueTypes,
            assignees = assignees,
            reporters = reporters,
            statuses = statuses,
            resolutions = resolutions,
            labels = labels,
            sort = sort,
            releaseVersion = releaseVersions,
            otherVersion = otherReleaseVersions,
            epics = epics,
            sprints = sprints,
            components = components,
        )
    )
}
