/*
 * Backlog query group on the shared driver, holding the issue row's column adapter.
 */
package com.atlassian.jira.feature.backlog.impl.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class BacklogQueries(
  driver: SqlDriver,
  private val dbBacklogIssueAdapter: DbBacklogIssue.Adapter,
) : TransacterImpl(driver)
