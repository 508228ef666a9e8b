package com.atlassian.jira.feature.debugger

import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme

/**
 * The debugger's settings.
 */
interface DebuggerPrefs {

    /**
     * Whether network calls and analytics events are recorded for the debugger.
     */
    fun isDebuggerEnabled(): Boolean

    fun setDebuggerEnabled(enabled: Boolean)

    /**
     * The theme of the debugger's own screens: the app's theme.
     */
    fun getTheme(): JiraTheme
}
