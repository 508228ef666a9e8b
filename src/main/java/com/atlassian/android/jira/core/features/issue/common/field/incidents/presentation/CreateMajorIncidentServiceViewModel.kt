/*
 * Keeps a LiveData state for a paged, searchable list of services and updates it from the results
 * of GetCreateMajorIncidentServiceUseCase. The caller first hands in the starting list through
 * displayInitialServices. loadMoreServices then adds pages to the end of that list, and
 * searchServices replaces the whole list. Each request sets isLoading before it starts and sets
 * networkError when it finishes. All Rx subscriptions are collected in one CompositeSubscription,
 * which is cleared when a new search starts and when the ViewModel is cleared.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.common.field.incidents.domain.GetCreateMajorIncidentServiceUseCase
import com.atlassian.android.jira.core.incidents.domain.Service
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

class CreateMajorIncidentServiceViewModel @Inject constructor(
    private val useCase: GetCreateMajorIncidentServiceUseCase,
) : ViewModel() {

    /**
     * Holds every in-flight page load and search so they can be cancelled together; clear() rather
     * than unsubscribe() leaves it usable for later requests.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Starts with isLoading true, so the UI shows loading until displayInitialServices supplies
     * the first list.
     */
    val state: MutableLiveData<CreateMajorIncidentServiceState> =
        MutableLiveData(buildInitialState())

    fun displayInitialServices(
        initialServices: List<Service>
    ) {
        state.update {
            copy(
                isLoading = false,
                services = initialServices
            )
        }
    }

    fun loadMoreServices() {
        // When the use case reports no further page, nothing happens and the state stays
        // unchanged.
        if (useCase.canPaginate()) {
            state.update { copy(isLoading = true) }
            val subscription = useCase.loadMoreServices()
                .subscribe({ nextServices ->
                    state.update {
                        copy(
                            isLoading = false,
                            networkError = false,
                            services = services?.plus(nextServices)
                        )
                    }
                }, {
                    // On failure the current list is kept and only the error flag is raised.
                    state.update {
                        copy(
                            isLoading = false,
                            networkError = true
                        )
                    }
                })
            subscriptions += subscription
        }
    }

    fun searchServices(query: String) {
        // Cancels any pending page load or earlier search first, so an older response cannot
        // overwrite these results.
        subscriptions.clear()
        state.update { copy(isLoading = true) }

        val subscription = useCase.searchServices(query).subscribe(
            { newServices ->
                state.update {
                    // Replaces the list entirely instead of appending to it.
                    copy(
                        isLoading = false,
                        networkError = false,
                        services = newServices
                    )
                }
            },
            {
                state.update {
                    copy(
                        isLoading = false,
                        networkError = true
                    )
                }
            }
        )

        subscriptions += subscription
    }

    private fun buildInitialState(): CreateMajorIncidentServiceState = CreateMajorIncidentServiceState(
        isLoading = true
    )

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests so their callbacks no longer update state once the ViewModel is
        // gone.
        subscriptions.clear()
    }
}
