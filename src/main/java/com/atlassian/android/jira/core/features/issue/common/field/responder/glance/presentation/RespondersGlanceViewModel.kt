/*
 * Backs the responders glance screen for one issue: it holds the responder list in LiveData state,
 * sends add and remove changes to the server, and polls for each responder's alert and
 * acknowledgement status. Construction tracks the screen and loads the incident provision setting;
 * alerts are fetched and polled only when that setting is ALERT_UNSUPRESS. User actions come in
 * through the public click handlers, and one-shot UI actions such as pickers, dialogs, errors and
 * browser launches go out through viewEffects. Polling for new responders' alerts runs in one
 * replaceable job, while acknowledgement work runs under a shared SupervisorJob; both are
 * cancelled in onCleared.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation

import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.android.jira.core.arch.EventLiveData
import com.atlassian.android.jira.core.arch.createEvent
import com.atlassian.android.jira.core.arch.dispatch
import com.atlassian.android.jira.core.arch.update
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.Responder
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.ResponderAlert
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.ResponderInfo
import com.atlassian.android.jira.core.features.issue.common.field.responder.data.responders
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.analytics.ResponderEventTracker
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.AlertCreationState
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data.ResponderAlertData
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.AckRespondersAlertUseCase
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetAckRespondersAlertStatusUseCase
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetIncidentProvisionUseCase
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.GetRespondersAlertUseCase
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.domain.UpdateRespondersUseCase
import com.atlassian.android.jira.core.features.issue.common.utils.CoroutinePoller
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class RespondersGlanceViewModel @AssistedInject constructor(
    @Assisted private val responderInfo: ResponderInfo,
    @Assisted internal val issueId: Long,
    private val updateRespondersUseCase: UpdateRespondersUseCase,
    internal val getRespondersAlertUseCase: GetRespondersAlertUseCase,
    private val ackRespondersAlertUseCase: AckRespondersAlertUseCase,
    private val getIncidentProvisionUseCase: GetIncidentProvisionUseCase,
    private val getAckRespondersAlertStatusUseCase: GetAckRespondersAlertStatusUseCase,
    private val coroutinePoller: CoroutinePoller,
    internal val responderEventTracker: ResponderEventTracker
) : ViewModel() {

    /**
     * Issue returned by the most recent successful responder update; stays null until one
     * succeeds.
     */
    var cachedIssue: Issue? = null
        private set
    /**
     * Holds at most one alert-status poll for newly added responders; startPolling cancels the
     * previous one before replacing it.
     */
    private var pollingAlertStatusForNewResponderJob: Job? = null
    /**
     * Parent for every acknowledgement coroutine, so one failed ack does not cancel the others,
     * and cancelling it in onCleared stops them all at once.
     */
    private val pollingAlertAckStatusJob: CompletableJob = SupervisorJob()
    /**
     * The initial list is sorted by name only here; later lists come from the server response or
     * alert refreshes in their own order.
     */
    internal val _state = MutableLiveData(ResponderGlanceState(responders = responderInfo.initialSelectedResponders.sortedBy { it.name }))

    val state: LiveData<ResponderGlanceState>
        get() = _state

    val viewEffects: EventLiveData<ViewEffect> = createEvent<ViewEffect>()

    /**
     * canFetchAlert depends on the provision setting loaded here, so no alert fetching can start
     * before it completes.
     */
    init {
        responderEventTracker.trackScreen()
        loadIncidentProvisionSetting()
    }

    /**
     * Without edit permission a permission error is shown and no picker or analytics event is
     * produced.
     */
    fun onAddResponderClicked() {
        if (responderInfo.canEditResponderList) {
            val responders = requireNotNull(_state.value).responders
            viewEffects.dispatch(ViewEffect.ShowMultiResponderPicker(responderInfo.filedName, responderInfo.autoCompleteUrl, responders))
            responderEventTracker.trackAddResponderClicked()
        } else {
            viewEffects.dispatch(ViewEffect.ShowPermError(R.string.add_responder_permission_error))
        }
    }

    /**
     * Diffs the picker result against the current list by equality: current [A, B] and picked [B,
     * C] give one remove request for [A] and one add request for [C]. The remove request comes
     * first when both exist, and the update still runs when neither differs.
     */
    fun addResponder(responders: List<Responder>) {
        val responderList = requireNotNull(_state.value).responders
        val responderRequest = mutableListOf<UpdateRespondersUseCase.ResponderRequest>()
        val removeResponderList = responderList.minus(responders)
        if (removeResponderList.isNotEmpty()) {
            responderRequest.add(getRemoveResponderRequest(removeResponderList))
        }
        val addResponderList = responders.minus(responderList)

        if (addResponderList.isNotEmpty()) {
            responderRequest.add(getAddResponderRequest(addResponderList))
        }
        updateResponders(responderRequest, issueId, responderInfo.customFieldId)
    }

    /**
     * Only opens a confirmation dialog; the actual removal happens when removeResponder is called.
     * The responder must be in the current list by ari, otherwise first throws.
     */
    fun onRemoveResponderClicked(item: RespondersListAdapter.ResponderListItem) {
        if (responderInfo.canEditResponderList) {
            val responders = requireNotNull(_state.value).responders
            val selectedItem = responders.first { it.ari == item.responder.ari }
            viewEffects.dispatch(ViewEffect.ShowRemoveResponderAlert(selectedItem))
        } else {
            viewEffects.dispatch(ViewEffect.ShowPermError(R.string.remove_responder_permission_error))
        }
    }

    /**
     * A tapped item no longer in state is ignored silently, and ackResponder also does nothing
     * when the responder has no alert id.
     */
    fun onAckResponderClicked(item: RespondersListAdapter.ResponderListItem) {
        val responders = requireNotNull(_state.value).responders
        val selectedItem = responders.firstOrNull { it.ari == item.responder.ari }
        selectedItem?.let {
            responderEventTracker.trackAckResponderAlertClicked()
            ackResponder(selectedItem)
        }
    }

    /**
     * A missing alert link makes requireNotNull throw, and that exception, like a parse failure,
     * is turned into an error effect instead of crashing.
     */
    fun onOpenResponderAlertClicked(item: RespondersListAdapter.ResponderListItem) {
        responderEventTracker.trackOpenResponderAlertClicked()
        try {
            val urlToOpen = requireNotNull(item.responder.alert?.alertLink)
            val uri = Uri.parse(urlToOpen)
            viewEffects.dispatch(ViewEffect.LaunchURLInBrowser(uri))
        } catch (exception: Exception) {
            viewEffects.dispatch(ViewEffect.ShowError(exception.localizedMessage))
        }
    }

    /**
     * Sends a single remove request; removal never starts alert polling because only add requests
     * are checked for that.
     */
    fun removeResponder(responder: Responder) {
        updateResponders(
            listOf(getRemoveResponderRequest(listOf(responder))),
            issueId,
            responderInfo.customFieldId
        )
        responderEventTracker.trackRemoveResponderClicked()
    }

    /**
     * Stops both kinds of polling so no coroutine keeps updating state after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        stopPollingAlertStatusForNewResponder()
        stopPollingAckAlertStatus()
    }

    /**
     * The operation is sent as the enum's title string, which is also what
     * startPollingForNewRespondersIfRequired compares against.
     */
    private fun getRemoveResponderRequest(responders: List<Responder>) =
        UpdateRespondersUseCase.ResponderRequest(
            operation = OperationType.REMOVE.title,
            value = responders
        )

    private fun getAddResponderRequest(responders: List<Responder>) =
        UpdateRespondersUseCase.ResponderRequest(
            operation = OperationType.ADD.title,
            value = responders
        )

    /**
     * Runs the save in viewModelScope, so leaving the screen cancels an in-flight update.
     */
    private fun updateResponders(responderRequests: List<UpdateRespondersUseCase.ResponderRequest>, issueId: Long, fieldKey: String) {
        viewModelScope.launch {
            saveResponders(responderRequests, issueId, fieldKey)
        }
    }

    /**
     * The loading flag is cleared either in parseAndUpdateResponderList on success or in the catch
     * block on failure, so every path leaves isLoading false.
     */
    private suspend fun saveResponders(responderRequests: List<UpdateRespondersUseCase.ResponderRequest>, issueId: Long, fieldKey: String) {
        _state.update { state -> state.copy(isLoading = true) }
        try {
            val useCaseParams = UpdateRespondersUseCase.UpdateRespondersUseCaseParams(issueId, fieldKey, responderRequests)
            val issue = updateRespondersUseCase.execute(useCaseParams)
            parseAndUpdateResponderList(issue)
            // Runs only after the new list is in state, because the alert poll reads and rewrites
            // state.responders.
            startPollingForNewRespondersIfRequired(responderRequests)
            responderEventTracker.trackResponderUpdate()
        } catch (error: Throwable) {
            // Cancellation must reach the coroutine machinery instead of being shown as an error
            if (error is CancellationException) throw error
            viewEffects.dispatch(ViewEffect.ShowError(error.localizedMessage ?: error.toString()))
            _state.update { state -> state.copy(isLoading = false) }
            responderEventTracker.trackResponderUpdate(error)
        }
    }

    /**
     * Takes the responder list from the server response but keeps any alert already known locally,
     * matched by ari: if state has A with an alert and the issue returns A and C, A keeps its
     * alert and C gets a null one until polling finds it.
     */
    private fun parseAndUpdateResponderList(issue: Issue) {
        val responders = requireNotNull(_state.value).responders

        val responderList = issue.responders.map {
            val responder = responders.firstOrNull { responder -> responder.ari == it.ari }
            val alert = responder?.alert
            it.copy(alert = alert)
        }

        _state.update { state -> state.copy(isLoading = false, responders = responderList) }
        cachedIssue = issue
    }

    /**
     * One-shot fetch of every alert on the issue, merged into the given responders.
     */
    private suspend fun loadResponderAlertsAndRefreshAckStatus(responders: List<Responder>): List<Responder> {
        val useCaseParams = GetRespondersAlertUseCase.GetRespondersAlertUseCaseParams(issueId)
        val alertsResult = getRespondersAlertUseCase.execute(useCaseParams)
        return refreshResponderAckStatus(responders, alertsResult.data)
    }

    /**
     * Each responder takes the first alert whose originalOwnerAri equals its ari; responders with
     * no matching alert are returned unchanged, keeping any alert they already had.
     */
    internal fun refreshResponderAckStatus(responders: List<Responder>, responderAlertList: List<ResponderAlertData>): List<Responder> {
        return responders.map { responder ->
            val alertData = responderAlertList.firstOrNull { alert -> alert.originalOwnerAri == responder.ari }
            if (alertData != null) {
                val responderAlert = ResponderAlert(alertData.isAware, alertData.canUserAck, alertData.id, alertData.link)
                responder.copy(alert = responderAlert)
            } else {
                responder
            }
        }
    }

    /**
     * Marks the responder as awaiting acknowledgement before the request, so the UI can show
     * progress; every failure path removes it again through handleErrorDuringAckAlertPolling.
     */
    private fun ackResponder(responder: Responder) {
        val alertId = responder.alert?.alertId ?: return
        // Launching with pollingAlertAckStatusJob as the context makes it the parent instead of
        // viewModelScope's own job, so this work is cancelled through stopPollingAckAlertStatus.
        viewModelScope.launch(pollingAlertAckStatusJob) {
            try {
                _state.update { state -> state.copy(fetchingAlertAckStatusAriSet = addRespondersToFetchingAlertAckStatusSet(responder)) }
                val useCaseParams = AckRespondersAlertUseCase.AckRespondersAlertUseCaseParams(alertId)
                val ackResponse = ackRespondersAlertUseCase.execute(useCaseParams)
                startPollingForAckStatus(ackResponse.requestId, responder)
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                handleErrorDuringAckAlertPolling(responder, error)
            }
        }
    }

    /**
     * Follows the ack request by its requestId, passing MAX_RETRY and POLLING_DELAY to the status
     * use case; each emitted status triggers a fresh alert fetch for the whole issue.
     */
    private fun startPollingForAckStatus(requestId: String, responder: Responder) {
        viewModelScope.launch(pollingAlertAckStatusJob) {
            val useCaseParams = GetAckRespondersAlertStatusUseCase.GetAckRespondersAlertStatusUseCaseParams(requestId, MAX_RETRY, POLLING_DELAY)
            // Errors thrown by the status flow itself are handled here, which ends the flow, while
            // errors from the alert fetch inside collectLatest are handled per emission.
            getAckRespondersAlertStatusUseCase.execute(useCaseParams)
                .catch { error -> handleErrorDuringAckAlertPolling(responder, error) }
                .collectLatest {
                    try {
                        val alertsParams = GetRespondersAlertUseCase.GetRespondersAlertUseCaseParams(issueId)
                        val alerts = getRespondersAlertUseCase.execute(alertsParams)
                        val responders = refreshResponderAckStatus(requireNotNull(_state.value).responders, alerts.data)
                        // The refreshed list is written together with removing this responder from
                        // the acknowledgement set, so progress ends only once the new ack state is
                        // visible.
                        _state.update { state ->
                            state.copy(
                                responders = responders,
                                fetchingAlertAckStatusAriSet = removeRespondersFromFetchingAlertAckStatusSet(responder)
                            )
                        }
                    } catch (error: Throwable) {
                        if (error is CancellationException) throw error
                        handleErrorDuringAckAlertPolling(responder, error)
                    }
                }
        }
    }

    /**
     * Clears only this responder's acknowledgement progress, leaving any other acks in flight,
     * then reports and shows the error.
     */
    internal fun handleErrorDuringAckAlertPolling(responder: Responder, error: Throwable) {
        responderEventTracker.trackAckResponderAlert(error)
        _state.update { state -> state.copy(fetchingAlertAckStatusAriSet = removeRespondersFromFetchingAlertAckStatusSet(responder)) }
        viewEffects.dispatch(ViewEffect.ShowError(error.localizedMessage ?: error.toString()))
    }

    /**
     * Only the first add request is inspected, which is enough because addResponder builds at most
     * one.
     */
    private fun startPollingForNewRespondersIfRequired(responders: List<UpdateRespondersUseCase.ResponderRequest>) {
        if (canFetchAlert().not()) return
        val addResponderRequest = responders.firstOrNull { responderRequest -> responderRequest.operation == OperationType.ADD.title }
        val addedResponders = addResponderRequest?.value

        if (!addedResponders.isNullOrEmpty()) {
            startPollingForNewResponders(addedResponders)
        }
    }

    /**
     * New responders' aris are added to the existing waiting set rather than replacing it, so
     * responders still waiting from an earlier add stay marked.
     */
    private fun startPollingForNewResponders(newResponders: List<Responder>) {
        val responderAriSet = addRespondersToFetchingAlertStatusSet(newResponders)
        _state.update { state -> state.copy(fetchingAlertStatusAriSet = responderAriSet) }
        startPolling()
    }

    /**
     * Polls the whole issue's alerts every POLLING_DELAY milliseconds; distinctUntilChanged skips
     * a result equal to the previous one, so state is not rewritten for identical responses.
     */
    private fun startPolling() {
        pollingAlertStatusForNewResponderJob?.cancel()
        pollingAlertStatusForNewResponderJob = viewModelScope.launch {
            coroutinePoller.poll(POLLING_DELAY) {
                getRespondersAlertUseCase.execute(GetRespondersAlertUseCase.GetRespondersAlertUseCaseParams(issueId))
            }
                .distinctUntilChanged()
                .catch { error -> handleErrorDuringAlertStatusPolling(error) }
                .collectLatest { alerts ->
                    val responders = refreshResponderAckStatus(requireNotNull(_state.value).responders, alerts.data)
                    // The waiting set shrinks as alerts show up: with {a, b} waiting and an alert
                    // only for a, it becomes {b}.
                    val responderAriSet = refreshAlertAriSet(alerts.data)
                    _state.update { state -> state.copy(responders = responders, fetchingAlertStatusAriSet = responderAriSet) }
                    // Every new responder has an alert now, so polling can end
                    if (responderAriSet.isEmpty()) {
                        stopPollingAlertStatusForNewResponder()
                    }
                }
        }
    }

    /**
     * Cancels only the new-responder alert poll; acknowledgement work is unaffected.
     */
    internal fun stopPollingAlertStatusForNewResponder() {
        pollingAlertStatusForNewResponderJob?.cancel()
    }

    /**
     * Once cancelled, this SupervisorJob stays cancelled, so it is only done from onCleared.
     */
    private fun stopPollingAckAlertStatus() {
        pollingAlertAckStatusJob.cancel()
    }

    /**
     * Returns a new set made from the current waiting set minus every ari that now owns an alert;
     * aris not in the waiting set are ignored.
     */
    internal fun refreshAlertAriSet(alertDataList: List<ResponderAlertData>): Set<String> {
        val responderAri = requireNotNull(_state.value).fetchingAlertStatusAriSet.toMutableSet()
        alertDataList.forEach { alert ->
            responderAri.remove(alert.originalOwnerAri)
        }
        return responderAri
    }

    /**
     * Sets isLoading before launching so the screen shows loading from construction until the
     * setting arrives or fails.
     */
    private fun loadIncidentProvisionSetting() {
        _state.update { state -> state.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                val useCaseParams = GetIncidentProvisionUseCase.GetIncidentProvisionUseCaseParams(issueId)
                val setting = getIncidentProvisionUseCase.execute(useCaseParams)
                _state.update { state -> state.copy(isLoading = false, alertCreationState = setting.state) }
                // Called only after the setting is written to state, because canFetchAlert reads
                // alertCreationState from there.
                fetchAlertsForInitialResponders()
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                _state.update { state -> state.copy(isLoading = false) }
                viewEffects.dispatch(ViewEffect.ShowError(error.localizedMessage ?: error.toString()))
            }
        }
    }

    /**
     * A single fetch for the responders passed in at creation, not a poll; on success the waiting
     * set is emptied whether or not every responder got an alert.
     */
    private fun fetchAlertsForInitialResponders() {
        if (canFetchAlert().not()) return
        viewModelScope.launch {
            try {
                val responderAriSet = addRespondersToFetchingAlertStatusSet(responderInfo.initialSelectedResponders)
                _state.update { state -> state.copy(fetchingAlertStatusAriSet = responderAriSet) }
                val responders = requireNotNull(_state.value).responders
                val newResponders = loadResponderAlertsAndRefreshAckStatus(responders)
                _state.update { state -> state.copy(responders = newResponders, fetchingAlertStatusAriSet = emptySet()) }
                responderEventTracker.trackFetchResponderAlerts()
            } catch (error: Throwable) {
                if (error is CancellationException) throw error
                handleErrorDuringAlertStatusPolling(error)
            }
        }
    }

    /**
     * Empties the whole waiting set, not just the responders from the failed request, so every
     * alert spinner stops.
     */
    internal fun handleErrorDuringAlertStatusPolling(error: Throwable) {
        _state.update { state -> state.copy(fetchingAlertStatusAriSet = emptySet()) }
        val errorMessage = error.localizedMessage ?: error.toString()
        viewEffects.dispatch(ViewEffect.ShowError(errorMessage))
        responderEventTracker.trackFetchResponderAlerts(error)
    }

    /**
     * Returns the union of the current waiting set and the given responders' aris; a responder
     * with a null ari makes requireNotNull throw.
     */
    private fun addRespondersToFetchingAlertStatusSet(responders: List<Responder>): Set<String> {
        val alertAris = requireNotNull(_state.value).fetchingAlertStatusAriSet.toMutableSet()
        responders.forEach { responder -> alertAris.add(requireNotNull(responder.ari)) }
        return alertAris
    }

    /**
     * Returns a new set rather than editing state, so the caller writes it in one update; a null
     * ari throws.
     */
    internal fun addRespondersToFetchingAlertAckStatusSet(responder: Responder): Set<String> {
        val alertAris = requireNotNull(_state.value).fetchingAlertAckStatusAriSet.toMutableSet()
        alertAris.add(requireNotNull(responder.ari))
        return alertAris
    }

    /**
     * Removing an ari that is not present leaves the set unchanged.
     */
    internal fun removeRespondersFromFetchingAlertAckStatusSet(responder: Responder): Set<String> {
        val alertAris = requireNotNull(_state.value).fetchingAlertAckStatusAriSet.toMutableSet()
        alertAris.remove(requireNotNull(responder.ari))
        return alertAris
    }

    /**
     * Alerts are fetched or polled only for ALERT_UNSUPRESS; NONE, the default before the setting
     * loads, and any other value turn alert work off.
     */
    private fun canFetchAlert() = requireNotNull(_state.value).alertCreationState == AlertCreationState.ALERT_UNSUPRESS

    /**
     * fetchingAlertStatusAriSet holds aris of responders whose alert is still being fetched, and
     * fetchingAlertAckStatusAriSet holds aris whose acknowledgement is in progress.
     */
    data class ResponderGlanceState(
        val isLoading: Boolean = false,
        val alertCreationState: AlertCreationState = AlertCreationState.NONE,
        val responders: List<Responder>,
        val fetchingAlertStatusAriSet: Set<String> = emptySet(),
        val fetchingAlertAckStatusAriSet: Set<String> = emptySet()
    )

    /**
     * One-shot actions for the view, sent through viewEffects rather than kept in state.
     */
    sealed class ViewEffect {
        data class ShowMultiResponderPicker(val title: String, val autoCompleteUrl: String, val responders: List<Responder>) : ViewEffect()
        data class ShowRemoveResponderAlert(val responder: Responder) : ViewEffect()
        data class LaunchURLInBrowser(val uri: Uri) : ViewEffect()
        data class ShowError(val data: String) : ViewEffect()
        data class ShowPermError(@StringRes val messageId: Int) : ViewEffect()
    }

    /**
     * Each title is the operation string placed in a ResponderRequest.
     */
    enum class OperationType(val title: String) {
        ADD("add"),
        REMOVE("remove")
    }

    /**
     * responderInfo and issueId are given at creation; every other constructor dependency comes
     * from Dagger.
     */
    @AssistedFactory
    interface Factory {
        fun create(responderInfo: ResponderInfo, issueId: Long): RespondersGlanceViewModel
    }

    /**
     * MAX_RETRY goes only to the ack status use case; POLLING_DELAY, in milliseconds, is used by
     * both the ack status poll and the new-responder alert poll.
     */
    companion object {
        private const val MAX_RETRY = 10
        private const val POLLING_DELAY = 3000L
    }
}
