/*
 * Holds the stakeholder picker's state, meaning the selected stakeholders and the search results
 * on display, in one LiveData that is changed only through update. Each search cancels the
 * previous job, waits the debounce time, sets the loading flag and then fetches results. An empty
 * query returns the current selection, while any other query goes to the use case for this
 * issueId. The result or the error is written back into the state. Construction runs an empty
 * search with no delay, so the picker opens showing the initial selection.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.glance.domain.SearchStakeholdersUseCase
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.Stakeholder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StakeholdersMultiPickerViewModel @AssistedInject constructor(
    private val searchStakeholdersUseCase: SearchStakeholdersUseCase,
    @Assisted private val issueId: Long,
    @Assisted initialSelectedStakeholders: List<Stakeholder>,
    @param:Debounce private val debounceMillis: Long
) : ViewModel() {

    private val _state = MutableLiveData(
        StakeholdersSearchState(
            selectedStakeholders = initialSelectedStakeholders
        )
    )
    val state: LiveData<StakeholdersSearchState> = _state

    private var searchJob: Job? = null

    init {
        searchStakeholders(query = "", debounceTime = 0L)
    }

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    /**
     * plus appends without checking, so selecting a stakeholder that is already selected lists it
     * twice.
     */
    fun onStakeholderSelected(stakeholder: Stakeholder) = _state.update {
        it.copy(selectedStakeholders = it.selectedStakeholders
            .asSequence()
            .plus(stakeholder)
            .toList()
        )
    }

    /**
     * Sequence.minus removes only the first equal entry.
     */
    fun onStakeholderUnselected(stakeholder: Stakeholder) = _state.update {
        it.copy(selectedStakeholders = it.selectedStakeholders
            .asSequence()
            .minus(stakeholder)
            .toList()
        )
    }

    fun onSelectionCleared() = _state.update { it.copy(selectedStakeholders = emptyList()) }

    /**
     * If the user types "a" and then "ab" within debounceMillis, the first job is cancelled while
     * still in delay, so only "ab" reaches retrieveStakeholders.
     */
    fun searchStakeholders(query: String, debounceTime: Long = debounceMillis) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(debounceTime)
            retrieveStakeholders(query)
        }
    }

    private suspend fun retrieveStakeholders(query: String) {
        _state.update { it.copy(loadingResults = true) }
        try {
            val stakeholders = executeSearch(query)
            _state.update {
                it.copy(
                    displayedStakeholders = stakeholders,
                    loadingResults = false,
                    isQueryEmpty = query.isEmpty()
                )
            }
        } catch (e: Throwable) {
            // This rethrow lets cancellation by a newer search or by onCleared end the coroutine,
            // instead of being stored as an error.
            if (e is CancellationException) throw e // co-operatively cancel
            // On failure, displayedStakeholders keeps its previous results; only the loading flag
            // and the error change.
            _state.update { it.copy(loadingResults = false, error = e) }
        }
    }

    /**
     * requireNotNull holds because _state is created with an initial value.
     */
    private suspend fun executeSearch(query: String) = if (query.isEmpty()) {
        // an empty query shows the selected stakeholders instead of querying the server
        requireNotNull(_state.value).selectedStakeholders
    } else searchStakeholdersUseCase.execute(issueId = issueId, query = query)

    /**
     * At runtime the caller supplies issueId and the initial selection, while the use case and the
     * debounce time come from the dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            issueId: Long,
            initialSelectedStakeholders: List<Stakeholder>
        ): StakeholdersMultiPickerViewModel
    }
}
