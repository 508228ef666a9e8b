package com.atlassian.mobilekit.eus.analytics

/**
 * Defines the possible reasons why an EUS step-up flow might be aborted.
 *
 * Used in analytics event (taskAbort) to track and differentiate the various paths
 * that lead to a step-up authentication process being stopped before completion.
 */
enum class EUSStepUpAbortReason(val abortReason: String) {
    /**
     * Dismissal without logout. The string values are what taskAbort events report, so editing one
     * changes the recorded data even though the constant names stay the same.
     */
    STEP_UP_FLOW_DISMISSED("stepUpFlowDismissed"),

    // Used when the user cancels the flow and is logged out.
    STEP_UP_FLOW_DISMISSED_AND_LOGGED_OUT("stepUpFlowDismissedAndLoggedOut"),

    // Fired when the flow is aborted due to missing user context.
    STEP_UP_FLOW_NO_USER_CONTEXT("noUserContext"),

    // Fired when the active account does not match during interception.
    STEP_UP_FLOW_ACCOUNT_MISMATCH("accountMisMatch"),

    // Fired when the active organisation does not match during interception.
    STEP_UP_FLOW_ORG_MISMATCH("orgMisMatch"),

    // Fired when the active workspace does not match during interception.
    STEP_UP_FLOW_WORKSPACE_MISMATCH("workspaceMisMatch")
}
