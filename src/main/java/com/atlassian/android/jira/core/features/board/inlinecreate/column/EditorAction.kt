/*
 * Lists the actions a user can take inside the inline issue editor.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

enum class EditorAction {
    SelectSprint,
    SelectStatus,
    SelectAssignee,
    SelectIssueParent,
    EditSummary,
    AttachMedia
}
