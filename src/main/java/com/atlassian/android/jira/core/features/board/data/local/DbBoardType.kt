/*
 * Lists the board types, each carrying its lowercase string value.
 */
package com.atlassian.android.jira.core.features.board.data.local

enum class DbBoardType(val value: String) {
    KANBAN("kanban"),
    SCRUM("scrum"),
    CORE("core"),
    SIMPLE("simple")
}
