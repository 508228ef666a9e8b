package com.atlassian.android.jira.core.features.issue.transition

/**
 * State of the data to be displayed.
 */
enum class State {
    NORMAL,
    LOADING,
    ERROR;
}
