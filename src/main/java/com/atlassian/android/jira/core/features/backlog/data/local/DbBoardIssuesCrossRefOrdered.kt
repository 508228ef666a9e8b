/*
 * Board id and issue id pair that carries no order value.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

data class DbBoardIssuesCrossRefOrdered(
    val boardId: Long,
    val issueId: Long
)
