package com.atlassian.mobilekit.eus

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision.STEP_UP_ABORTED
import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision.STEP_UP_SUCCESSFUL
import com.atlassian.mobilekit.eus.ui.StepUpStatusTrackerApi
import com.atlassian.mobilekit.module.eus.StepUpStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds pending decisions related to step-up. When using await function, it will wait until decision is completed.
 * If decision already completed, then returns it without waiting.
 */
class PendingDecisionsHolder(
    private val dispatcherProvider: DispatcherProvider,
    private val stepUpStatusTrackerApi: StepUpStatusTrackerApi,
    private val analyticsTracker: EUSStepUpAnalytics
) : PendingDecisionsHolderApi {

    /**
     * Because the code is in coroutine dispatcher context, and at the same time it uses blocking function runBlocking,
     * it is needed to use mutex to ensure, for instance, the await function is not called after the completion of deferred (race condition).
     * */
    private val mutex: Mutex = Mutex()

    /**
     * Pending decisions per account, kept in memory.
     * */
    private val pendingDecisionsMap: MutableMap<String, MutableList<CompletableDeferred<PendingConnectionDecision>>> =
        mutableMapOf()

    /**
     * Recently received step-up results, checked before a new decision is registered as pending.
     *
     * Default cache expiration is set to 5 seconds.
     * */
    private val expirableResultCache: ExpirableResult<StepUpResult> =
        ExpirableResult(ttl = 5_000, coroutineContext = dispatcherProvider.io)

    /**
     * The listener starts on construction so events are seen while awaitDecision callers are
     * pending.
     */
    init {
        startListeningToStepUpTracker()
    }

    /**
     * Optionally adds deferred decision to pending decisions. If CompletableDeferred currently is not in pending map, but in the last X seconds
     * StepUpStatusTrackerApi emitted event that step up is either completed or cancelled,
     * then it completes CompletableDeferred with that decision. Those StepUpResult entries are kept in slightly modified expirable cache.
     * */
    override fun awaitDecision(
        accountLocalId: String,
        deferredDecision: CompletableDeferred<PendingConnectionDecision>
    ): PendingConnectionDecision? {
        // run this blocking function on the IO dispatcher
        return runBlocking(dispatcherProvider.io) {
            // The cache check and the insert into the pending map share this lock with
            // notifyPendingCompletions. Otherwise an event could land between a cache miss and the
            // insert, and the deferred would stay pending with no later event to finish it.
            mutex.withLock {
                trackEvent(accountLocalId, deferredDecision)
                when {
                    // Success is checked first, so if both results are cached for the account,
                    // success wins.
                    expirableResultCache.contains(result = StepUpResult(accountLocalId, STEP_UP_SUCCESSFUL)) -> {
                        deferredDecision.complete(STEP_UP_SUCCESSFUL)
                        trackEvent(accountLocalId, deferredDecision, STEP_UP_SUCCESSFUL, fromCache = true)
                        STEP_UP_SUCCESSFUL
                    }
                    expirableResultCache.contains(result = StepUpResult(accountLocalId, STEP_UP_ABORTED)) -> {
                        deferredDecision.complete(STEP_UP_ABORTED)
                        trackEvent(accountLocalId, deferredDecision, STEP_UP_ABORTED, fromCache = true)
                        STEP_UP_ABORTED
                    }
                    else -> {
                        // Returning null tells the caller to await the deferred itself; the
                        // listener completes it later.
                        val pendingCompleters = pendingDecisionsMap.getOrPut(accountLocalId) { mutableListOf() }
                        pendingCompleters.add(deferredDecision)
                        null
                    }
                }
            }
        }
    }

    private fun startListeningToStepUpTracker() = CoroutineScope(dispatcherProvider.io).launch {
        stepUpStatusTrackerApi.getStepUpStatusEventFlow().collect {
            // StepUpStatus values other than cancelled or completed are ignored.
            when (it) {
                is StepUpStatus.StepUpCancelled ->
                    notifyPendingCompletions(it.accountLocalId, STEP_UP_ABORTED)
                is StepUpStatus.StepUpCompleted ->
                    notifyPendingCompletions(it.accountLocalId, STEP_UP_SUCCESSFUL)
            }
        }
    }

    /**
     * Completes all CompletableDeferred that are present in pendingDecisionsMap. If entry is normally added as a result
     * of call to awaitDecision function, then here we are completing those entries.
     * */
    private suspend fun notifyPendingCompletions(accountLocalId: String, decision: PendingConnectionDecision) {
        mutex.withLock {
            // The waiters for this account are taken out of the map, so each is completed once.
            // If nobody is waiting, the result is still cached below for a later awaitDecision.
            val pendingCompleters = pendingDecisionsMap.remove(accountLocalId).orEmpty()
            for (completer in pendingCompleters) {
                completer.complete(decision)
                trackEvent(accountLocalId, completer, decision, fromCache = false)
            }
            // The result is cached only after the waiters are completed, so awaitDecision calls in
            // the next 5 seconds get it without waiting.
            expirableResultCache.addResult(result = StepUpResult(accountLocalId, decision))
        }
    }

    private fun trackEvent(
        accountLocalId: String,
        deferredDecision: Deferred<PendingConnectionDecision>,
        result: PendingConnectionDecision? = null,
        fromCache: Boolean? = null
    ) {
        val event = when (result) {
            null -> GASEUSStepUpEvents.eusAwaitPendingDecisionStartEvent
            PendingConnectionDecision.STEP_UP_SUCCESSFUL -> GASEUSStepUpEvents.eusAwaitPendingDecisionSuccessEvent
            PendingConnectionDecision.STEP_UP_ABORTED -> GASEUSStepUpEvents.eusAwaitPendingDecisionAbortEvent
            // NOT_REQUIRED is reported with the abort event.
            PendingConnectionDecision.STEP_UP_NOT_REQUIRED -> GASEUSStepUpEvents.eusAwaitPendingDecisionAbortEvent
        }

        analyticsTracker.trackPlatformEvent(
            event,
            buildMap {
                put("taskId", "awaitStatusInPendingDecisionsHolder")
                put("accountLocalId", accountLocalId)
                // The hash code pairs the start and result events logged for the same deferred.
                put("pendingDecisionId", deferredDecision.hashCode())
                result?.let {
                    put("stepUpDecision", it.name)
                }
                fromCache?.let {
                    put("fromCache", it)
                }
            }
        )
    }
}
