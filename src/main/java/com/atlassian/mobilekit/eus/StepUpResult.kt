package com.atlassian.mobilekit.eus

import com.atlassian.mobilekit.eus.stepuperror.PendingConnectionDecision

/**
 * Represents the result of a step-up authentication flow for an account.
 *
 * Carries both the target account and the decision taken in the flow.
 *
 * @property accountId The unique identifier of the account that was being authenticated
 * @property result The decision taken in the step-up flow
 */
data class StepUpResult(
    val accountId: String,
    val result: PendingConnectionDecision
)
