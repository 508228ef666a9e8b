/*
 * Holds the state of a form for raising a major incident from an issue and exposes it as LiveData.
 * loadCreateMeta fetches the form metadata through an Rx subscription that is kept until the
 * ViewModel is cleared. The select and set methods copy one input into the form state and clear
 * any earlier error. create reads the current form input, submits it in a coroutine tied to the
 * ViewModel scope, and stores either the result or the error in state. Analytics events are sent
 * for the screen view, the click and the outcome.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.util.rx.plusAssign
import com.atlassian.android.jira.core.features.issue.common.field.incidents.domain.CreateMajorIncidentUseCase
import com.atlassian.android.jira.core.features.issue.common.field.incidents.domain.GetCreateMajorIncidentMetaUseCase
import com.atlassian.android.jira.core.incidents.domain.Priority
import com.atlassian.android.jira.core.incidents.domain.Service
import com.atlassian.android.jira.core.incidents.domain.Severity
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.CancellationException

class CreateMajorIncidentViewModel @Inject constructor(
    private val getCreateMajorIncidentMetaUseCase: GetCreateMajorIncidentMetaUseCase,
    private val createMajorIncidentUseCase: CreateMajorIncidentUseCase,
    private val analytics: JiraUserEventTracker,
) : ViewModel() {

    /**
     * Each method here replaces the state with a modified copy of the current value instead of
     * mutating the object in place.
     */
    val state = MutableLiveData(buildInitialState())

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes the metadata request so that its callbacks no longer update state after the
        // ViewModel is gone.
        subscriptions.clear()
    }

    fun selectSeverity(severity: Severity) {
        // Editing any input clears a shown error, so a failure message does not linger once the
        // user changes the form.
        state.update { copy(error = null, formInput = formInput.copy(severity = severity)) }
    }

    fun selectPriority(priority: Priority) {
        state.update { copy(error = null, formInput = formInput.copy(priority = priority)) }
    }

    fun selectService(service: Service) {
        state.update { copy(error = null, formInput = formInput.copy(service = service)) }
    }

    fun setIncidentDescription(text: String) {
        state.update { copy(error = null, formInput = formInput.copy(incidentDescription = text)) }
    }

    fun setIncidentMessage(text: String) {
        state.update { copy(error = null, formInput = formInput.copy(incidentMessage = text)) }
    }

    fun loadCreateMeta(projectId: String) {
        analytics.trackScreen(AnalyticsScreenTypes.CreateMajorIncidentModal)
        state.update { copy(showLoading = true) }
        // Both callbacks turn loading off and store either the metadata or the throwable; calling
        // this again adds another subscription without cancelling earlier ones.
        subscriptions += getCreateMajorIncidentMetaUseCase.getCreateMeta(projectId)
            .subscribe(
                { meta -> state.update { copy(createMeta = meta, showLoading = false) } },
                { throwable -> state.update { copy(showLoading = false, error = throwable) } },
            )
    }

    fun create(projectId: String, issueId: String) {
        analytics.trackEvent(AnalyticsScreenTypes.CreateMajorIncidentModal, AnalyticAction.Clicked(AnalyticSubject.MAJOR_INCIDENT))
        // Clearing the error here means a retry starts from a clean state while the request runs.
        state.update { copy(showLoading = true, error = null) }

        viewModelScope.launch {
            try {
                // The form input is taken from the current state; if state holds no value,
                // requireNotNull throws and the catch block reports it the same way as a failed
                // request.
                val result = createMajorIncidentUseCase.createMajorIncident(projectId, issueId, requireNotNull(state.value?.formInput))
                analytics.trackEvent(AnalyticsScreenTypes.CreateMajorIncidentModal, AnalyticAction.Created(AnalyticSubject.MAJOR_INCIDENT))
                state.update { copy(createdIncident = result) }
            } catch (throwable: Throwable) {
                // Cancellation of the coroutine is passed on, not reported as a failure
                if (throwable is CancellationException) throw throwable
                // Failures go out as an operational event carrying the error type, unlike the user
                // event sent on success.
                analytics.trackOperationalEvent(AnalyticsScreenTypes.CreateMajorIncidentModal, AnalyticAction.Created(AnalyticSubject.MAJOR_INCIDENT, throwable.analyticErrorType()))
                state.update { copy(showLoading = false, error = throwable) }
            }
        }
    }

    /**
     * Loading starts on, and the metadata stays null until loadCreateMeta delivers it.
     */
    private fun buildInitialState() = CreateMajorIncidentsState(showLoading = true, createMeta = null, error = null)

}
