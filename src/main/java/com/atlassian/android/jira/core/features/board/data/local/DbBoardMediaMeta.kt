/*
 * Groups card media results keyed by id, a media-enabled flag and board permission strings.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardMediaMeta(
    val boardMediaMeta: Map<Long, DbBoardCardMediaResult>,
    val isMediaEnabled: Boolean,
    val boardPermissions: Set<String>
)
