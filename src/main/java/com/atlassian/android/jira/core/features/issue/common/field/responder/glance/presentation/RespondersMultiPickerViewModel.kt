/*
 * Holds the state of a multi-select responder picker and runs debounced searches for it. Each
 * query cancels the previous search job, waits, sets loading, then writes either the results or
 * the error into one LiveData state. An empty query skips the use case and shows the current
 * selection as the results. Selection changes edit only selectedResponders and leave the displayed
 * results alone.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.RespondersResult
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.SearchRespondersUseCase
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.SearchRespondersUseCaseParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RespondersMultiPickerViewModel @AssistedInject constructor(
    private val searchRespondersUseCase: SearchRespondersUseCase,
    @Assisted private val autoCompleteUrl: String,
    @Assisted initialSelectedResponders: List<Responder>,
    @param:Debounce private val debounceMillis: Long
) : ViewModel() {

    /**
     * Only the latest search may run, because each searchResponders call cancels this job before
     * replacing it.
     */
    private var searchJob: Job? = null

    private val _state: MutableLiveData<RespondersSearchState> =
        MutableLiveData(RespondersSearchState(selectedResponders = initialSelectedResponders))
    val state: LiveData<RespondersSearchState> = _state

    init {
        // A zero delay shows the initial selection at once instead of after the debounce.
        searchResponders("", 0L)
    }

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    fun onResponderSelected(responder: Responder) {
        _state.update {
            // Appends at the end, so the selection keeps the order of picking.
            copy(selectedResponders = (selectedResponders.asSequence() + responder).toList())
        }
    }

    fun onResponderUnselected(responder: Responder) {
        _state.update {
            // Sequence minus drops only the first element equal to responder.
            copy(selectedResponders = (selectedResponders.asSequence() - responder).toList())
        }
    }

    fun onSelectionCleared() {
        _state.update { copy(selectedResponders = emptyList()) }
    }

    fun searchResponders(query: String, debounceTime: Long = debounceMillis) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Typing "a" then "ab" within debounceTime cancels the first job during this delay, so
            // only "ab" is searched.
            delay(debounceTime)
            retrieveResponders(query)
        }
    }

    suspend fun retrieveResponders(query: String) {
        _state.update { copy(loadingResults = true) }
        try {
            val result = executeSearch(query)

            _state.update {
                copy(displayedResponders = result.responders, loadingResults = false, isQueryEmpty = query.isEmpty())
            }
        } catch (e: Throwable) {
            // Cancellation from a newer query or onCleared is rethrown so it is not stored as an
            // error; other failures clear loading and keep the old displayedResponders.
            if (e is CancellationException) throw e
            _state.update { copy(loadingResults = false, error = e) }
        }
    }

    private suspend fun executeSearch(query: String): RespondersResult {
        // An empty query shows the current selection instead of searching
        return if (query.isEmpty()) {
            // The state is created non-null in the constructor, so requireNotNull passes.
            RespondersResult(requireNotNull(_state.value).selectedResponders)
        } else {
            searchRespondersUseCase.execute(SearchRespondersUseCaseParams(query, autoCompleteUrl))
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(autoCompleteUrl: String, initialSelectedResponders: List<Responder>): RespondersMultiPickerViewModel
    }
}
