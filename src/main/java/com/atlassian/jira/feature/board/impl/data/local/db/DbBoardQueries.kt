/*
 * Opens SQLDelight transactions on the given driver, holding the DbBoard column adapter.
 */
package com.atlassian.jira.feature.board.impl.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class DbBoardQueries(
  driver: SqlDriver,
  private val dbBoardAdapter: DbBoard.Adapter,
) : TransacterImpl(driver)
