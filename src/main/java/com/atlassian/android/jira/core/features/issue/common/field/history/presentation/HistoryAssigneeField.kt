/*
 * Wraps a history entry about an assignee change into an IssueField whose key is a fixed prefix
 * plus the entry id and whose type is AppHistoryAssigneeItem, with the HistoryItem as its content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

data class HistoryAssigneeField(val historyItem: HistoryItem) {

    companion object {
        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:history_assignee_item:"

        @JvmStatic
        fun createKey(historyId: String): String = "$KEY_PREFIX$historyId"

        @JvmStatic
        fun from(content: HistoryItem): IssueField {
            return IssueField.Builder(createKey(content.id), KnownType.AppHistoryAssigneeItem)
                .setContent(content)
                .build()
        }
    }
}
