/*
 * Pairs a step-up error with its account remote ID and a deferred connection decision.
 */
package com.atlassian.mobilekit.eus.stepuperror

import androidx.annotation.Keep
import kotlinx.coroutines.CompletableDeferred

@Keep
data class AccountEUSError(
    val accountRemoteId: String?,
    val error: EUSError,
    val deferredDecision: CompletableDeferred<PendingConnectionDecision>
)
