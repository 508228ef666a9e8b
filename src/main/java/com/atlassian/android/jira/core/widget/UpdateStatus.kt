package com.atlassian.android.jira.core.widget

// Sent as an extra in the widget refresh broadcast
internal enum class UpdateStatus {
    /**
     * The list factory sends only SUCCESS or FAILED.
     */
    STARTED,
    SUCCESS,
    FAILED
}
