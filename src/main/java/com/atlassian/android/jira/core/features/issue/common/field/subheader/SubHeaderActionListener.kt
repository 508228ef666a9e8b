/*
 * Callbacks for the sub-header's copy-link, assignee and summary taps, plus a check on whether
 * tapping the key is enabled.
 */
package com.atlassian.android.jira.core.features.issue.common.field.subheader

interface SubHeaderActionListener {
    fun onCopyLink(showSnackbar: Boolean, fromHeader: Boolean)

    fun onAssigneeClicked()

    fun isKeyClickEnabled(): Boolean

    fun onSummaryClicked()
}
