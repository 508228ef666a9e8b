/*
 * Runs incident searches for a project and publishes the outcome as a LinkMajorIncidentsViewState
 * through searchResult. Each searchIncidents call cancels the previous search, marks the state as
 * loading, queries the repository and drops incidents whose ids are in incidentIds. It then writes
 * either the new list or a network error flag. All search subscriptions share one
 * CompositeSubscription, which onCleared empties when the view model is destroyed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.internal.util.rx.Single
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.incidents.data.IncidentsRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import rx.Scheduler
import rx.subscriptions.CompositeSubscription

private const val TAG = "LinkMajorIncidentsViewModel"

class LinkMajorIncidentsViewModel @Inject constructor(
    private val incidentsRepository: IncidentsRepository,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler
) : ViewModel() {
    private val searchSubscriptions = CompositeSubscription()
    val searchResult = MutableLiveData(buildInitialState())

    override fun onCleared() {
        super.onCleared()
        searchSubscriptions.clear()
    }

    fun searchIncidents(projectId: String, incidentIds: HashSet<String>, query: String) {
        // Unlike unsubscribe, clear leaves the composite usable for the subscription added below,
        // and it stops an older search from overwriting the result of this one.
        searchSubscriptions.clear()
        searchResult.update {
            copy(showLoading = true)
        }

        val searchIncidentsSingle = Single { incidentsRepository.getProjectIncidents(projectId, query) }

        // The map drops every incident whose id is in incidentIds; for example, results A, B, C
        // with incidentIds {B} leave A, C.
        val subscription = searchIncidentsSingle
            .subscribeOn(ioScheduler)
            .map { list ->
                list.filter { !incidentIds.contains(it.id) }
            }
            .observeOn(mainScheduler)
            .subscribe({ incident ->
                searchResult.update {
                    copy(
                        showLoading = false,
                        incidents = incident,
                        networkError = false
                    )
                }
            }, { error ->
                Sawyer.safe.wtf(TAG, error, "searchIncidents failed")
                // On failure, copy keeps the previous incidents list, so earlier results stay in
                // the state alongside the error flag.
                searchResult.update {
                    copy(
                        showLoading = false,
                        networkError = true
                    )
                }
            })
        searchSubscriptions += subscription
    }

    private fun buildInitialState(): LinkMajorIncidentsViewState = LinkMajorIncidentsViewState(listOf(), showLoading = false, networkError = false)
}
