/*
 * Pairs an optional board with an optional project ID; either or both may be null.
 */
package com.atlassian.android.jira.core.features.project.data.local

data class DbProjectCentricSelection(
    val boardInfo: DbBoardInfo?,
    val projectId: String?
)
