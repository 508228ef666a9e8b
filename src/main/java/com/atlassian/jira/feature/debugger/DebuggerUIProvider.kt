package com.atlassian.jira.feature.debugger

/**
 * The debugger's screens.
 */
interface DebuggerUIProvider
