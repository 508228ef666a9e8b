/*
 * Exposes a Flow of IssueSearchParams built by combining fifteen source flows. Whenever any source
 * emits, the latest value of every source is gathered into an array and translated into one
 * IssueSearchParams, which is emitted downstream. Slot positions follow the order of the flows
 * array, so reordering the constructor argument changes which cast is applied to which value. The
 * index layout differs from the one read by combineSelectedFilters, with reporters at index 13 and
 * recent projects at index 2.
 */
package com.atlassian.android.jira.core.features.search.presentation

import com.atlassian.android.jira.core.features.search.component.data.toSearchComponent
import com.atlassian.android.jira.core.features.search.component.presentation.ComponentSearchState
import com.atlassian.android.jira.core.features.search.versions.presentation.VersionSearchState
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import com.atlassian.jira.feature.issue.filter.bar.models.RecentProjectKey
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.jira.feature.issue.filter.bar.models.SearchIssueType
import com.atlassian.android.jira.core.features.search.data.SearchLabel
import com.atlassian.android.jira.core.features.search.data.SearchOrderBy
import com.atlassian.jira.feature.issue.filter.bar.models.SearchProject
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.android.jira.core.features.search.data.SearchResolution
import com.atlassian.jira.feature.issue.filter.bar.models.SearchSprint
import com.atlassian.android.jira.core.features.search.epic.data.FilterEpic
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * The array must hold at least fifteen flows in the order the transform reads them, since each
 * index is cast to a fixed type.
 */
class CombinedIssueSearchParamsFlow(private val flows: Array<Flow<*>>) :
    Flow<IssueSearchParams> {
    /**
     * Each call to collect starts its own combination, so every collector gets a separate
     * subscription to each source.
     */
    override suspend fun collect(collector: FlowCollector<IssueSearchParams>) {
        // combineInternal waits until every source has emitted at least once before the first
        // transform, then reruns it with the newest values on each later emission; the array
        // factory supplies the array those values are kept in.
        collector.combineInternal(flows, IssueSearchParamsArrayFactory(flows)) { array ->
            val searchTerm = array[0] as String
            // Selected projects are reduced to id and key pairs for the query.
            val searchProjects = (array[1] as PickerViewModelState<BasicProject>)
                .let { (it.selectedItems) }
                .map { SearchProject(id = it.id, key = it.key) }
            // Index 2 is a plain project list, not picker state, and is turned into recent project
            // keys.
            val betterStartingProjects = (array[2] as List<BasicProject>)
                .map { RecentProjectKey(key = it.key) }
            val searchIssueTypes = (array[3] as PickerViewModelState<IssueType>)
                .let { (it.selectedItems) }
                .map { SearchIssueType(name = it.name) }
            val assignees = (array[4] as PickerViewModelState<SearchAssignee>).selectedItems
            val statuses = (array[5] as PickerViewModelState<Status>)
                .let { (it.selectedItems) }
                .map { it.name }
            val resolutions = (array[6] as PickerViewModelState<SearchResolution>).selectedItems
            val labels = (array[7] as PickerViewModelState<SearchLabel>).selectedItems
            // Anything other than a SearchOrderBy, including null, leaves sort null; every other
            // slot uses a hard cast that throws ClassCastException on a mismatch.
            val sort = array[8] as? SearchOrderBy // Nullable
            // Both version slots are converted with toSearchVersion, index 9 feeding
            // releaseVersion and index 10 feeding otherVersion.
            val releaseVersions = (array[9] as VersionSearchState)
                .let { it.versionFilterState }
                .let { (it.selectedItems) }
                .map { it.toSearchVersion() }
            val otherReleaseVersions = (array[10] as VersionSearchState)
                .let { it.versionFilterState }
                .let { it.selectedItems }
                .map { it.toSearchVersion() }
            // Epics are passed on only as their keys.
            val epics = (array[11] as PickerViewModelState<FilterEpic>)
                .let { (it.selectedItems) }
                .map { it.key }
            // Suggestions whose sprint is null are skipped; a sprint with id 7 becomes a
            // SearchSprint carrying id 7 and that sprint's name.
            val sprints = (array[12] as PickerViewModelState<SprintSuggestion>)
                .let { (it.selectedItems) }
                .mapNotNull { it.sprint?.let { sp -> SearchSprint(id = sp.id, sp.name) } }

            // Reporters sit at index 13, after sprints, rather than next to assignees.
            val reporters = (array[13] as PickerViewModelState<SearchReporter>).selectedItems
            val components = (array[14] as ComponentSearchState)
                .let { it.componentPickerState }
                .let { (it.selectedItems) }
                .map { it.toSearchComponent() }

            emit(
                IssueSearchParams(
                    searchTerm = searchTerm,
                    projects = searchProjects,
                    betterStartingProjects = betterStartingProjects,
                    issueTypes = searchIssueTypes,
                    assignees = assignees,
                    status = statuses,
                    resolutions = resolutions,
                    labels = labels,
                    sort = sort,
                    releaseVersion = releaseVersions,
                    otherVersion = otherReleaseVersions,
                    epics = epics,
                    sprints = sprints,
                    reporters = reporters,
                    components = components,
                )
            )
        }
    }
}
