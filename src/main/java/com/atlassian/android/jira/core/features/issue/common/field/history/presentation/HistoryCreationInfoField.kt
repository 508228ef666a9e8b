/*
 * Wraps the issue's creation info into an IssueField of type AppHistoryCreationInfoItem with that
 * info as its content.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryCreationInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

data class HistoryCreationInfoField(val historyCreationInfo: HistoryCreationInfo) {

    companion object {
        const val KEY_PREFIX = "com.atlassian.android.jira.core.base:history_creation_info_item:"

        @JvmStatic
        fun createKey(): String = KEY_PREFIX

        @JvmStatic
        fun from(content: HistoryCreationInfo): IssueField {
            return IssueField.Builder(createKey(), KnownType.AppHistoryCreationInfoItem)
                .setContent(content)
                .build()
        }
    }
}
