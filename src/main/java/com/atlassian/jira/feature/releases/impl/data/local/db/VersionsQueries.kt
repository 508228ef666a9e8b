/*
 * A query group offering only the transaction methods it inherits, run over the given driver.
 */
package com.atlassian.jira.feature.releases.impl.`data`.local.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class VersionsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver)
