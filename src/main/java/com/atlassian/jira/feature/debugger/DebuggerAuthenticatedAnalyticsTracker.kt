package com.atlassian.jira.feature.debugger

/**
 * Tracks how a signed-in user opens the debugger.
 */
interface DebuggerAuthenticatedAnalyticsTracker {

    fun trackOpenMainDebuggerClicked()

    fun trackOpenApiExecutorClicked()

    fun trackStartDebuggerClicked()
}
