/*
 * Holds the state of a CMDB item picker, meaning the items a search returned and the items the
 * user has chosen, and exposes it as LiveData. Each search runs the use case on viewModelScope
 * after a debounce delay, and a new query cancels the job that is still pending; the first load
 * from init uses an empty query with no delay. Selection methods change only the selected list. A
 * failed search keeps the earlier results and records the error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.data.CmdbItem
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.CmdbItemsResult
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCase
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.domain.SearchCmdbUseCaseParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CmdbPickerViewModel @AssistedInject constructor(
    private val searchCmdbUseCase: SearchCmdbUseCase,
    @Assisted private val autoCompleteUrl: String,
    @Assisted private val issueId: Long,
    @Assisted initialSelectedCmdbItems: List<CmdbItem>,
    @Assisted private val editType: EditRequest.EditType,
    @Assisted private val fieldValueMap: Map<String, String>,
    @Debounce private val debounceMillis: Long,
) : ViewModel() {

    /**
     * The one search that may still be running, kept so a newer query can cancel it.
     */
    private var searchJob: Job? = null

    private val _state = MutableLiveData(CmdbSearchState(selectedCmdbItems = initialSelectedCmdbItems))
    val state = _state as LiveData<CmdbSearchState>

    init {
        // Initial load runs without debounce
        searchCmdbObjects("", 0L)
    }

    override fun onCleared() {
        super.onCleared()
        searchJob?.cancel()
    }

    fun onCmdbItemSelected(cmdbItem: CmdbItem) {
        _state.update {
            // List `+` appends the item to the end of the current selection.
            it.copy(selectedCmdbItems = it.selectedCmdbItems + cmdbItem)
        }
    }

    fun onCmdbItemUnselected(cmdbItem: CmdbItem) {
        _state.update {
            // List `-` removes only the first element equal to the item.
            it.copy(selectedCmdbItems = it.selectedCmdbItems - cmdbItem)
        }
    }

    fun updateCmdbItemList(cmdbItemList: List<CmdbItem>) {
        _state.update {
            it.copy(selectedCmdbItems = cmdbItemList)
        }
    }

    fun onSelectionCleared() {
        _state.update {
            it.copy(selectedCmdbItems = emptyList())
        }
    }

    /**
     * Loading is shown from the moment a query arrives, through the debounce wait. Cancelling
     * first means only the newest query reaches the use case: typing "ab" then "abc" within
     * debounceMillis cancels the "ab" job while it is still waiting.
     */
    fun searchCmdbObjects(query: String, debounceTime: Long = debounceMillis) {
        _state.update {
            it.copy(loadingResults = true)
        }
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(debounceTime)
            retrieveCmdbObjects(query)
        }
    }

    internal suspend fun retrieveCmdbObjects(query: String) {
        try {
            val result = executeSearch(query)
            _state.update {
                // This is a positional copy, so its meaning depends on CmdbSearchState's
                // constructor order. A null item list becomes empty, the selection and any
                // existing error carry over, and both boolean arguments are false.
                it.copy(result.cmdbItems ?: emptyList(), it.selectedCmdbItems, false, it.error, false)
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown so a superseded job simply ends and is not shown as an
            // error.
            if (error is CancellationException) throw error
            _state.update {
                it.copy(loadingResults = false, error = error)
            }
        }
    }

    private suspend fun executeSearch(query: String): CmdbItemsResult {
        return searchCmdbUseCase.execute(
            SearchCmdbUseCaseParams(
                issueId,
                query,
                autoCompleteUrl,
                editType,
                fieldValueMap
            )
        )
    }

    /**
     * Callers pass only the assisted values; the use case and the debounce time are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            issueId: Long,
            autoCompleteUrl: String,
            initialSelectedCmdbItems: List<CmdbItem>,
            editType: EditRequest.EditType,
            fieldValueMap: Map<String, String>
        ): CmdbPickerViewModel
    }
}
