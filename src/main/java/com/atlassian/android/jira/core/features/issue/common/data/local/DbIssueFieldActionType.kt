/*
 * Names the two kinds of stored field row, which DbIssueField.Adapter persists as String values.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

enum class DbIssueFieldActionType {
    DISPLAY_FIELD,
    CREATE_FIELD
}
