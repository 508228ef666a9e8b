package com.atlassian.android.jira.core.features.issue.common.field.text.status

/**
 * Listen to actions from the secondary status fields.
 */
interface SecondaryStatusActionListener {
    /**
     * Called when the secondary status field is clicked.
     */
    fun onSecondaryStatusClicked()
}
