/*
 * Backs an issue-type picker for search by fetching issue types, filtering them and publishing the
 * result as one LiveData state. Each search goes through performSearch, which first marks the
 * shown list as loading. It then fetches the types of the single selected project, or all issue
 * types otherwise, and keeps each successful result in memory for reuse. Results are deduplicated
 * by name, matched against the query and merged with the current selection before being published.
 * Selection changes rewrite both the selected list and the selected flags of the shown items, and
 * every state change goes through updateState.
 */
package com.atlassian.android.jira.core.features.search.issuetype.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.IssueTypesStore
import com.atlassian.android.jira.core.features.search.BacklogFilterTracker
import com.atlassian.android.jira.core.features.search.BacklogFilterType
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import com.atlassian.kotlinx.coroutines.rx1.asObservable

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

import rx.Observable
import rx.Scheduler
import rx.Single
import rx.subscriptions.CompositeSubscription

class DefaultIssueSearchTypePickerViewModel @Inject constructor(
    private val projectIssueRepository:
        ProjectIssueRepository,
    private val issueTypesStore: IssueTypesStore,
    private val backlogFilterTracker: BacklogFilterTracker,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler
) : IssueSearchTypePickerViewModel {

    /**
     * Starts with an empty state so that requireValue in updateState finds a value before any
     * fetch has finished.
     */
    private val _issueTypesState = MutableLiveData<PickerViewModelState<IssueType>>().apply {
        value = PickerViewModelState()
    }

    override val issueTypesState: LiveData<PickerViewModelState<IssueType>> = _issueTypesState

    /**
     * Holds only the current fetch; it is cleared before each new fetch and in onCleared.
     */
    private var subscriptions = CompositeSubscription()
    /**
     * Per-project cache keyed by BasicProject equality, filled on each successful single-project
     * fetch and never emptied.
     */
    private var projectIssueTypes = LinkedHashMap<BasicProject, List<IssueType>>()
    private var selectedProjects: List<BasicProject> = emptyList()
    /**
     * Null until the first successful all-types fetch, then reused for every later search.
     */
    private var allIssueTypes: List<IssueType>? = null
    /**
     * Last query, kept so that a change of projects re-runs the search with it.
     */
    private var currentQuery = ""

    /**
     * Compares the lists by equality, so passing an equal list again starts no fetch.
     */
    fun onSelectedProjectsChanged(projects: List<BasicProject>) {
        if (selectedProjects != projects) {
            selectedProjects = projects
            performSearch(currentQuery, selectedProjects)
        }
    }

    private fun performSearch(query: String, projects: List<BasicProject>) {
        // Only exactly one project takes the per-project path: [A] fetches A's types, while [] or
        // [A, B] fall back to all issue types.
        val selectedProject = projects.takeIf { it.size == 1 }?.first()
        updateState { state ->
            val currentItems = (state.pickerState as? PickerState.Items)?.selectableItems
            // Keeps the current items on screen until the new list arrives; the flag is true on
            // both the single-project and the all-issue-types paths.
            state.copy(PickerState.Items(true, currentItems ?: emptyList()))
        }
        if (selectedProject != null) {
            fetchIssueTypesForProject(query, selectedProject)
        } else {
            fetchAllIssueTypes(query)
        }
    }

    private fun fetchIssueTypesForProject(query: String, project: BasicProject) {
        // Unsubscribes any earlier fetch so that its late result no longer reaches the state.
        subscriptions.clear()

        val cachedProjectTypes = projectIssueTypes[project]

        val projectIssueTypesRequest = if (cachedProjectTypes != null) {
            Observable.just(cachedProjectTypes)
        } else {
            projectIssueRepository.getProject(project.id)
                .asObservable()
                .map { it.issueTypes }
        }

        // The fetch runs on the io scheduler and results arrive on the main scheduler, where the
        // LiveData value is set.
        subscriptions += projectIssueTypesRequest
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe(
                { issueTypes ->
                    projectIssueTypes[project] = issueTypes
                    // Caches before publishing, so the next search for this project takes the
                    // Observable.just path.
                    updateStateWithIssueTypes(query, issueTypes)
                },
                { updateState { state -> state.copy(PickerState.Error) } }
            )
    }

    private fun fetchAllIssueTypes(query: String) {
        subscriptions.clear()

        // Serves the cached list when one exists; otherwise it asks the store.
        subscriptions += (allIssueTypes?.let { Single.just(it) } ?: issueTypesStore.getAllIssueTypes())
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
            .subscribe(
                { issueTypes ->
                    allIssueTypes = issueTypes
                    updateStateWithIssueTypes(query, issueTypes)
                },
                { updateState { state -> state.copy(PickerState.Error) } }
            )
    }

    override fun addSelectedIssueType(issueType: IssueType) {
        // The lambda runs on the current state, so selectedItems is the list as it was before this
        // change.
        updateSelectedIssueTypes { selectedItems + issueType }
        backlogFilterTracker.trackFilterSelected(BacklogFilterType.ISSUE_TYPE)
    }

    override fun removeSelectedIssueType(issueType: IssueType) {
        updateSelectedIssueTypes { selectedItems - issueType }
        backlogFilterTracker.trackFilterDeSelected(BacklogFilterType.ISSUE_TYPE)
    }

    /**
     * Unlike add and remove, clearing sends no tracking event.
     */
    override fun clearIssueTypes() = updateSelectedIssueTypes { emptyList() }

    override fun issueTypeSearch(query: String) {
        currentQuery = query
        performSearch(query, selectedProjects)
    }

    override fun onCleared() {
        subscriptions.clear()
    }

    private fun updateStateWithIssueTypes(query: String, issueTypes: List<IssueType>) {
        // Keeps only the first issue type of each name, then applies the search query
        val uniqueIssueTypes = mutableSetOf<String?>()
        // set.add returns false for a name already seen, so of two "Bug" entries only the first is
        // kept. The query is a case-insensitive substring match, so "bu" matches "Bug", and a
        // blank query keeps every type.
        val finalIssueTypes = issueTypes
            .filter { uniqueIssueTypes.add(it.name) }
            .filter { query.isBlank() || it.name.contains(query, ignoreCase = true) }

        updateState { state ->
            if (finalIssueTypes.isEmpty()) {
                // Also covers a fetch that returns no types at all.
                state.copy(PickerState.Empty())
            } else {
                val selectableIssueTypes = finalIssueTypes.mergeSelectableState(state.selectedItems)
                // The false flag ends the loading state set in performSearch.
                state.copy(PickerState.Items(false, selectableIssueTypes))
            }
        }
    }

    /**
     * The lambda is called twice, for the selected list and for the item flags, so it must have no
     * side effects and must give the same list both times.
     */
    private fun updateSelectedIssueTypes(selectedIssueTypes: PickerViewModelState<IssueType>.() -> List<IssueType>) {
        updateState { state ->
            val updatedSelected = state.selectedIssueTypes()

            val stateWithNewSelected: PickerViewModelState<IssueType> =
                state.pickerState.let { pickerState ->
                    if (pickerState is PickerState.Items) {
                        val selectable = pickerState.selectableItems.map { it.item }
                        val items = selectable.mergeSelectableState(state.selectedIssueTypes())
                        pickerState.copy(selectableItems = items)
                    } else {
                        // When the picker is not showing items, as after an error, any selection
                        // change replaces that state with Empty.
                        PickerState.Empty()
                    }
                }.let {
                    state.copy(pickerState = it)
                }

            // The selected list is set last, on top of the state whose item flags were already
            // recomputed.
            stateWithNewSelected.copy(selectedItems = updatedSelected)
        }
    }

    private fun updateState(stateChange: (PickerViewModelState<IssueType>) -> PickerViewModelState<IssueType>) {
        // Reads the current value, applies the change and writes the result back in one step.
        with(_issueTypesState) { value = stateChange(requireValue()) }
    }
}
