/*
 * Wraps a responder-change HistoryItem as an IssueField of type AppHistoryResponderItem, keyed by
 * KEY_PREFIX followed by the item's id, so each history entry gets its own key; the data class
 * itself only holds the item.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

data class HistoryResponderField(val historyItem: HistoryItem) {

    companion object {
        fun from(content: HistoryItem): IssueField = IssueField.Builder(createKey(content.id), KnownType.AppHistoryResponderItem)
            .setContent(content)
            .build()

        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:history_responder_item:"

        private fun createKey(historyId: String) = "$KEY_PREFIX$historyId"
    }
}
