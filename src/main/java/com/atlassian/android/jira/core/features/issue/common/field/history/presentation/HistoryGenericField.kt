/*
 * Wraps a HistoryItem as an IssueField of type AppHistoryGenericItem whose key is a fixed prefix
 * followed by the item's id.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

data class HistoryGenericField(val historyItem: HistoryItem) {
    companion object {
        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:history_generic_item:"

        /**
         * Plain concatenation, so an id "42" gives KEY_PREFIX + "42", and equal ids always give
         * equal keys.
         */
        @JvmStatic
        fun createKey(historyId: String): String = KEY_PREFIX + historyId

        @JvmStatic
        fun from(content: HistoryItem): IssueField =
            IssueField.Builder(createKey(content.id), KnownType.AppHistoryGenericItem)
                .setContent(content)
                .build()
    }
}
