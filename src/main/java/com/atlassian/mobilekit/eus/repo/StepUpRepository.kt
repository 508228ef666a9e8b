package com.atlassian.mobilekit.eus.repo

import com.atlassian.mobilekit.eus.StepUpFlowType
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAbortReason
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.eus.ui.StepUpAccount
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.module.user.LogoutDelegate
import java.util.UUID

class StepUpRepository(
    private val stepUpStatusTracker: StepUpStatusTrackerApi,
    private val logoutDelegate: LogoutDelegate,
    private val tracker: EUSStepUpAnalytics,
) : AbstractLiveDataRepository<StepUpFlowRepoRequest, StepUpFlowRepoData>("KEY_STEP_UP_REPO") {

    override fun retry(data: StepUpFlowRepoData) {
        // retry isn't used for this repository
    }

    /**
     * Every new entry starts at StartStepUp and records one start event with taskId and
     * accountRemoteId.
     */
    override fun buildNewEntry(request: StepUpFlowRepoRequest): StepUpFlowRepoData {
        trackEvent(
            GASEUSStepUpEvents.eusStepUpTrackerStepUpStartEvent,
            request.stepUpAccount.flowType,
            request.stepUpAccount,
        )
        // A request must carry a loginHint; a null hint throws NullPointerException here.
        val step = StartStepUp(request.stepUpAccount.openIdOptionalParams.loginHint!!)
        return StepUpFlowRepoData(
            request = request,
            status = step,
        )
    }

    /**
     * Triggers UI state change which signals the UI to start a stepUp OAuth flow.
     *
     * @param requestId a repository identifier.
     * @param localAccountId local account identifier.
     */
    fun startStepUpOAuthLogin(
        requestId: String,
        localAccountId: String = UUID.randomUUID().toString(),
    ) {
        // If no id is passed, a fresh random UUID becomes the local account id for this login.
        update(requestId) { stateData ->
            val stepUpAccount = stateData.request.stepUpAccount
            trackEvent(
                GASEUSStepUpEvents.eusStepUpTrackerStepUpVerificationClickEvent,
                stateData.request.stepUpAccount.flowType,
                stepUpAccount,
            )
            stateData.copy(
                request = stateData.request,
                status = StartStepUpOAuthLogin(
                    localAccountId = localAccountId,
                    authEnvironment = stepUpAccount.authEnvironment,
                    openIdOptionalParams = stepUpAccount.openIdOptionalParams,
                ),
            )
        }
    }

    /**
     * Informs the repository logic that a stepUp OAuth flow was started.
     *
     * @param requestId a repository identifier.
     */
    fun stepUpOAuthStarted(requestId: String) {
        updateStatus(requestId, StepUpOAuthStarted)
    }

    /**
     * Informs the repository logic that the stepUp OAuth flow was canceled.
     *
     * @param requestId a repository identifier.
     */
    fun stepUpOAuthCanceled(requestId: String) {
        // Set the status of the repository to the Start Step up state, which will resume the stepUp process
        reinit(requestId)
    }

    /**
     * Informs the repository that an unexpected login state occurred.
     *
     * @param requestId a repository identifier.
     */
    fun stepUpOAuthUnexpectedLoginSuccess(requestId: String) {
        // This event is sent without the taskId and accountRemoteId attributes that trackEvent
        // adds.
        tracker.trackPlatformEvent(
            event = GASEUSStepUpEvents.eusStepUpTrackerUnexpectedLoginSuccessEvent,
        )
        // Restart the step up flow.
        reinit(requestId)
    }

    /**
     * Informs the repository that an error occurred during the step-up OAuth flow and that the error should be handled.
     *
     * @param requestId a repository identifier.
     */
    fun stepUpOAuthFailure(requestId: String) {
        updateStatus(requestId, StepUpOAuthFailure)
    }

    /**
     * Informs the repository logic that the step-up flow completed and the stepUp OAuth flow resulted in successful
     * authentication and authorization.
     *
     * @param requestId a repository identifier.
     * @param localAccountId a local account identifier.
     */
    fun stepUpOAuthSuccessful(
        requestId: String,
        localAccountId: String,
    ) {
        // The tracker learns of completion before observers of this repository see
        // StepUpOAuthSuccessful.
        stepUpStatusTracker.stepUpCompleted(localAccountId)
        updateStatus(
            requestId = requestId,
            status = StepUpOAuthSuccessful,
            analyticsEvent = GASEUSStepUpEvents.eusStepUpTrackerStepUpSuccessEvent,
        )
    }

    /**
     * Handles a scenario in which the back button has been pressed.
     *
     * @param requestId a repository identifier.
     */
    fun handleBackPress(requestId: String) {
        // Site-switcher flows are only dismissed; every other flow type logs the account out on
        // back press.
        with(requestId) { stateData ->
            if (stateData.request.stepUpAccount.flowType == StepUpFlowType.INITIATED_FROM_SITE_SWITCHER) {
                // if stepUp initiated from site switcher, update the repository to the [StepUpFlowDismissed] state
                // instead of logging the user out.
                updateStatus(
                    requestId = requestId,
                    status = StepUpFlowDismissed,
                    analyticsEvent = GASEUSStepUpEvents.eusStepUpTrackerStepUpAbortEvent,
                    abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_DISMISSED,
                )
                // Cancellation is reported after the status and abort event are recorded.
                stepUpStatusTracker.stepUpCancelled(stateData.request.stepUpAccount.accountLocalId)
            } else {
                // Logout is requested before the status changes, so StepUpAccountLogoutInitiated
                // follows the request.
                logoutDelegate.requestLogout(
                    localAccountId = stateData.request.stepUpAccount.accountLocalId,
                    reason = "stepUp logout",
                )
                updateStatus(
                    requestId = requestId,
                    status = StepUpAccountLogoutInitiated,
                    analyticsEvent = GASEUSStepUpEvents.eusStepUpTrackerStepUpAbortEvent,
                    abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_DISMISSED_AND_LOGGED_OUT,
                )
            }
        }
    }

    /**
     * Analytics are sent only when an event is given; abortReason matters only alongside an event.
     */
    private fun updateStatus(
        requestId: String,
        status: StepUpFlowStatus,
        analyticsEvent: EUSStepUpAnalytics.AnalyticsEvent? = null,
        abortReason: EUSStepUpAbortReason? = null,
    ) = update(requestId) { stateData ->
        analyticsEvent?.let {
            trackEvent(it, stateData.request.stepUpAccount.flowType, stateData.request.stepUpAccount, abortReason)
        }
        stateData.copy(
            request = stateData.request,
            status = status,
        )
    }

    /**
     * Returns the entry to StartStepUp as buildNewEntry does, so a null loginHint also throws
     * here.
     */
    private fun reinit(requestId: String) {
        update(requestId) { stateData ->
            val step = StartStepUp(stateData.request.stepUpAccount.openIdOptionalParams.loginHint!!)
            stateData.copy(
                request = stateData.request,
                status = step,
            )
        }
    }

    internal companion object

    private fun trackEvent(
        analyticsEvent: EUSStepUpAnalytics.AnalyticsEvent,
        stepUpFlowType: StepUpFlowType,
        stepUpAccount: StepUpAccount,
        abortReason: EUSStepUpAbortReason? = null,
    ) {
        // For example, an abort carries taskId, accountRemoteId and reason; other events carry
        // only the first two.
        val attributes = mutableMapOf(
            "taskId" to stepUpFlowType.type,
            "accountRemoteId" to stepUpAccount.accountRemoteId,
        )
        if (abortReason != null) {
            attributes["reason"] = abortReason.abortReason
        }
        tracker.trackPlatformEvent(
            event = analyticsEvent,
            attributes = attributes,
        )
    }
}
