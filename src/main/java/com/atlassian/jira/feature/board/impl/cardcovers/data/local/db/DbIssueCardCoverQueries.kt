/*
 * Holds a SQLDelight driver; its only operations are the transactions inherited from
 * TransacterImpl.
 */
package com.atlassian.jira.feature.board.impl.cardcovers.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class DbIssueCardCoverQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
