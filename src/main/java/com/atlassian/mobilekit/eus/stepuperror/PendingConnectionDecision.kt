/*
 * Possible outcomes of step-up handling for a pending connection.
 */
package com.atlassian.mobilekit.eus.stepuperror

enum class PendingConnectionDecision {
    STEP_UP_NOT_REQUIRED,
    STEP_UP_ABORTED,
    STEP_UP_SUCCESSFUL
}
