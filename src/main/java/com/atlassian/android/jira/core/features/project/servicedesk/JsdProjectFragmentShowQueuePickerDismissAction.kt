package com.atlassian.android.jira.core.features.project.servicedesk

/**
 * Closing the sheet without a pick leaves the current selection unchanged.
 */
internal object JsdProjectFragmentShowQueuePickerDismissAction : () -> Unit {
    override fun invoke() {
        // do nothing on dismiss
    }
}
