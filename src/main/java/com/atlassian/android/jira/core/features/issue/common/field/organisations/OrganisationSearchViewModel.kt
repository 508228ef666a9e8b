/*
 * Drives an organisation picker. Typed queries go into a text flow, are debounced and searched,
 * and the results or an error land in one state flow. Selection lives in that same state. Each
 * change is a copy that touches only its own fields, so searching and selecting don't overwrite
 * each other. Because the text flow starts empty, one search for an empty query runs after the
 * debounce once the view model is created.
 */
package com.atlassian.android.jira.core.features.issue.common.field.organisations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.jira.core.features.issue.common.field.organisations.Organisation
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.features.issue.common.utils.sortedByContaining
import com.atlassian.android.jira.core.base.di.qualifier.Debounce

import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@OptIn(FlowPreview::class)
class OrganisationSearchViewModel @Inject constructor(
    @param:Debounce private val debounce: Long,
    private val searchOrganisations: SearchOrganisations,
    private val initialSelectedOrganisations: List<Organisation>
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        OrganisationSearchState(
            selectedOrganisations = initialSelectedOrganisations
        )
    )

    val state = mutableState.asStateFlow()

    fun onSearchTextUpdated(query: String) {
        searchTextFlow.value = query
    }

    /**
     * This must stay declared before init so it exists when the collector starts. A StateFlow
     * ignores a value equal to its current one, so sending the same query again starts no new
     * search.
     */
    private val searchTextFlow = MutableStateFlow("")

    init {
        viewModelScope.launch {
            // Loading turns on for every query before the debounce. collectLatest cancels a search
            // that is still running when a newer query gets past the debounce.
            searchTextFlow
                .onEach { mutableState.update { state -> state.copy(loadingResults = true) } }
                .debounce(debounce)
                .collectLatest { searchOrganisations(it) }
        }
    }

    /**
     * Wrapping the call in a Result lets the success and failure branches below each update the
     * state once.
     */
    private suspend fun searchOrganisations(query: String) {
        val searchResult = try {
            Result.success(searchOrganisations.execute(query))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }

        // On success, results are ordered against the selection passed in at creation, not the
        // current one.
        searchResult.getOrNull()?.let { result ->
            mutableState.update {
                it.copy(
                    displayedOrganisations = result.organisations.sortedByContaining(initialSelectedOrganisations),
                    loadingResults = false,
                    hasBeenInitialised = false
                )
            }
        }

        searchResult.exceptionOrNull()?.let { error ->
            mutableState.update {
                it.copy(
                    loadingResults = false,
                    error = error
                )
            }
        }
    }

    fun onOrganisationSelected(organisation: Organisation) {
        // distinctBy keeps the first entry for each id, so selecting an organisation that is
        // already chosen leaves the list unchanged.
        mutableState.update { state -> state.copy(selectedOrganisations = (state.selectedOrganisations + organisation).distinctBy { it.id }) }
    }

    fun onOrganisationUnselected(organisation: Organisation) {
        // Subtraction removes only the first element equal to the argument.
        mutableState.update { state ->
            state.copy(
                selectedOrganisations = (state.selectedOrganisations - organisation).distinctBy { it.id }
            )
        }
    }

    fun onSelectionCleared() {
        mutableState.update { it.copy(selectedOrganisations = emptyList()) }
    }
}
