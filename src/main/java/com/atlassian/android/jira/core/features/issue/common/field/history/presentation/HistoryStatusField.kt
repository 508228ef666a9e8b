/*
 * Turns a history item into an IssueField of the status-history known type, keyed by the item's id
 * so each history item yields its own field key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

data class HistoryStatusField(val historyItem: HistoryItem) {
    companion object {
        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:history_status_item:"

        @JvmStatic
        fun from(content: HistoryItem): IssueField =
            IssueField.Builder(createKey(content.id), KnownType.AppHistoryStatusItem)
                .setContent(content)
                .build()

        /**
         * Plain concatenation: an id of 42 gives the prefix, which already ends in a colon,
         * followed directly by 42.
         */
        @JvmStatic
        fun createKey(historyId: String): String = KEY_PREFIX + historyId
    }
}
