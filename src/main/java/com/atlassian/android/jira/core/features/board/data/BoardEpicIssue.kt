/*
 * Board epic that also carries the epic issue's numeric id and summary.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardEpicIssue(
    override val key: String,
    override val name: String?,
    override val color: String,
    val id: Long,
    val summary: String
) : BoardEpic
