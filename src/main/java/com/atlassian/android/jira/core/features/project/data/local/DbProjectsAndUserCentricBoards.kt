package com.atlassian.android.jira.core.features.project.data.local

/**
 * Data Model class that will be stored in the db
 */
data class DbProjectsAndUserCentricBoards(
    val projects: List<DbProjectInfo> = emptyList(),
    val favouriteProjects: List<DbProjectInfo> = emptyList(),
    val userCentricBoards: List<DbBoardInfo> = emptyList()
)
