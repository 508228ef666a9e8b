/*
 * Drives the inform-stakeholder email form for one issue by holding its state in a StateFlow and
 * one-off toast results in a separate events flow. Edits to subject or message recompute readiness
 * from both fields, so the send button state always reflects the latest pair. fetchLatestSubject
 * and sendEmail each set a busy flag, run a use case in viewModelScope, then clear the flag
 * whatever the outcome. The subject returned by the fetch is cached so that resetState can restore
 * it instead of the caller-supplied default.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.jira.infrastructure.model.Command
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderEventTracker
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.GetLatestInformStakeholderSubjectUseCase
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.domain.InformStakeholderUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * issueId and defaultEmailSubject come from the caller through Factory, while the use cases and
 * tracker are injected.
 */
class InformStakeholderViewModel @AssistedInject constructor(
    @Assisted private val issueId: Long,
    @Assisted private val defaultEmailSubject: String,
    private val informStakeholderUseCase: InformStakeholderUseCase,
    private val getLatestInformStakeholderSubjectUseCase: GetLatestInformStakeholderSubjectUseCase,
    private val stakeholderEventTracker: StakeholderEventTracker,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(
            issueId: Long,
            defaultEmailSubject: String,
        ): InformStakeholderViewModel
    }

    /**
     * Starts not ready because the message begins empty, even when the default subject is
     * non-blank.
     */
    private val _state = MutableStateFlow(
        InformStakeholderState(
            isReadyToInform = false,
            isFetchingLatestSubject = false,
            isSending = false,
            emailSubject = defaultEmailSubject,
            emailMessage = "",
        ),
    )
    val state: StateFlow<InformStakeholderState> = _state.asStateFlow()

    /**
     * Results of sendEmail are emitted here rather than in state, so a toast is not replayed by a
     * new collector of state.
     */
    private val _events = Command<ToastEvent>()
    val events: Flow<ToastEvent> = _events.asFlow()

    // Latest subject fetched from the server, used when the form is reset
    private var emailSubject: String? = null

    /**
     * A null subject from the server keeps the current subject, and a failure is dropped without
     * any event.
     */
    fun fetchLatestSubject() {
        _state.update { currentState ->
            currentState.copy(isFetchingLatestSubject = true)
        }

        viewModelScope.launch {
            val result = try {
                Result.success(getLatestInformStakeholderSubjectUseCase.execute(issueId))
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            result
                .onSuccess {
                    // For example, fetching "Outage update" while the message is still blank sets
                    // the subject but leaves isReadyToInform false.
                    if (it != null) {
                        emailSubject = it
                        _state.update { currentState ->
                            currentState.copy(
                                isReadyToInform = it.isNotBlank() && currentState.emailMessage.isNotBlank(),
                                emailSubject = it,
                            )
                        }
                    }
                }
            // Runs after both success and failure, so the loading indicator always clears.
            _state.update { currentState ->
                currentState.copy(isFetchingLatestSubject = false)
            }
        }
    }

    /**
     * Falls back to defaultEmailSubject only when no fetch has returned a non-null subject, and
     * leaves isFetchingLatestSubject as it is.
     */
    fun resetState() {
        val subject = emailSubject ?: defaultEmailSubject
        _state.update { currentState ->
            currentState.copy(
                isReadyToInform = false,
                isSending = false,
                emailSubject = subject,
                emailMessage = "",
            )
        }
    }

    /**
     * Readiness needs both fields non-blank, so "  " counts as empty just like "".
     */
    fun updateEmailSubject(emailSubject: String) {
        _state.update { currentState ->
            currentState.copy(
                isReadyToInform = emailSubject.isNotBlank() && currentState.emailMessage.isNotBlank(),
                emailSubject = emailSubject,
            )
        }
    }

    fun updateEmailMessage(emailMessage: String) {
        _state.update { currentState ->
            currentState.copy(
                isReadyToInform = emailMessage.isNotBlank() && currentState.emailSubject.isNotBlank(),
                emailMessage = emailMessage,
            )
        }
    }

    /**
     * Does not check isReadyToInform itself; callers gate the button on it.
     */
    fun sendEmail() {
        stakeholderEventTracker.trackInformStakeholderSendButtonClick()
        _state.update { currentState ->
            currentState.copy(isSending = true)
        }

        viewModelScope.launch {
            val result = try {
                // Subject and message are read from state when the coroutine runs, so edits made
                // before that point are included.
                informStakeholderUseCase.execute(
                    issueId,
                    state.value.emailSubject,
                    state.value.emailMessage,
                )
                Result.success(Unit)
            } catch (e: Throwable) {
                Result.failure(e.nonFatalOrThrow())
            }
            result
                .onSuccess { _events.invoke(ToastEvent.Success) }
                .onFailure { _events.invoke(ToastEvent.Failure) }
            // Cleared after the toast event is sent, on both success and failure.
            _state.update { currentState ->
                currentState.copy(isSending = false)
            }
        }
    }
}
