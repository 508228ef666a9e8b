/*
 * Runs the assignee picker's searches. The search text and the selected projects are combined into
 * one query flow, which is debounced, and each newer query cancels the search still running. A
 * query with no text and no projects gives a fixed list: Unassigned plus the signed-in account.
 * Text alone searches all users, and any selected projects limit the search to users assignable in
 * those project keys. Results, empty results and failures each set the picker state in one state
 * flow, and selection changes rebuild the shown items and are reported to the backlog filter
 * tracker.
 */
package com.atlassian.android.jira.core.features.search.assignee.presentation

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.features.search.BacklogFilterTracker
import com.atlassian.android.jira.core.features.search.BacklogFilterType
import com.atlassian.android.jira.core.features.search.assignee.data.AssigneeSearchStore
import com.atlassian.android.jira.core.features.search.data.SearchAssignee
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Scheduler

class DefaultAssigneePickerViewModel @Inject constructor(
    @Io private val ioScheduler: Scheduler,
    @Debounce private val debounceMillis: Long,
    private val assigneeSearchStore: AssigneeSearchStore,
    private val account: Account,
    private val backlogFilterTracker: BacklogFilterTracker
) : AssigneePickerViewModel {

    /**
     * Holds the last list passed to onSelectedProjectsChanged, so that assigneeSearch keeps the
     * current project scope when only the text changes.
     */
    private var selectedProjects = emptyList<BasicProject>()
    /**
     * Starts with empty text and no projects, so the first emission, after the debounce delay,
     * shows the fixed default list.
     */
    private val assigneeQuery = MutableStateFlow(AssigneeQuery("", emptyList()))
    /**
     * Runs on the main dispatcher and is owned by this class; only onCleared cancels it, which
     * ends the query collection.
     */
    private val viewModelScope: CoroutineScope = MainScope()

    private val _assigneeState = MutableStateFlow(PickerViewModelState<SearchAssignee>())
    override val assigneeState = _assigneeState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels a performSearch that is still awaiting when a newer debounced
            // query arrives, so only the latest query's search runs to completion.
            assigneeQuery.debounce(debounceMillis).collectLatest { query ->
                performSearch(query.text, query.projects)
            }
        }
    }

    private suspend fun performSearch(query: String, projects: List<BasicProject>) {
        _assigneeState.update {
            // Keeps the items already shown visible while loading. Any non-Items state (the
            // initial, empty or error state) starts from an empty list.
            val selectableItems = (it.pickerState as? PickerState.Items)?.selectableItems ?: listOf()
            it.copy(pickerState = PickerState.Items(isLoading = true, selectableItems = selectableItems))
        }

        try {
            Result.success(
                when {
                    // For example, text "" with no projects gives these two items without calling
                    // the store.
                    projects.isEmpty() && query.isEmpty() -> {
                        listOf(
                            SearchAssignee.Unassigned,
                            SearchAssignee.Assigned(
                                accountId = account.accountId,
                                displayName = account.userDisplayName,
                                avatarUrl = account.profilePicture
                            )
                        )
                    }

                    // Text with no projects searches every user. Once any project is selected, the
                    // search covers only users assignable in those keys, even when the text is
                    // empty.
                    projects.isEmpty() -> assigneeSearchStore.searchAllUsers(query)
                        .subscribeOn(ioScheduler)
                        .await()

                    else -> assigneeSearchStore
                        .searchAssignableUsers(
                            query = query,
                            projectKeys = projects.map { it.key }
                        )
                        .subscribeOn(ioScheduler).await()
                }
            )
        } catch (e: Throwable) {
            // nonFatalOrThrow decides which throwables are rethrown. The rest become a failure,
            // which sets the picker to its error state.
            Result.failure(e.nonFatalOrThrow())
        }.onSuccess { searchResult ->
            _assigneeState.update {
                // An empty result replaces the items with Empty, which also drops the loading
                // flag. Otherwise, mergeSelectableState combines the results with the current
                // selection.
                if (searchResult.isEmpty()) {
                    it.copy(pickerState = PickerState.Empty())
                } else {
                    it.copy(
                        pickerState = PickerState.Items(
                            isLoading = false,
                            selectableItems = mergeSelectableState(searchResult, it.selectedItems)
                        )
                    )
                }
            }
        }.onFailure {
            _assigneeState.update { it.copy(pickerState = PickerState.Error) }
        }
    }

    fun onSelectedProjectsChanged(projects: List<BasicProject>) {
        // Compares the lists by equality, so passing an equal project list emits nothing and
        // starts no new search.
        if (projects != selectedProjects) {
            selectedProjects = projects
            // Reuses the text of the latest query, so changing projects repeats that
            // search in the new scope. tryEmit on a MutableStateFlow always succeeds.
            assigneeQuery.tryEmit(AssigneeQuery(text = assigneeQuery.value.text, projects = projects))
        }
    }

    override fun assigneeSearch(query: String) {
        // A StateFlow skips a value equal to its current one, so the same text with the same
        // projects starts no new search.
        assigneeQuery.tryEmit(AssigneeQuery(text = query, projects = selectedProjects))
    }

    override fun addSelectedAssignee(assignee: SearchAssignee) {
        updateSelectedAssignees { it.selectedItems + assignee }
        backlogFilterTracker.trackFilterSelected(BacklogFilterType.ASSIGNEE)
    }

    override fun removeSelectedAssignee(assignee: SearchAssignee) {
        updateSelectedAssignees { it.selectedItems - assignee }
        backlogFilterTracker.trackFilterDeSelected(BacklogFilterType.ASSIGNEE)
    }

    /**
     * Unlike adding and removing, clearing is not reported to the tracker.
     */
    override fun clearAssignees() {
        updateSelectedAssignees { listOf() }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    /**
     * Applies a selection change inside update. The lambda computes the new selection from the
     * current state. If items are shown, they are rebuilt from their underlying items and merged
     * with that selection; otherwise the picker state becomes Empty. The new selection is stored
     * either way.
     */
    private fun updateSelectedAssignees(selectedAssignees: (PickerViewModelState<SearchAssignee>) -> List<SearchAssignee>) {
        _assigneeState.update {
            val selectedItems = selectedAssignees(it)
            // Re-merge the shown items with the new selection, or fall back to an empty state
            val pickerState = if (it.pickerState is PickerState.Items) {
                it.pickerState?.let { items ->
                    items.copy(
                        selectableItems = mergeSelectableState(
                            items.selectableItems.map { selectable -> selectable.item },
                            selectedAssignees(it)
                        )
                    )
                } ?: PickerState.Empty()
            } else {
                PickerState.Empty()
            }
            it.copy(
                pickerState = pickerState,
                selectedItems = selectedItems
            )
        }
    }
}
