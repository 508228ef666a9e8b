package com.atlassian.jira.feature.board.impl

import app.cash.sqldelight.Transacter
import com.atlassian.jira.feature.board.impl.cardcovers.data.local.db.DbBoardCardCoverQueries
import com.atlassian.jira.feature.board.impl.cardcovers.data.local.db.DbIssueCardCoverQueries
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardColumnQueries
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardIssueQueries
import com.atlassian.jira.feature.board.impl.data.local.db.DbBoardQueries

/**
 * This module's part of the signed-in user's database: its query groups, which the app's database
 * combines with the other modules' on one driver.
 */
interface AuthenticatedDelightDatabase : Transacter {
    val dbBoardQueries: DbBoardQueries

    val dbBoardCardCoverQueries: DbBoardCardCoverQueries

    val dbBoardColumnQueries: DbBoardColumnQueries

    val dbBoardIssueQueries: DbBoardIssueQueries

    val dbIssueCardCoverQueries: DbIssueCardCoverQueries
}
