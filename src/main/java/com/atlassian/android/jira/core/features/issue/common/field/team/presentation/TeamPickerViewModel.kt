/*
 * Drives a team picker screen. Each query is saved in the SavedStateHandle, debounced, and sent to
 * TeamSearchUseCase. Results, the loading flag and any error are published as a single
 * TeamPickerState flow. When the field is optional and the query is empty, a synthetic "none"
 * entry is placed at the top of the list. Selecting or unselecting a team sets isDismissed, and
 * sets selectedTeam only when the choice differs from the previous one.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.field.team.domain.TeamSearchUseCase
import com.atlassian.android.jira.core.features.issue.common.field.team.data.TeamContent
import com.atlassian.jira.infrastructure.compose.lifecycle.saveableStateFlow
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class TeamPickerViewModel @AssistedInject constructor(
    private val teamSearchUseCase: TeamSearchUseCase,
    @Assisted private val savedStateHandle: SavedStateHandle,
    @Debounce private val debounceMillis: Long
) : ViewModel() {

    /**
     * Lets Dagger supply the use case and debounce interval while the caller passes only the
     * SavedStateHandle.
     */
    @AssistedFactory
    interface Factory : (SavedStateHandle) -> TeamPickerViewModel {
        override operator fun invoke(savedStateHandle: SavedStateHandle): TeamPickerViewModel
    }

    private val args = TeamPickerFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(
        TeamPickerState(
            previouslySelectedTeam = args.selectedTeam
        )
    )
    val state: StateFlow<TeamPickerState> = _state.asStateFlow()

    // the search query is also kept in savedStateHandle and restored from there
    private val searchQueryFlow: MutableStateFlow<String> by
    savedStateHandle.saveableStateFlow {
        // A restored query from KEY_QUERY is searched again after recreation; with nothing saved,
        // the empty query runs first.
        MutableStateFlow((savedStateHandle.get<String>(KEY_QUERY) ?: ""))
    }

    init {
        // debounce waits debounceMillis without a new query before emitting. collectLatest then
        // cancels an unfinished search when a newer query arrives, so stale results cannot
        // overwrite newer ones.
        viewModelScope.launch {
            searchQueryFlow
                .debounce(debounceMillis)
                .collectLatest { query ->
                    updateState { state ->
                        val loading = state.copy(
                            // when we starting loading, put None option at the top of list
                            foundTeams = (if (args.isRequired.not() && query.isEmpty()) listOf(noneTeamContent) else emptyList()) + state.foundTeams.filterNot { it == noneTeamContent },
                            isLoadingResults = true
                        )
                        // The previous results stay visible while loading. The none entry is
                        // filtered out and re-added first only for an empty query on an optional
                        // field, so it appears at most once.
                        loading
                    }

                    // runCatching also catches the CancellationException that collectLatest
                    // raises, so it is rethrown below instead of being shown as an error.
                    runCatching {
                        val data = teamSearchUseCase.execute(query)

                        // state.query is updated only on success.
                        updateState { state ->
                            state.copy(
                                foundTeams = if (data.isNotEmpty() && query.isEmpty() && !args.isRequired) {
                                    // The none entry is added only when the search returned teams,
                                    // so an empty result stays empty even though loading showed
                                    // the entry.
                                    listOf(noneTeamContent) + data
                                } else {
                                    data
                                },
                                error = null,
                                isLoadingResults = false,
                                query = query
                            )
                        }
                    }.getOrElse { ex ->
                        if (ex is CancellationException) throw ex
                        // On failure the list is cleared and the error is stored, while
                        // state.query keeps its last successful value.
                        updateState { state ->
                            state.copy(
                                foundTeams = emptyList(),
                                error = ex,
                                isLoadingResults = false
                            )
                        }
                    }
                }
        }
    }

    /**
     * The query is written to the handle first so it survives recreation. On a MutableStateFlow,
     * tryEmit always succeeds, and repeating the current string triggers no new search.
     */
    fun searchTeam(query: String) {
        savedStateHandle[KEY_QUERY] = query
        searchQueryFlow.tryEmit(query)
    }

    fun onTeamSelected(item: TeamContent) {
        // Picking the already selected team dismisses without touching selectedTeam.
        if (this.state.value.previouslySelectedTeam == item) {
            updateState { state ->
                state.copy(
                    isDismissed = true
                )
            }
        } else {
            updateState { state ->
                state.copy(
                    selectedTeam = item,
                    isDismissed = true
                )
            }
        }
    }

    /**
     * Dismisses without changing selectedTeam.
     */
    fun onTeamUnselected() {
        updateState { state ->
            state.copy(
                isDismissed = true
            )
        }
    }

    /**
     * Each change is computed from the current value and replaces it whole.
     */
    private fun updateState(block: (state: TeamPickerState) -> TeamPickerState) {
        _state.value = block(this.state.value)
    }

    /**
     * isLoadingResults starts as true, so the screen shows loading until the first debounced
     * search finishes.
     */
    data class TeamPickerState(
        val foundTeams: List<TeamContent> = emptyList(),
        val previouslySelectedTeam: TeamContent? = null,
        val selectedTeam: TeamContent? = null,
        val error: Throwable? = null,
        val isLoadingResults: Boolean = true,
        val query: String = "",
        val isDismissed: Boolean = false
    )

    companion object {
        const val KEY_QUERY = "key_query_for_saved_handle"
        const val NONE_TEAM_ID = "none"
        /**
         * Shared sentinel row; its id NONE_TEAM_ID distinguishes it from real teams.
         */
        private val noneTeamContent = TeamContent(NONE_TEAM_ID, null, null, true)
    }
}
