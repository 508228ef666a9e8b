/*
 * Drives a request type picker for one issue. Creation starts a single load through the use case
 * on the IO scheduler, and results are delivered on the main scheduler. All state sits in one
 * LiveData, seeded with a loading picker and the preselected request type. The load replaces only
 * the picker part, so the selection stays as given: an empty result shows an empty picker and a
 * failure shows an error. The subscription is dropped when the ViewModel is cleared.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import com.atlassian.android.jira.core.arch.requireValue
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.PickerViewModelState
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.picker.mergeSelectableState
import com.atlassian.kotlinx.coroutines.rx1.rxSingle

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

import rx.Scheduler
import rx.subscriptions.CompositeSubscription

class RequestTypeViewModel @Inject constructor(
    private val requestTypeUseCase: RequestTypeUseCase,
    selectedRequestType: RequestType?,
    private val issueId: Long,
    @Main private val mainScheduler: Scheduler,
    @Io private val ioScheduler: Scheduler
) : ViewModel() {

    /**
     * Holds the load subscription so onCleared can unsubscribe it.
     */
    private var subscriptions = CompositeSubscription()

    /**
     * A null selected request type gives an empty selection.
     */
    private val mutableRequestTypesState = MutableLiveData(
        PickerViewModelState<RequestType>(
            pickerState = PickerState.Items(isLoading = true, selectableItems = emptyList()),
            selectedItems = listOfNotNull(selectedRequestType)
        )
    )

    val requestTypesState: LiveData<PickerViewModelState<RequestType>>
        get() = mutableRequestTypesState

    init {
        loadRequestTypes()
    }

    private fun loadRequestTypes() {
        // With the Unconfined dispatcher, the suspend call starts on the subscribing thread, which
        // subscribeOn makes the IO scheduler. Results move to the main scheduler before the
        // LiveData is set.
        subscriptions += rxSingle(Dispatchers.Unconfined) { requestTypeUseCase.getRequestTypes(issueId = issueId) }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { requestTypes ->
                    updateState { state ->
                        if (requestTypes.isEmpty()) {
                            state.copy(pickerState = PickerState.Empty())
                        } else {
                            // An item is selected when the selection holds a request type with the same id
                            val states = requestTypes.mergeSelectableState(state.selectedItems) { selectedItem ->
                                any { it.content?.id == selectedItem.content?.id }
                            }
                            state.copy(pickerState = PickerState.Items(isLoading = false, selectableItems = states))
                        }
                    }
                },
                {
                    // Any failure from the use case replaces the picker with an error but keeps
                    // the selection.
                    updateState { state ->
                        state.copy(pickerState = PickerState.Error)
                    }
                }
            )
    }

    override fun onCleared() = subscriptions.clear()

    /**
     * Reads the current state, which is non-null from construction, applies f and writes the
     * result back. Setting value needs the main thread, hence observeOn(mainScheduler).
     */
    private inline fun updateState(f: (PickerViewModelState<RequestType>) -> PickerViewModelState<RequestType>) {
        mutableRequestTypesState.value = f(mutableRequestTypesState.requireValue())
    }
}
