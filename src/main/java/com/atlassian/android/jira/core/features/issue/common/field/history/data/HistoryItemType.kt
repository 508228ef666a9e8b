/*
 * Kinds of history change, derived from an item's old or new value.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data

enum class HistoryItemType {
    GENERIC, ASSIGNEE, PRIORITY, STATUS, WORKLOG, RESPONDER
}
