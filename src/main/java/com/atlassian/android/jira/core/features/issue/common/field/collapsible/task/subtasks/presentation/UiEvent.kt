/*
 * User actions sent to the presenter. Summary and issue-type changes carry their new values.
 * Cancel and save are singletons carrying no data, and each overrides toString to give its own
 * name.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.subtasks.presentation

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

sealed class UiEvent {
    data class SummaryChanged(val summary: String) : UiEvent()
    data class IssueTypeSelected(val issueType: IssueType) : UiEvent()

    object CancelClicked : UiEvent() {
        override fun toString(): String = "CancelClicked"
    }

    object SaveClicked : UiEvent() {
        override fun toString(): String = "SaveClicked"
    }
}
