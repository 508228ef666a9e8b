/*
 * Drives a search for a new parent issue. It loads the project's hierarchy levels, then turns each
 * change of search text into a debounced call to searchIssueParent, limited to issue types
 * directly above the edited issue's type. Results, loading flags and errors all go into one state
 * flow through update. search waits on a deferred that completes once the hierarchy has arrived,
 * so text typed before that is held instead of running against a null hierarchy. The starting
 * selected parent comes from getIssueParentTask, and setInitialSelectedItem can replace it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueParentTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentHierarchySearchState
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SearchIssueParent
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.HierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.issueTypeLevel
import com.atlassian.android.jira.core.features.issue.common.data.project.issueTypesDirectlyAbove
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.launchAndCollectIn
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

@OptIn(FlowPreview::class)
class IssueParentHierarchySearchViewModel @Inject constructor(
    private val searchIssueParent: SearchIssueParent,
    private val issueScreenState: IssueScreenState,
    @Debounce private val debounce: Long,
    fetchProjectHierarchyLevels: FetchProjectHierarchyLevels,
    getIssueParentTask: GetIssueParentTask,
    private val errorEventLogger: ErrorEventLogger
) : ViewModel() {

    private val _stateFlow = MutableStateFlow(
        IssueParentHierarchySearchState(
            selectedParentId = getIssueParentTask.value?.id
        )
    )
    val stateFlow: StateFlow<IssueParentHierarchySearchState> = _stateFlow.asStateFlow()

    private val searchTextFlow = MutableStateFlow("")
    /**
     * Its parent is the view model's Job, so a search still waiting here is cancelled along with
     * viewModelScope. Later hierarchy emissions call complete again, which has no effect once the
     * deferred is completed.
     */
    private val deferredUntilHierarchyExists = CompletableDeferred<Unit>(viewModelScope.coroutineContext[Job])

    init {
        fetchProjectHierarchyLevels.executeGiraQuery(issueScreenState.requireProject.id, false)
            .launchAndCollectIn(viewModelScope) {
                update { copy(hierarchy = it) }
                deferredUntilHierarchyExists.complete(Unit)
            }

        // searchTextFlow starts as the empty string, so an unfiltered search runs as soon as the
        // hierarchy is loaded, before any typing.
        viewModelScope.launch {
            // The loading flag is set for every change, before the debounce. An empty query skips
            // the delay: clearing the text searches at once, while "abc" waits debounce
            // milliseconds. collectLatest cancels a search that is still running when newer text
            // arrives.
            searchTextFlow
                .onEach { update { copy(loadingResults = true) } }
                .debounce { if (it.isEmpty()) 0L else debounce }
                .collectLatest(::search)
        }
    }

    internal suspend fun search(query: String) {
        // Suspends until the first hierarchy emission, which keeps the requireNotNull below from
        // failing.
        deferredUntilHierarchyExists.await()

        val state = _stateFlow.value
        val currentHierarchy = requireNotNull(state.hierarchy) { "Hierarchy should already be in state" }
        // If the issue type has no levels above it, an empty list of type ids is sent to the
        // search.
        val allowedHierarchyLevels = currentHierarchy.issueTypesDirectlyAbove(issueScreenState.requireIssueTypeId).orEmpty()

        val result = try {
            Result.success(
                searchIssueParent.execute(
                    query,
                    issueScreenState.issueKey,
                    issueScreenState.requireProject.id,
                    issueScreenState.requireIssueTypeId,
                    allowedHierarchyLevels.map { it.id }
                )
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        result.onSuccess {
            val list = it.toMutableList()

            // state is the snapshot taken before the search, so a selection changed during the
            // request is not seen by this check.
            if (query.isEmpty() && state.selectedParentId != null && !currentHierarchy.isIssueSubtask()) {
                // Add the None option only if the issue that we are modifying is not a subtask
                // and if it currently has a selected parent, so that it can be deselected
                list.add(0, IssueParentHierarchySearchInfo.None)
            }

            update { copy(suggestions = list.toList(), loadingResults = false) }
        }.onFailure {
            errorEventLogger.logError(it)
            // Suggestions keep their previous value, so the last successful list stays visible
            // next to the error.
            update { copy(loadingResults = false, error = it) }
        }
    }

    fun setInitialSelectedItem(id: Long?) {
        update { copy(selectedParentId = id) }
    }

    fun onSearchTextUpdated(query: String) {
        searchTextFlow.value = query
    }

    internal fun update(newState: IssueParentHierarchySearchState.() -> IssueParentHierarchySearchState) {
        // Applies the transform to the value current at call time and publishes the result as the
        // new state.
        _stateFlow.value = _stateFlow.value.newState()
    }

    /**
     * Returns `true` if the type of the issue being edited sits at the
     * subtask level of this hierarchy, `false` otherwise.
     */
    private fun ProjectIssueTypeHierarchyLevels.isIssueSubtask(): Boolean {
        // The edited issue's type id is looked up in this hierarchy, and its level is compared
        // with the subtask level.
        val requiredLevel = issueTypeLevel(issueScreenState.requireIssueTypeId)
        return requiredLevel == HierarchyLevels.SUBTASK
    }
}
