/*
 * Drives the multi group picker. Typed queries go into a text flow and are debounced, and each
 * query that survives runs searchGroupsUseCase; its results or error are copied into a single
 * GroupSearchState flow. The selection methods rewrite only selectedGroups in that same state.
 * Every change goes through an atomic update, so a finishing search and a selection change don't
 * lose each other's edits. The companion's factory builds instances from saved-state arguments
 * that hold the initially selected and hidden groups.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.SearchGroupsUseCase
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.features.issue.common.utils.sortedByContaining
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * initialSelectedGroups seeds the selection and also orders the results. hiddenGroups are removed
 * from every successful result list. debounce is the delay in milliseconds applied to non-empty
 * queries.
 */
class GroupSearchViewModel @AssistedInject constructor(
    private val searchGroupsUseCase: SearchGroupsUseCase,
    @Assisted("initialSelectedGroups") private val initialSelectedGroups: List<Group>,
    @Assisted("hiddenGroups") private val hiddenGroups: List<Group>,
    @Debounce private val debounce: Long
) : ViewModel() {

    @VisibleForTesting
    internal val mutableState = MutableStateFlow(
        GroupSearchState(selectedGroups = initialSelectedGroups)
    )

    val state: StateFlow<GroupSearchState> = mutableState.asStateFlow()

    /**
     * Starts as the empty string, so the collector in init runs one empty-query search straight
     * away. As a StateFlow it drops a value equal to the current one, so resubmitting the same
     * query does not search again.
     */
    private val searchTextFlow = MutableStateFlow("")

    /**
     * Empty text skips the delay, so clearing the field searches at once. collectLatest cancels a
     * search that is still running when a newer query passes the debounce, so only the newest
     * query's search continues.
     */
    init {
        viewModelScope.launch {
            // Loading is flagged on every emission before debouncing, so progress shows while the
            // delay runs, not only during the request.
            searchTextFlow.onEach {
                mutableState.update { state -> state.copy(loadingResults = true) }
            }
                .debounce { text -> if (text.isEmpty()) 0L else debounce }
                .collectLatest(::search)
        }
    }

    /**
     * Replaces the whole selection with the single group, or empties it when group is null.
     */
    fun onGroupSingleSelect(group: Group?) {
        when (group) {
            null -> onSelectionCleared()
            else -> mutableState.update { state -> state.copy(selectedGroups = listOf(group)) }
        }
    }

    /**
     * Target of the collector in init; it wraps the call in a Result so that success and failure
     * each make exactly one state update.
     */
    @VisibleForTesting
    suspend fun search(query: String) {
        // On success, results are ordered by sortedByContaining against initialSelectedGroups,
        // then any group equal to a hidden one is dropped; loading and error are cleared, and
        // hasBeenInitialised turns false, never back to true in this class. On failure, the
        // previous displayedGroups stay and only loading and error change.
        try {
            Result.success(searchGroupsUseCase.searchGroups(query))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
            .onSuccess { newResults ->
                mutableState.update { prevState ->
                    prevState.copy(
                        displayedGroups = newResults.sortedByContaining(
                            initialSelectedGroups
                        )
                            .filterNot(hiddenGroups::contains),
                        loadingResults = false,
                        error = null,
                        hasBeenInitialised = false
                    )
                }
            }
            .onFailure { searchError ->
                mutableState.update { prevState ->
                    prevState.copy(
                        loadingResults = false,
                        error = searchError
                    )
                }
            }
    }

    /**
     * A null list is treated as an empty selection.
     */
    fun onGroupsSelected(groups: List<Group>?) =
        mutableState.update { state ->
            val newSelectedGroup = groups.orEmpty()
            state.copy(selectedGroups = newSelectedGroup)
        }

    /**
     * Appends without checking for duplicates, so selecting A twice gives [A, A].
     */
    fun onGroupSelected(group: Group) =
        mutableState.update { state ->
            state.copy(selectedGroups = (state.selectedGroups.asSequence() + group).toList())
        }

    /**
     * Sequence minus removes only the first equal element, so unselecting A from [A, B, A] leaves
     * [B, A].
     */
    fun onGroupUnselected(group: Group) =
        mutableState.update { state ->
            state.copy(selectedGroups = (state.selectedGroups.asSequence() - group).toList())
        }

    fun onSelectionCleared() =
        mutableState.update { state ->
            state.copy(selectedGroups = emptyList())
        }

    /**
     * Only publishes the query; the search itself runs from the collector started in init.
     */
    fun searchGroups(query: String) {
        searchTextFlow.value = query
    }

    /**
     * The two List<Group> parameters share a type, so the assisted names are what tell them apart
     * and must match the constructor's.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("initialSelectedGroups") initialSelectedGroups: List<Group>,
            @Assisted("hiddenGroups") hiddenGroups: List<Group>
        ): GroupSearchViewModel
    }

    companion object {
        private const val HIDDEN = "HIDDEN_GROUPS"
        private const val SELECTED = "SELECTED_GROUPS"

        /**
         * Reads the selected and hidden groups from the picker's arguments.
         */
        fun provideFactory(
            assistedFactory: Factory,
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?
        ): AbstractSavedStateViewModelFactory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            // SavedStateHandle is filled from defaultArgs, so the lists come from the
            // SELECTED_GROUPS and HIDDEN_GROUPS keys, and a missing key gives an empty list.
            // Neither the list's element type nor the cast to T is checked here.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                assistedFactory.create(
                    initialSelectedGroups = handle.get<List<Group>>(SELECTED).orEmpty(),
                    hiddenGroups = handle.get<List<Group>>(HIDDEN).orEmpty()
                ) as T
        }
    }
}
