package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation

/**
 * Defines the state of the editable Worklog Item.
 */
enum class WorklogItemState {
    /**
     * NORMAL while viewing or after errors; LOADING while editing or loading.
     */
    NORMAL,
    LOADING
}
