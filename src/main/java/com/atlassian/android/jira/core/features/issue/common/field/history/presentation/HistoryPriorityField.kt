/*
 * Wraps a HistoryItem as an IssueField of type AppHistoryPriorityItem, keyed by its own prefix
 * plus the item's id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

data class HistoryPriorityField(
    val historyItem: HistoryItem
) {
    companion object {
        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:history_priority_item:"

        /**
         * The prefix and id are simply concatenated. This prefix differs from the generic history
         * key's prefix, so the same id yields distinct keys for the two kinds.
         */
        @JvmStatic
        fun createKey(historyId: String): String = KEY_PREFIX + historyId

        @JvmStatic
        fun from(content: HistoryItem): IssueField = IssueField.Builder(
            createKey(content.id),
            KnownType.AppHistoryPriorityItem
        )
            .setContent(content)
            .build()
    }
}
