/*
 * Loads the filters a widget can be configured with and exposes them to the screen as LiveData
 * state, with errors sent separately as one-off view effects. loadFilters launches fetchFilters in
 * viewModelScope and records a screen-view event. fetchFilters turns the repository's Rx stream
 * into a suspend call, then puts the default widget filters ahead of the fetched favourite and
 * custom filters. On failure it clears the loading flag and dispatches ShowError, but rethrows
 * cancellation.
 */
package com.atlassian.android.jira.core.widget.configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.filter.data.DEFAULT_WIDGET_FILTERS
import com.atlassian.android.jira.core.features.filter.data.Filter
import com.atlassian.android.jira.core.features.filter.data.FiltersRepository
import com.atlassian.android.jira.core.widget.common.JNAWidgetUserTracker

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import rx.Scheduler
import javax.inject.Inject

class WidgetConfigurationViewModel @Inject constructor(
    private val filtersRepository: FiltersRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val eventTracker: JNAWidgetUserTracker
) : ViewModel() {

    /**
     * Effects are dispatched through viewEffects instead of being stored in state.
     */
    sealed class ViewEffect {
        data class ShowError(val throwable: Throwable) : ViewEffect()
    }

    data class FilterScreenState(
        val filtersList: List<Filter> = emptyList(),
        val isLoading: Boolean = false
    )

    /**
     * Starts as an empty, not-loading state, so observers get a value before any fetch.
     */
    private val _state = MutableLiveData(FilterScreenState())
    val state: LiveData<FilterScreenState> = _state

    val viewEffects: EventLiveData<ViewEffect> = createEvent<ViewEffect>()

    private suspend fun fetchFilters() {
        _state.update { it.copy(isLoading = true) }
        try {
            val filterList = getFilterList(ResultSource.NETWORK_ONLY)
            // Defaults always come first. For example, if the repository returns two
            // FAVOURITE_AND_CUSTOM filters and one of another type, the list is the defaults
            // followed by those two.
            val allItems = DEFAULT_WIDGET_FILTERS.toMutableList().apply {
                addAll(filterList.filter { it.type == Filter.Type.FAVOURITE_AND_CUSTOM })
            }
            _state.update {
                it.copy(
                    filtersList = allItems,
                    isLoading = false
                )
            }
        } catch (error: Throwable) {
            // cancellation is rethrown so the coroutine stops instead of showing an error
            if (error is CancellationException) {
                throw error
            }
            // The previous filtersList is kept on failure; only the loading flag is reset.
            _state.update {
                it.copy(
                    isLoading = false
                )
            }
            viewEffects.dispatch(ViewEffect.ShowError(error))
        }
    }

    fun loadFilters() {
        // This returns at once, so tracking runs before the fetch finishes. Each call starts
        // another fetch without cancelling an earlier one.
        viewModelScope.launch {
            fetchFilters()
        }
        trackSettingScreen()
    }

    private suspend fun getFilterList(
        resultSource: ResultSource
    ) = suspendCancellableCoroutine<List<Filter>> { continuation ->
        val subscription = filtersRepository.getSavedAndDefaultFilters(resultSource)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { response -> continuation.resume(response) },
                { error -> continuation.resumeWithException(error) }
            )

        // Unsubscribing when the coroutine is cancelled, as when viewModelScope ends, stops the Rx
        // work.
        continuation.invokeOnCancellation { subscription.unsubscribe() }
    }

    private fun trackSettingScreen() {
        eventTracker.trackWidgetSettingScreen()
    }
}
