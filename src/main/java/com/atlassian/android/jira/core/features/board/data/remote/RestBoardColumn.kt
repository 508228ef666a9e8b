package com.atlassian.android.jira.core.features.board.data.remote

/*
Classes representing the raw Board DTO and associated parts
 */
data class RestBoardColumn(
        val id: Long?,
        val name: String,
        val statusIds: List<String>,
        val statuses: List<RestBoardStatus>,
        val issues: List<RestBoardIssue>,
        val maxLimit: Int?,
        val minLimit: Int?
)
