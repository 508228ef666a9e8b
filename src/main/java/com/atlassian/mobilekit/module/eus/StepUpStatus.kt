/*
 * Step-up outcomes, each carrying the local account id it was reported for.
 */
package com.atlassian.mobilekit.module.eus

sealed class StepUpStatus(open val accountLocalId: String) {
    data class StepUpCompleted(override val accountLocalId: String) : StepUpStatus(accountLocalId)
    data class StepUpCancelled(override val accountLocalId: String) : StepUpStatus(accountLocalId)
}
