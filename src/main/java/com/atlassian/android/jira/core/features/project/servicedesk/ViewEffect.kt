/*
 * One-off effects for the service desk project screen: show an error, open the queue picker with
 * categories, an optional incidents summary and the current selection, or dismiss it.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.project.data.Category
import com.atlassian.android.jira.core.incidents.domain.Summary

sealed class ViewEffect {
    data class ShowError(val cause: Throwable) : ViewEffect()
    data class ShowQueuePicker(
        val categories: List<Category>,
        val incidentsSummary: Summary?,
        val selection: JsdSelection?
    ) : ViewEffect()

    object DismissQueuePicker : ViewEffect()
}
