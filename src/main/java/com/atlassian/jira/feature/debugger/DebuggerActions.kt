package com.atlassian.jira.feature.debugger

/**
 * The broadcast actions the debugger answers to.
 */
enum class DebuggerActions(val value: String) {
    StartDebuggerService("com.atlassian.jira.feature.debugger.action.START_DEBUGGER_SERVICE"),
}
