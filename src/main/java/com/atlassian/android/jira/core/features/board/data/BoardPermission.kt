/*
 * Enumerates the four board permissions held in BoardMediaMeta's EnumSet.
 */
package com.atlassian.android.jira.core.features.board.data

enum class BoardPermission {
    EditBoardConfig,
    DeleteIssue,
    CreateIssue,
    ManageSprint
}
