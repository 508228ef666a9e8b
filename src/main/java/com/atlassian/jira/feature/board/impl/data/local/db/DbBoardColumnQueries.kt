/*
 * Keeps a SQLDelight driver and the column adapter yet declares no queries.
 */
package com.atlassian.jira.feature.board.impl.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class DbBoardColumnQueries(
  driver: SqlDriver,
  private val dbBoardColumnAdapter: DbBoardColumn.Adapter,
) : TransacterImpl(driver)
