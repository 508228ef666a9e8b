package com.atlassian.jira.feature.debugger.impl.domain

import com.atlassian.android.jira.core.common.internal.presentation.base.JiraTheme
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import com.atlassian.jira.feature.debugger.DebuggerPrefs
import com.atlassian.jira.feature.settings.JiraThemeUseCase
import javax.inject.Inject

private const val KEY_DEBUGGER_ENABLED = "debuggerEnabled"

/**
 * Keeps the debugger's switch in the app's preferences, so recording stays on across restarts
 * until it is turned off.
 */
class DebuggerPrefsImpl @Inject constructor(
    private val appPrefs: AppPrefs,
    private val jiraThemeUseCase: JiraThemeUseCase
) : DebuggerPrefs {

    override fun isDebuggerEnabled(): Boolean = appPrefs.getBoolean(KEY_DEBUGGER_ENABLED, false)

    override fun setDebuggerEnabled(enabled: Boolean) {
        appPrefs.edit().putBoolean(KEY_DEBUGGER_ENABLED, enabled).apply()
    }

    override fun getTheme(): JiraTheme = jiraThemeUseCase.get()
}
