package com.atlassian.android.jira.core.features.issue.common.field.text.status

/**
 * Listen to actions from the status field.
 */
interface StatusActionListener {
    /**
     * Called when the status field is clicked.
     */
    fun onStatusClicked()
    fun doneAnimationStarted()
}
