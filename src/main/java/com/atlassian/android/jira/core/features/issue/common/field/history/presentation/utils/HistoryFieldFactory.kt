/*
 * Maps each history item type to its presentation. getHistoryField turns a HistoryItem into the
 * IssueField built by the matching history field class, and getIssueFieldTypeForHistory gives the
 * known field type for that kind of item. Both when expressions cover the same six types with no
 * else branch, so adding a new HistoryItemType stops compilation until both mappings handle it.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.presentation.utils

import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryAssigneeField
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryGenericField
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryPriorityField
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryResponderField
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryStatusField
import com.atlassian.android.jira.core.features.issue.common.field.history.presentation.HistoryWorklogField
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItem
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryItemType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType

object HistoryFieldFactory {
    /**
     * The choice depends only on historyItem.historyItemType; the whole item is passed on to the
     * chosen builder.
     */
    fun getHistoryField(historyItem: HistoryItem): IssueField {
        return when (historyItem.historyItemType) {
            HistoryItemType.GENERIC -> HistoryGenericField.from(historyItem)
            HistoryItemType.ASSIGNEE -> HistoryAssigneeField.from(historyItem)
            HistoryItemType.PRIORITY -> HistoryPriorityField.from(historyItem)
            HistoryItemType.STATUS -> HistoryStatusField.from(historyItem)
            HistoryItemType.WORKLOG -> HistoryWorklogField.from(historyItem)
            HistoryItemType.RESPONDER -> HistoryResponderField.from(historyItem)
        }
    }

    /**
     * Example: STATUS yields KnownType.AppHistoryStatusItem, matching the STATUS branch of
     * getHistoryField, which builds through HistoryStatusField. Keep the two mappings aligned when
     * changing either.
     */
    fun getIssueFieldTypeForHistory(historyItemType: HistoryItemType): KnownType<Unit> {
        return when (historyItemType) {
            HistoryItemType.GENERIC -> KnownType.AppHistoryGenericItem
            HistoryItemType.ASSIGNEE -> KnownType.AppHistoryAssigneeItem
            HistoryItemType.PRIORITY -> KnownType.AppHistoryPriorityItem
            HistoryItemType.STATUS -> KnownType.AppHistoryStatusItem
            HistoryItemType.WORKLOG -> KnownType.AppHistoryWorklogItem
            HistoryItemType.RESPONDER -> KnownType.AppHistoryResponderItem
        }
    }
}
