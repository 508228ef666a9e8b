/*
 * Opens SQLDelight transactions on the given driver, holding the DbBoardIssue column adapter.
 */
package com.atlassian.jira.feature.board.impl.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class DbBoardIssueQueries(
  driver: SqlDriver,
  private val dbBoardIssueAdapter: DbBoardIssue.Adapter,
) : TransacterImpl(driver)
