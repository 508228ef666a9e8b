package com.atlassian.jira.feature.debugger

/**
 * The debugger's settings.
 */
interface DebuggerPrefs {

    /**
     * Whether network calls are recorded for the debugger.
     */
    fun isDebuggerEnabled(): Boolean
}
