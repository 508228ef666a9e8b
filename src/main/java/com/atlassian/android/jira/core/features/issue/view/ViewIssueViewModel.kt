/*
 * Holds view-issue screen state for the card cover and for the loading phase. Cover data moves
 * from the use cases into issueState, a StateFlow of IssueState. The loading phase goes through
 * state, a LiveData fed by reloadIssue and loadingFinished. loadCardCovers fills the cover,
 * removeCardCover clears it, and optimisticUpdateCardCover changes it at once and then runs a
 * single background job. All coroutines run in viewModelScope.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.atlassian.jira.feature.board.cardcover.ActiveCardCover
import com.atlassian.jira.feature.board.cardcover.ActiveCardCoverType
import com.atlassian.jira.feature.board.cardcover.BoardCardAttachment
import com.atlassian.jira.feature.board.cardcover.BoardCardColour
import com.atlassian.jira.feature.board.cardcover.CardCoversUseCase
import com.atlassian.jira.feature.board.cardcover.IssueCardCover
import com.atlassian.jira.feature.board.cardcover.RemoveCachedCardCoverUseCase
import com.atlassian.jira.feature.board.cardcover.RemoveCardCoverUseCase
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.jira.feature.issue.IssueCardCoverEnabledUseCase
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.android.jira.core.common.internal.util.`object`.StringsExt
import com.atlassian.jira.jwm.theme.GetJwmColourMappingUseCase
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val ISSUE_CARD_COVER = "issueCardCover"

class ViewIssueViewModel @Inject constructor(
    private val cardCoversUseCase: CardCoversUseCase,
    private val removeCachedCardCoverUseCase: RemoveCachedCardCoverUseCase,
    private val removeCardCoverUseCase: RemoveCardCoverUseCase,
    private val jiraUserEventTracker: JiraUserEventTracker,
    private val issueCardCoverEnabledUseCase: IssueCardCoverEnabledUseCase,
    private val getJwmColourMappingUseCase: GetJwmColourMappingUseCase
) : ViewModel() {

    /**
     * This starts with no value, so observers get nothing until reloadIssue or loadingFinished
     * posts one.
     */
    private val _state = MutableLiveData<ViewIssueState>()
    val state: LiveData<ViewIssueState> = _state

    /**
     * This starts from a default IssueState, and each write goes through update, so concurrent
     * writers each apply their copy to the latest value.
     */
    private val _issueState: MutableStateFlow<IssueState> = MutableStateFlow(IssueState())
    val issueState: StateFlow<IssueState> = _issueState.asStateFlow()

    /**
     * Each optimistic update cancels this job before starting its own, so only the latest one's
     * background work runs.
     */
    private var optimisticUpdateJob: Job? = null

    fun loadCardCovers(issueIdOrKey: IdOrKey) {
        viewModelScope.launch {
            // Only an IssueId proceeds, and only when the feature check passes; a key or a
            // disabled feature returns without touching state.
            if (issueIdOrKey !is IdOrKey.IssueIdOrKey.IssueId || !issueCardCoverEnabledUseCase.execute()) {
                return@launch
            }

            // This flag is needed because catch sits upstream of onCompletion: once catch swallows
            // an error, onCompletion sees a null cause, and only this flag stops a success event
            // after a failure.
            var loadFailed = false
            cardCoversUseCase.execute(issueIdOrKey.id)
                .catch { throwable ->
                    loadFailed = true
                    jiraUserEventTracker.trackOperationalEvent(
                        AnalyticsScreenTypes.ViewIssue,
                        AnalyticAction.Loaded(
                            subject = AnalyticSubject("issueCardCover"),
                            error = analyticErrorType(throwable)
                        )
                    )
                }
                .onCompletion {
                    // A non-null cause can only come from cancellation or from the collect block
                    // below, since catch already took upstream errors; neither case sends an
                    // event.
                    if (it == null && !loadFailed) {
                        jiraUserEventTracker.trackOperationalEvent(
                            AnalyticsScreenTypes.ViewIssue,
                            AnalyticAction.Loaded(
                                subject = AnalyticSubject("issueCardCover"),
                            )
                        )
                    }
                }
                .collect { cardCover ->
                    if (checkForValidCardCoverInformation(cardCover)) {
                        // Each valid emitted cover replaces the whole cardCover; an invalid one is
                        // skipped and the previous cover stays.
                        _issueState.update { it.copy(cardCover = cardCover) }
                    }
                }
        }
    }

    /**
     * Accepts any cover whose item is absent or is not a BoardCardAttachment. An attachment cover
     * passes only when StringsExt.isNotNullOrEmpty holds for the client id, endpoint URL, file id
     * and read token.
     */
    private fun checkForValidCardCoverInformation(cardCover: IssueCardCover): Boolean {
        if(cardCover.item == null || cardCover.item !is BoardCardAttachment) {
            return true
        }
        return if(cardCover.item == null) {
            true
        } else {
            val attachmentItem = cardCover.item
             StringsExt.isNotNullOrEmpty(cardCover.mediaClientId) &&
                    StringsExt.isNotNullOrEmpty(cardCover.mediaExternalEndpointUrl) &&
                    StringsExt.isNotNullOrEmpty(attachmentItem.mediaApiFileId) &&
                    StringsExt.isNotNullOrEmpty(attachmentItem.mediaReadToken)
        }
    }

    fun removeCardCover(issueIdOrKey: IdOrKey) {
        viewModelScope.launch {
            try {
                // The id or key string is parsed as a Long; a value that is not a number throws
                // here and lands in the catch, leaving state unchanged.
                removeCardCoverUseCase.execute(issueIdOrKey.value.toLong())
                _issueState.update {
                    it.copy(
                        cardCover = IssueCardCover()
                    )
                }
            } catch (t: Throwable) {
                t.nonFatalOrThrow()
            }
        }
    }

    fun optimisticUpdateCardCover(activeCardCover: ActiveCardCover, issueId: Long) {
        // The new cover is written to state synchronously, so the screen shows it at once; neither
        // background job below writes to issueState.
        when (activeCardCover.activeCardCoverType) {
            ActiveCardCoverType.IMAGE -> {
                // For image, show the new attachment and remove the cached card cover
                _issueState.update {
                    // Only item is replaced; the cover's other fields, such as mediaClientId, are
                    // kept by copy.
                    it.copy(
                        cardCover = it.cardCover.copy(
                            item = BoardCardAttachment(
                                activeCardCover.value,
                                activeCardCover.mediaToken,
                                issueId
                            )
                        )
                    )
                }
                // Cancel any lingering updates
                optimisticUpdateJob?.cancel()
                // For an image, the job only removes the cached cover for this issue and fetches
                // nothing.
                optimisticUpdateJob = viewModelScope.launch {
                    removeCachedCardCoverUseCase.execute(issueId)
                }
            }
            ActiveCardCoverType.COLOR -> {
                // getJwmColourMappingUseCase runs inside the update lambda, which can run more
                // than once if another update races it.
                _issueState.update {
                    it.copy(
                        cardCover = it.cardCover.copy(
                            item = BoardCardColour(
                                activeCardCover.value,
                                issueId,
                                getJwmColourMappingUseCase.execute(activeCardCover.value)
                            )
                        )
                    )
                }
                // Cancel any lingering updates
                optimisticUpdateJob?.cancel()
                // The refetched covers are collected and discarded, so this job only triggers the
                // use case's own work. Errors are logged as a failed load, and no success event is
                // sent.
                optimisticUpdateJob = viewModelScope.launch {
                    cardCoversUseCase.execute(issueId)
                        .catch { throwable ->
                            jiraUserEventTracker.trackOperationalEvent(
                                AnalyticsScreenTypes.ViewIssue,
                                AnalyticAction.Loaded(
                                    subject = AnalyticSubject("issueCardCover"),
                                    error = analyticErrorType(throwable)
                                )
                            )
                        }
                        .collect()
                }
            }
            else -> return //no op
        }
    }

    /**
     * postValue lets these be called off the main thread; if both are posted before the main
     * thread handles them, observers see only the last.
     */
    fun reloadIssue() {
        _state.postValue(ViewIssueState.Loading)
    }

    fun loadingFinished() {
        _state.postValue(ViewIssueState.Viewing)
    }
}
