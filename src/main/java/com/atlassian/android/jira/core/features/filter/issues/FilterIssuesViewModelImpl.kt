/*
 * Drives a screen that shows the issues matched by a saved filter. All screen data lives in one
 * StateFlow of FilterIssuesScreenState, and one-off results of star, rename and delete actions go
 * out on a separate event flow. initLoading must run first: it stores the filter id, resets state,
 * and loads the filter by id if none was given, then its issues. It also starts jobs that offer
 * Delete and Edit once a non-default filter is in state. Dialog methods only change dialog fields
 * in state, while confirm methods call use cases in viewModelScope, report to the tracker, and
 * then update state or send an event.
 */
package com.atlassian.android.jira.core.features.filter.issues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.DeleteDialogState
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterEvent
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterEvent.DeleteFilterFailureResponse
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterEvent.DeleteFilterSuccessResponse
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterEvent.RenameSuccessResponse
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterEvent.StarFilterFailure
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterEvent.StarSuccessResponse
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterIssuesScreenState
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterIssuesState
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterIssuesState.Items
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.FilterOperation
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.RenameDialogState
import com.atlassian.android.jira.core.features.filter.issues.FilterIssuesViewModel.StarState
import com.atlassian.android.jira.core.features.filter.list.GetGlobalAdministerPermissionUseCase
import com.atlassian.jira.feature.inapp.notifications.config.ContextualNotificationsConfig
import com.atlassian.jira.feature.inapp.notifications.data.GetIssueUpdatesUseCase
import com.atlassian.jira.feature.issue.filter.DeleteFilterUseCase
import com.atlassian.jira.feature.issue.filter.EditFilterUseCase
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.jira.feature.issue.filter.GetFilterAssociationsUseCase
import com.atlassian.jira.feature.issue.filter.RenameFilterUseCase
import com.atlassian.android.jira.core.features.filter.data.SetFavouriteFiltersUseCase
import com.atlassian.jira.feature.issue.filter.viewFilterExperience
import com.atlassian.jira.feature.issue.filter.domain.DefaultFiltersProvider
import com.atlassian.jira.feature.issue.filter.domain.GetFilterUseCase
import com.atlassian.jira.feature.issue.filter.domain.IssuesByFilterUseCase
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.coroutine.onFirst
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.jira.infrastructure.model.Command
import com.atlassian.jira.infrastructure.model.error.toConnectionProblemException
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class FilterIssuesViewModelImpl @Inject constructor(
    private val tracker: FilterIssuesTracker,
    private val issuesByFilterUseCase: IssuesByFilterUseCase,
    private val getIssueUpdatesUseCase: GetIssueUpdatesUseCase,
    private val contextualNotificationsConfig: ContextualNotificationsConfig,
    private val renameFilterUseCase: RenameFilterUseCase,
    private val deleteFilterUseCase: DeleteFilterUseCase,
    private val setFavouriteFilterUseCase: SetFavouriteFiltersUseCase,
    private val getAdministerPermissionUseCase: GetGlobalAdministerPermissionUseCase,
    private val getFilterAssociationsUseCase: GetFilterAssociationsUseCase,
    private val editFilterUseCase: EditFilterUseCase,
    private val account: Account,
    private val defaultFiltersProvider: DefaultFiltersProvider,
    private val getFilterUseCase: GetFilterUseCase
) : ViewModel(), FilterIssuesViewModel {

    /**
     * Stays null until initLoading runs. refreshIssues and renameFilterConfirmed throw if it is
     * still null, and deleteFilterConfirmed turns that case into a failure result.
     */
    private var filterId: String? = null

    /**
     * Results of star, rename and delete actions are sent through this command as events, apart
     * from the screen state.
     */
    private val filterEventCommand = Command<FilterEvent>()
    override val filterEventFlow = filterEventCommand.asFlow()

    private val _stateFlow = MutableStateFlow(FilterIssuesScreenState())
    override val stateFlow = _stateFlow.asStateFlow()

    /**
     * Reading gives the current screen state, and assigning publishes a new value to collectors of
     * stateFlow, so every update here is read, copy, then assign.
     */
    private var state: FilterIssuesScreenState
        get() = stateFlow.value
        set(value) {
            _stateFlow.value = value
        }

    override fun initLoading(filterId: String, filter: Filter?) {
        // Only a first or different id resets the state and starts a load. Calling again with the
        // same id keeps the current list and does not reload, but the launches below still run on
        // every call.
        if (this.filterId == null || this.filterId != filterId) {
            this.filterId = filterId
            // The first load uses the Loading list state rather than the refresh indicator, so
            // isLoading stays false. The star starts from the given filter and is false when no
            // filter was passed.
            state = FilterIssuesScreenState(
                filter = filter,
                listState = FilterIssuesState.Loading,
                isLoading = false,
                hasLoaded = false,
                issueUpdates = emptyMap(),
                starState = StarState(filter?.isFavourite ?: false)
            )
            // Cached results may be shown before the network is queried, unlike refreshIssues,
            // which goes to the network only.
            getIssues(filterId, ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED)
        }

        // first suspends until state holds a filter that is not a default one. A null filter gives
        // null == false and a default filter gives true == false, so in both cases it keeps
        // waiting. That is why the !! below cannot fail.
        viewModelScope.launch {
            stateFlow.first {
                it.filter?.isDefaultFilter() == false
            }.let { screenState ->
                val filter = screenState.filter!!

                prepareDeleteFilter(filter)
                prepareEditFilter(filter)
            }
        }

        // The issue updates observer starts only when the config enables it for filters.
        if (contextualNotificationsConfig.isFiltersIssueUpdatesEnabled) {
            viewModelScope.launch {
                observeIssueUpdates()
            }
        }
    }

    override fun updateFilter(filter: Filter) {
        // Replaces only the filter and keeps every other field, including list, dialogs,
        // operations and filterId.
        state = state.copy(filter = filter)
    }

    /**
     * Delete is offered only when both calls succeed and the user is a global administrator or the
     * filter's owner. Any failure, including a non-numeric id in toLong, is caught and leaves
     * Delete unavailable without notice.
     */
    private fun prepareDeleteFilter(filter: Filter) {
        viewModelScope.launch {
            runSuspendCatching {
                val canManageAllFilters = getAdministerPermissionUseCase.execute()
                val associations =
                    getFilterAssociationsUseCase.getFilterAssociations(filter.id.toLong())

                // The associations are stored in the delete dialog state so they are ready when
                // the dialog opens.
                if (canManageAllFilters || filter.ownerAccountId == account.accountId) {
                    state = state.copy(
                        deleteDialogState = state.deleteDialogState.copy(associations = associations),
                        filterOperations = state.filterOperations + FilterOperation.Delete
                    )
                }
            }
        }
    }

    /**
     * Edit permission is tested by calling editFilter with the filter's current name and first
     * query, or an empty string when it has no queries. Success adds Edit, and failure only logs.
     */
    private fun prepareEditFilter(filter: Filter) {
        viewModelScope.launch {
            runSuspendCatching {
                val name = filter.name
                val jql = filter.queries.firstOrNull() ?: ""
                editFilterUseCase.editFilter(filter.id.toLong(), name, jql)
            }.onSuccess {
                state = state.copy(
                    filterOperations = state.filterOperations + FilterOperation.Edit
                )
            }.onFailure {
                Sawyer.safe.i(
                    "FilterIssuesViewModel",
                    "Preparing Edit filter option has failed, probably user doesn't have permission to edit this filter"
                )
            }
        }
    }

    /**
     * A null throwable counts as a successful view of the filter.
     */
    override fun onContentShown(throwable: Throwable?) {
        throwable?.let { tracker.trackExperienceFailed(viewFilterExperience, it) }
            ?: tracker.trackExperienceSucceeded(viewFilterExperience)
    }

    override fun refreshIssues() {
        // Throws IllegalStateException if initLoading has not stored an id.
        val filterId = filterId ?: error("please call initLoading method first")
        // isLoading shows the refresh indicator until loadFilterIssues or its error handler clears
        // it.
        state = state.copy(isLoading = true, hasLoaded = true)
        getIssues(
            filterId = filterId,
            resultSource = ResultSource.NETWORK_ONLY
        )
    }

    /**
     * inProgress is set before the call so the UI can block repeated taps while it runs.
     */
    override fun starFilterSelected() {
        viewModelScope.launch {
            state = state.copy(starState = state.starState.copy(inProgress = true))
            // The target is the opposite of the current star. For example, starred true gives
            // isFavourite false, which unstars the filter.
            val isFavourite = !state.starState.starred

            val result = runSuspendCatching {
                // requireNotNull sits inside the catching block, so a missing filter goes down the
                // failure path instead of crashing.
                val filter = requireNotNull(state.filter)
                setFavouriteFilterUseCase.execute(filter.id, isFavourite)
            }
            // The tracker gets the negation of the new value, which is the star state before the
            // change, plus the failure if there was one.
            tracker.trackFavouriteChanged(!isFavourite, result.exceptionOrNull())

            result
                .onSuccess {
                    state = state.copy(starState = state.starState.copy(starred = isFavourite, inProgress = false))
                    filterEventCommand.invoke(StarSuccessResponse(requireNotNull(state.filter).id, isFavourite))
                }
                .onFailure {
                    // On failure only inProgress is cleared, so the star keeps its old value.
                    state = state.copy(starState = state.starState.copy(inProgress = false))
                    ErrorEventLogger.logError(it, "Error occurred while trying to favourite filter")
                    filterEventCommand.invoke(StarFilterFailure)
                }
        }
    }

    /**
     * Does nothing unless the list is showing items. An id that is not in the list leaves it
     * unchanged.
     */
    override fun onIssueDeleted(issueId: Long) {
        val issuesState = state.listState
        if (issuesState is Items) {
            val remaining = issuesState.data.filter { it.id != issueId }
            state = state.copy(listState = issuesState.copy(remaining))
        }
    }

    /**
     * Opens the dialog prefilled with the current name, or an empty string when no filter is
     * loaded.
     */
    override fun renameFilterSelected() {
        val updatedState = state.renameDialogState.copy(
            isVisible = true,
            filterName = state.filter?.name.orEmpty()
        )
        state = state.copy(renameDialogState = updatedState)
    }

    override fun renameFilterConfirmed() {
        // The name and id are captured before the coroutine starts. A missing id throws here,
        // outside the catching block.
        val filterNewName = state.renameDialogState.filterName
        val filterId = filterId?.toLong()
            ?: throw IllegalArgumentException("filter Id is null")

        viewModelScope.launch {
            // Any earlier error is cleared while saving, so the dialog does not show a stale
            // message.
            state = state.copy(renameDialogState = state.renameDialogState.copy(isSaving = true, error = null))

            val result = runSuspendCatching {
                renameFilterUseCase.renameFilter(filterId, filterNewName)
            }
            tracker.trackRenameFilter(result.exceptionOrNull())

            // On failure the dialog stays open with the error, so the user can retry.
            result
                .onFailure { throwable ->
                    state =
                        state.copy(renameDialogState = state.renameDialogState.copy(isSaving = false, error = throwable))
                }
                .onSuccess {
                    // The event is sent before the dialog is reset, because it reads the name from
                    // the dialog state.
                    filterEventCommand.invoke(
                        RenameSuccessResponse(filterId.toString(), state.renameDialogState.filterName)
                    )
                    // The filter is renamed locally, and the dialog goes back to its default
                    // values, which hides it.
                    state = state.copy(
                        filter = state.filter?.copy(name = filterNewName),
                        renameDialogState = RenameDialogState()
                    )
                }
        }
    }

    /**
     * Editing the text clears any error shown from the last attempt.
     */
    override fun renameFilterChanged(value: String) {
        val renameState = state.renameDialogState
        state = state.copy(renameDialogState = renameState.copy(filterName = value, error = null))
    }

    override fun renameDialogDismissed() {
        state = state.copy(renameDialogState = RenameDialogState())
    }

    /**
     * Only visibility changes, so the associations from prepareDeleteFilter survive for the next
     * time the dialog opens. Rename instead resets its whole dialog.
     */
    override fun deleteDialogDismissed() {
        val deleteState = state.deleteDialogState
        state = state.copy(deleteDialogState = deleteState.copy(isVisible = false))
    }

    override fun deleteFilterSelected() {
        val deleteState = state.deleteDialogState
        state = state.copy(deleteDialogState = deleteState.copy(isVisible = true))
    }

    override fun deleteFilterConfirmed() {
        viewModelScope.launch {
            // isSaving marks the delete as in progress while the request runs.
            state = state.copy(deleteDialogState = state.deleteDialogState.copy(isSaving = true))

            val result = runSuspendCatching {
                // The !! is inside the catching block, so a missing id becomes a failure result.
                deleteFilterUseCase.deleteFilter(filterId!!.toLong())
            }

            tracker.trackDeleteFilter(result.exceptionOrNull())

            result
                .onSuccess {
                    // A successful delete resets the dialog to defaults, which also drops the
                    // loaded associations.
                    state = state.copy(deleteDialogState = DeleteDialogState())
                    filterEventCommand.invoke(DeleteFilterSuccessResponse)
                }
                .onFailure {
                    // On failure the dialog is hidden, and the error is sent through the event
                    // after toConnectionProblemException.
                    state =
                        state.copy(
                            deleteDialogState = state.deleteDialogState.copy(
                                isVisible = false,
                                isSaving = false
                            )
                        )
                    filterEventCommand.invoke(
                        DeleteFilterFailureResponse(it.toConnectionProblemException())
                    )
                }
        }
    }

    /**
     * A filter counts as default when its id matches any entry in the provider's list.
     */
    private fun Filter.isDefaultFilter() = defaultFiltersProvider.list.any {
        it.id == id
    }

    /**
     * With a filter already in state, Rename is added when it is writable and the issues load
     * directly. Otherwise the filter is fetched by id first.
     */
    private fun getIssues(filterId: String, resultSource: ResultSource) {
        state.filter
            ?.let { filter ->
                filter.let {
                    if (it.isWritable) {
                        val renameFilterOperation =
                            FilterOperation.Rename
                        state = state.copy(
                            filterOperations = state.filterOperations + renameFilterOperation
                        )
                    }
                }

                viewModelScope.launch { loadFilterIssues(filter, resultSource) }
            }
            ?: loadFilterThenIssues(filterId, resultSource) // If there is no filter object we can load it using the id
    }

    /**
     * collectLatest cancels an issue load that is still running whenever the filter flow emits
     * again, so issues always follow the latest filter.
     */
    private fun loadFilterThenIssues(filterId: String, resultSource: ResultSource) {
        viewModelScope.launch {
            getFilterUseCase.execute(filterId, resultSource)
                .catch {
                    tracker.trackFilterViewed(state.filter, it)
                    state = state.copy(
                        listState = FilterIssuesState.Error(it),
                        isLoading = false,
                        hasLoaded = true
                    )
                }
                .collectLatest { filter ->
                    state = state.copy(
                        filter = filter,
                        starState = state.starState.copy(starred = filter.isFavourite),
                        filterOperations = filter.isWritable.let {
                            if (it) state.filterOperations + FilterOperation.Rename else state.filterOperations
                        }
                    )
                    loadFilterIssues(filter, resultSource)
                }
        }
    }

    /**
     * Each emission replaces the whole list and ends loading. onFirst tracks a successful view
     * once per query, and a flow failure is tracked and shown as the error list state.
     */
    private suspend fun loadFilterIssues(filter: Filter, resultSource: ResultSource) {
        issuesByFilterUseCase.query(filter, resultSource)
            .catch {
                tracker.trackFilterViewed(state.filter, it)
                state = state.copy(
                    listState = FilterIssuesState.Error(it),
                    isLoading = false,
                    hasLoaded = true
                )
            }
            .onFirst { tracker.trackFilterViewed(state.filter) }
            .collect { list ->
                state = state.copy(
                    listState = FilterIssuesState.Items(list),
                    isLoading = false,
                    hasLoaded = true
                )
            }
    }

    /**
     * Each update map replaces the stored one. A failure is logged and leaves the last map in
     * state.
     */
    private suspend fun observeIssueUpdates() {
        runSuspendCatching {
            getIssueUpdatesUseCase.execute().collect { issueUpdates ->
                state = state.copy(issueUpdates = issueUpdates)
            }
        }.onFailure {
            ErrorEventLogger.logError(it, "Failed to get issue updates for issues in ${javaClass.simpleName}")
        }
    }
}

// Wraps the outcome of block in a Result, passing any failure through nonFatalOrThrow
private inline fun <T> runSuspendCatching(block: () -> T): Result<T> =
    try {
        // Being inline lets block call suspend functions when runSuspendCatching is used inside a
        // coroutine.
        Result.success(block())
    } catch (e: Throwable) {
        // Every Throwable is caught here, and whatever nonFatalOrThrow returns becomes the
        // failure.
        Result.failure(e.nonFatalOrThrow())
    }
