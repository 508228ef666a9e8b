/*
 * Keeps the reporter picker's state in LiveData and refreshes the list from a debounced query
 * stream. Each query set through reporterSearch goes into a StateFlow. collectLatest runs
 * performSearch on it, cancelling a search still running when a newer query arrives. An empty
 * query gives a local list of "no reporter" plus the signed-in account. Other queries go through
 * FetchReportersUseCase. The selection lives in selectedItems and is merged into the listed items
 * whenever either changes. onCleared must be called to stop the collection.
 */
package com.atlassian.android.jira.core.features.search.reporter.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFilterPickerTracker
import com.atlassian.android.jira.core.features.search.presentation.IssueSearchFilterPickerType
import com.atlassian.android.jira.core.features.search.reporter.data.FetchReportersUseCase
import com.atlassian.android.jira.core.features.search.data.SearchReporter
import com.atlassian.jira.infrastructure.coroutine.debounceAfterFirst
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import rx.Scheduler

internal class ReporterPickerViewModelImpl @Inject constructor(
    @Io private val ioScheduler: Scheduler,
    @Debounce private val debounceMillis: Long,
    private val tracker: IssueSearchFilterPickerTracker,
    private val fetchReportersUseCase: FetchReportersUseCase,
    private val account: Account
) : ReporterPickerViewModel {

    private val _reporterState = MutableLiveData<PickerViewModelState<SearchReporter>>()
    private val queryFlow = MutableStateFlow("")
    /**
     * MainScope runs on the main dispatcher, which LiveData.value assignments in updateState need.
     */
    private val viewModelScope = MainScope()

    override val reporterState: LiveData<PickerViewModelState<SearchReporter>> = _reporterState

    init {
        // The state is set before the collector starts, because updateState does nothing while the
        // value is null.
        _reporterState.value = PickerViewModelState()

        viewModelScope.launch {
            queryFlow
                .debounceAfterFirst(debounceMillis)
                .collectLatest { query ->
                    performSearch(query)
                }
        }
    }

    @VisibleForTesting
    internal suspend fun performSearch(query: String) {
        // Shows loading but keeps the current rows if the state already holds items. From Empty or
        // Error it shows loading with an empty list.
        updateState {
            it.copy(
                pickerState = PickerState.Items(
                    true,
                    (it.pickerState as? PickerState.Items)?.selectableItems.orEmpty()
                )
            )
        }

        // Failures go through nonFatalOrThrow before reaching the error branch below.
        val fetchResult: Result<List<SearchReporter>> = runCatching {
            if (query.isEmpty()) {
                // Without a query, offer "no reporter" and the current user
                val reporter =
                    SearchReporter.Reporter(
                        accountId = account.accountId,
                        displayName = account.userDisplayName,
                        avatarUrl = account.profilePicture
                    )
                // Anonymous is listed first, so "no reporter" sits above the current user.
                listOf(SearchReporter.Anonymous, reporter)
            } else {
                // The fetch is subscribed on the IO scheduler, and await suspends this coroutine
                // until it emits.
                fetchReportersUseCase.execute(query).subscribeOn(ioScheduler).await()
            }
        }.onFailure { it.nonFatalOrThrow() }

        fetchResult.onSuccess { reporters ->
            updateState {
                it.copy(
                    pickerState = if (reporters.isEmpty()) {
                        PickerState.Empty()
                    } else {
                        val selectableUsers =
                            reporters.mergeSelectableState(it.selectedItems)
                        PickerState.Items(false, selectableUsers)
                    }
                )
            }

            tracker.trackSearchPickerFilterSuccess(IssueSearchFilterPickerType.REPORTER)
        }.onFailure { error ->
            tracker.trackSearchPickerFilterFailure(IssueSearchFilterPickerType.REPORTER, error)
            updateState {
                // Only pickerState is replaced, so the selection survives a failed search.
                it.copy(pickerState = PickerState.Error)
            }
        }
    }

    override fun reporterSearch(query: String) {
        // A StateFlow ignores a value equal to its current one, so repeating the same query does
        // not start a new search.
        queryFlow.value = query
    }

    override fun addSelectedReporter(reporter: SearchReporter) {
        // List plus appends, and minus below removes the first equal element.
        updateSelectedReporters { it.selectedItems + reporter }
    }

    override fun removeSelectedReporter(reporter: SearchReporter) {
        updateSelectedReporters { it.selectedItems - reporter }
    }

    override fun clearReporters() {
        updateSelectedReporters { emptyList() }
    }

    override fun onCleared() {
        viewModelScope.cancel()
    }

    private fun updateSelectedReporters(
        selectedReporters: (state: PickerViewModelState<SearchReporter>) -> List<SearchReporter>
    ) {
        // If pickerState is not Items, for example Empty or Error, any selection change turns it
        // into Empty. The selectedReporters lambda is called twice on the same state, so the rows
        // and selectedItems get the same list.
        updateState { state ->
            state.copy(
                pickerState = (state.pickerState as? PickerState.Items)?.run {
                    copy(
                        selectableItems = selectableItems
                            .map { it.item }
                            .mergeSelectableState(selectedReporters(state))
                    )
                } ?: PickerState.Empty(),
                selectedItems = selectedReporters(state)
            )
        }
    }

    private fun updateState(
        stateChange: (
            PickerViewModelState<SearchReporter>
        ) -> PickerViewModelState<SearchReporter>
    ) {
        // If the value is null, stateChange is skipped and the value stays null.
        _reporterState.value = _reporterState.value?.let(stateChange)
    }
}
