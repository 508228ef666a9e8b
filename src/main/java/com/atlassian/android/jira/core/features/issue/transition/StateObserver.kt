package com.atlassian.android.jira.core.features.issue.transition

/**
 * Told each time the transition screen moves to another [State].
 */
interface StateObserver {
    fun onStateChange(state: State)
}
