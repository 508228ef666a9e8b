/*
 * Listens to an event bus and decides, for each event, whether to start step-up verification for
 * the current user's account. Context changes, app resumes and auth account updates share one
 * path: it finds an account and workspace flagged as needing step-up and requests verification
 * with the workspace's acr. EUS error events carry a deferred decision, which is completed with
 * STEP_UP_NOT_REQUIRED when the error does not match the current account, workspace or org. On a
 * match, sites are refreshed, the decision is handed to the pending store, and verification starts
 * only if none is already in progress. Processing emits a start analytics event and then, for the
 * handled context types, an abort or success event.
 */
package com.atlassian.mobilekit.eus.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.eus.PendingDecisionsHolderApi
import com.atlassian.mobilekit.eus.SitesRefresher
import com.atlassian.mobilekit.eus.StepUpFlowType
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAbortReason
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.eus.extensions.getMatchingAccountAndWorkspace
import com.atlassian.mobilekit.eus.stepuperror.AccountEUSError
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision
import com.atlassian.mobilekit.eus.ui.StepUpViewManagerApi
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EUSEventProcessor(
    private val userContextProvider: UserContextProvider,
    private val eventBus: EUSEventBusReadApi,
    private val authApi: AuthApi,
    private val stepUpViewManagerApi: StepUpViewManagerApi,
    private val dispatcherProvider: DispatcherProvider,
    private val tracker: EUSStepUpAnalytics,
    private val pendingCompletionStore: PendingDecisionsHolderApi,
    private val sitesRefresher: SitesRefresher,
) {
    /**
     * Collection starts during construction, so all constructor dependencies must already be
     * usable when the object is created.
     */
    init {
        startListeningToEvents()
    }

    private fun startListeningToEvents() {
        // The scope is created here and is not tied to any lifecycle, so collection continues for
        // as long as the flow emits. Because processEvent does not suspend, each event is fully
        // handled before the next one is collected.
        CoroutineScope(dispatcherProvider.io).launch {
            eventBus.EUSEvents.collect { event ->
                processEvent(event)
            }
        }
    }

    private fun processEvent(event: EUSEvent) {
        Sawyer.safe.d(TAG, "Process event $event")
        // The context is read once per event, when the event is processed rather than when it was
        // emitted, and the same snapshot is passed to every branch.
        val userContext = userContextProvider.currentContext.value

        when (event) {
            is UserContextChangedEvent -> {
                processContextChange(StepUpFlowType.USER_CONTEXT_CHANGE, userContext)
            }

            is AppResumedEvent -> {
                processContextChange(StepUpFlowType.APP_FOREGROUND, userContext)
            }

            is AuthAccountUpdatedEvent -> {
                processContextChange(StepUpFlowType.AUTH_ACCOUNT_UPDATED, userContext)
            }

            is EUSErrorEvent -> {
                processEUSError(userContext, event.error)
            }
        }
    }

    private fun processEUSError(userContext: UserContext, eusError: AccountEUSError) {
        // Passing the error adds its account remote id, acr and applicableTo list to the start
        // event's attributes.
        trackEvent(StepUpFlowType.EUS_ERROR, GASEUSStepUpEvents.eusStepUpTrackerEventProcessStartEvent, userContext, eusError)

        when (userContext) {
            None -> {
                // With no user context there is nothing to step up into, so the waiting caller is
                // released with a not-required decision instead of being left suspended.
                eusError.deferredDecision.complete(PendingConnectionDecision.STEP_UP_NOT_REQUIRED)
                trackEvent(StepUpFlowType.EUS_ERROR, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, eusError, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_NO_USER_CONTEXT)
            }

            is OrgContext -> {
                // No predicate is passed here, unlike the context-change path, so the lookup is
                // not limited to accounts that are flagged as requiring step-up.
                val accountAndWorkspace = userContext.getMatchingAccountAndWorkspace(authApi)
                handleEUSErrorProcessing(userContext, eusError, accountAndWorkspace.account, accountAndWorkspace.workspace)
            }

            is WorkspaceContext -> {
                val accountAndWorkspace = userContext.getMatchingAccountAndWorkspace(authApi)
                handleEUSErrorProcessing(userContext, eusError, accountAndWorkspace.account, accountAndWorkspace.workspace)
            }

            else -> {}
        }
    }

    private fun handleEUSErrorProcessing(userContext: UserContext, eusError: AccountEUSError, matchingAuthAccount: AuthAccount?, matchingWorkspace: AuthWorkspace?) {
        // An account whose remoteId is null is treated as matching the error. Only a known
        // remoteId that differs from the error's accountRemoteId counts as a mismatch.
        if (matchingAuthAccount == null || (matchingAuthAccount.remoteId != null && matchingAuthAccount.remoteId != eusError.accountRemoteId)) {
            eusError.deferredDecision.complete(PendingConnectionDecision.STEP_UP_NOT_REQUIRED)
            trackEvent(StepUpFlowType.EUS_ERROR, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, eusError, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_ACCOUNT_MISMATCH)
            return
        }

        if (matchingWorkspace == null) {
            eusError.deferredDecision.complete(PendingConnectionDecision.STEP_UP_NOT_REQUIRED)
            trackEvent(StepUpFlowType.EUS_ERROR, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, eusError, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_WORKSPACE_MISMATCH)
            return
        }

        // Each applicableTo entry is tested as a case-insensitive substring match against the
        // workspace's org id, and the first hit ends processing. For example, an entry "x-Org1-y"
        // matches orgId "org1".
        eusError.error.applicableTo.forEach {
            if (it.contains(matchingWorkspace.orgId.value, ignoreCase = true)) {
                // The refresh is requested for the account before the decision is registered, so
                // it happens even when verification is then skipped.
                sitesRefresher.refreshRequired(matchingAuthAccount.localId)
                // The store is keyed by the account's local id. A non-null result means another
                // decision for the same account is already pending.
                val completion = pendingCompletionStore.awaitDecision(matchingAuthAccount.localId, eusError.deferredDecision)

                // If existing completion is present -> it is in-progress and we can skip performing step-up verification
                if (completion == null) {
                    performStepUp(StepUpFlowType.EUS_ERROR, matchingAuthAccount.localId, eusError.error.acr)
                }
                // Success is reported whether verification was started here or was already in
                // progress.
                trackEvent(StepUpFlowType.EUS_ERROR, GASEUSStepUpEvents.eusStepUpTrackerEventProcessSuccessEvent, userContext, eusError)
                return
            }
        }

        // This is reached when no entry matched, including when applicableTo is empty.
        eusError.deferredDecision.complete(PendingConnectionDecision.STEP_UP_NOT_REQUIRED)
        trackEvent(StepUpFlowType.EUS_ERROR, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, eusError, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_ORG_MISMATCH)
    }

    private fun processContextChange(flowType: StepUpFlowType, userContext: UserContext) {
        trackEvent(flowType, GASEUSStepUpEvents.eusStepUpTrackerEventProcessStartEvent, userContext)

        when (userContext) {
            None -> {
                trackEvent(flowType, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_NO_USER_CONTEXT)
            }

            is OrgContext -> {
                // The predicate limits matching to accounts whose stepUpRequired flag is set. A
                // null account below therefore also covers accounts that exist but do not need
                // step-up.
                val accountAndWorkspace = userContext.getMatchingAccountAndWorkspace(authApi) { it.stepUpRequired }
                handleContextChangeProcessing(flowType, userContext, accountAndWorkspace.account, accountAndWorkspace.workspace)
            }

            is WorkspaceContext -> {
                val accountAndWorkspace = userContext.getMatchingAccountAndWorkspace(authApi) { it.stepUpRequired }
                handleContextChangeProcessing(flowType, userContext, accountAndWorkspace.account, accountAndWorkspace.workspace)
            }

            else -> {}
        }
    }

    private fun handleContextChangeProcessing(flowType: StepUpFlowType, userContext: UserContext, matchingAuthAccount: AuthAccount?, matchingWorkspace: AuthWorkspace?) {
        if (matchingAuthAccount == null) {
            trackEvent(flowType, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_ACCOUNT_MISMATCH)
            return
        }

        // The safe call rejects both a missing workspace and a workspace without stepUpInfo.
        if (matchingWorkspace?.stepUpInfo == null) {
            trackEvent(flowType, GASEUSStepUpEvents.eusStepUpTrackerEventProcessAbortEvent, userContext, abortReason = EUSStepUpAbortReason.STEP_UP_FLOW_WORKSPACE_MISMATCH)
            return
        }

        // Unlike the error path, this one does not consult the pending store. Verification is
        // requested directly with the acr from the workspace's stepUpInfo.
        performStepUp(flowType, matchingAuthAccount.localId, matchingWorkspace.stepUpInfo!!.acr!!)
        trackEvent(flowType, GASEUSStepUpEvents.eusStepUpTrackerEventProcessSuccessEvent, userContext)
    }

    private fun performStepUp(stepUpFlowType: StepUpFlowType, accountLocalId: String, acrValue: String) {
        stepUpViewManagerApi.performStepUpVerification(stepUpFlowType, accountLocalId, acrValue)
    }

    /**
     * Builds the analytics attribute map: the flow type is always included, context fields are
     * added according to the context type, and error and abort-reason fields are added only when
     * those arguments are given.
     */
    private fun trackEvent(
        flowType: StepUpFlowType,
        event: EUSStepUpAnalytics.AnalyticsEvent,
        context: UserContext,
        eventError: AccountEUSError? = null,
        abortReason: EUSStepUpAbortReason? = null,
    ) {
        // The flow type is sent under the key "taskId".
        val attributesMap = mutableMapOf<String, Any?>(
            StepUpFlowTypeAttrKey to flowType.type,
        )
        // Context types other than the three checked here add no context attributes.
        if (context is None) {
            // don't add any context-related attributes
        } else if (context is OrgContext) {
            attributesMap.apply {
                put(AccountRemoteIdKey, context.accountRemoteId)
                put(OrgIdKey, context.orgId)
            }
        } else if (context is WorkspaceContext) {
            attributesMap.apply {
                put(AccountRemoteIdKey, context.accountRemoteId)
                put(OrgIdKey, context.orgId)
                put(WorkspaceAriKey, context.workspaceARI)
            }
        }
        if (eventError != null) {
            attributesMap.apply {
                put(EUSErrorAccountRemoteIdKey, eventError.accountRemoteId)
                put(AcrValueKey, eventError.error.acr)
                // The applicableTo list is put into the map as a list value, not joined into a
                // string.
                put(ApplicableToKey, eventError.error.applicableTo)
            }
        }
        if (abortReason != null) {
            attributesMap.apply {
                put(AbortReasonKey, abortReason.abortReason)
            }
        }
        tracker.trackPlatformEvent(event, attributesMap)
    }

    /**
     * TAG is used for logging; the other constants are the attribute keys that trackEvent sends.
     */
    companion object {
        private const val TAG = "EUSEventProcessor"
        private const val StepUpFlowTypeAttrKey = "taskId"
        private const val AccountRemoteIdKey = "accountRemoteId"
        private const val OrgIdKey = "orgId"
        private const val WorkspaceAriKey = "workspaceAri"
        private const val AbortReasonKey = "reason"
        private const val EUSErrorAccountRemoteIdKey = "eusErrorAccountRemoteId"
        private const val AcrValueKey = "acrValue"
        private const val ApplicableToKey = "applicableTo"
    }
}
