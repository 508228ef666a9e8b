/*
 * Declares one call taking an account id and a deferred decision, returning a decision or null.
 */
package com.atlassian.mobilekit.eus

import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision
import kotlinx.coroutines.CompletableDeferred

interface PendingDecisionsHolderApi {
    fun awaitDecision(accountLocalId: String, deferredDecision: CompletableDeferred<PendingConnectionDecision>): PendingConnectionDecision?
}
