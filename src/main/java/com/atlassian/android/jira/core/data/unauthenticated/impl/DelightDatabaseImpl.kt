/*
 * Implements the database, whose four query objects all use the driver passed to the constructor.
 * The Schema object either creates a fresh database at version 5 or upgrades an older one step by
 * step. New databases go through create, which builds all six tables and both indexes in one pass.
 * Existing ones go through migrate, which splits the version range at each applicable callback and
 * runs migrateInternal for each piece, so every callback sees the schema as it stood just after
 * its own version.
 */
package com.atlassian.android.jira.core.data.unauthenticated.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.atlassian.android.jira.core.data.unauthenticated.DelightDatabase
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries
import com.atlassian.jira.feature.debugger.impl.analytics.data.db.DbDebuggerAnalyticQueries
import com.atlassian.jira.feature.debugger.impl.network.data.db.DbDebuggerNetworkQueries

/**
 * TransacterImpl supplies the transaction methods over the same driver that the query objects use.
 */
internal class DelightDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), DelightDatabase {
  override val dbAppInteractionQueries: DbAppInteractionQueries = DbAppInteractionQueries(driver)

  override val dbPushRegistrationQueries: DbPushRegistrationQueries = DbPushRegistrationQueries(driver)

  override val dbDebuggerAnalyticQueries: DbDebuggerAnalyticQueries =
      DbDebuggerAnalyticQueries(driver)

  override val dbDebuggerNetworkQueries: DbDebuggerNetworkQueries =
      DbDebuggerNetworkQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Create builds in one pass the same layout that migrateInternal reaches after its last step,
    // the one guarded by 4.
    override val version: Long
      get() = 5

    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      driver.execute(null, """
          |CREATE TABLE dbAppInteraction (
          | interaction_key TEXT NOT NULL PRIMARY KEY,
          | count INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE dbAppInteractionPrompt (
          | prompt_key TEXT NOT NULL PRIMARY KEY,
          | last_seen_version INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE dbPushRegistration (
          | registrationId TEXT NOT NULL PRIMARY KEY,
          | userId TEXT NOT NULL,
          | isDirty INTEGER NOT NULL,
          | token TEXT NOT NULL,
          | restUrl TEXT NOT NULL,
          | lastActivityDate TEXT NOT NULL,
          | privateUrl TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS DummyTable (
          |    id INTEGER NOT NULL PRIMARY KEY
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE dbDebuggerAnalytic (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    action TEXT NOT NULL,
          |    eventType TEXT NOT NULL,
          |    actionSubject TEXT NOT NULL,
          |    actionSubjectId TEXT NOT NULL,
          |    source TEXT NOT NULL,
          |    attributes TEXT NOT NULL DEFAULT '{}'
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE dbDebuggerNetwork (
          |    id INTEGER NOT NULL PRIMARY KEY,
          |    method TEXT,
          |    statusCode INTEGER,
          |    dbHttpCallRecord TEXT
          |)
          """.trimMargin(), 0)
      // The indexes are built after the tables they cover, and each indexes its table's primary
      // key column.
      driver.execute(null, """CREATE INDEX debugger_analytic_index ON dbDebuggerAnalytic(id)""", 0)
      driver.execute(null, """CREATE INDEX debugger_index ON dbDebuggerNetwork(id)""", 0)
      return QueryResult.Unit
    }

    // Runs each block whose threshold t satisfies oldVersion <= t < newVersion. For oldVersion 2
    // and newVersion 4, it runs the blocks guarded by 2 and 3 and skips those guarded by 1 and 4.
    // Equal versions run nothing.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long
    ): QueryResult.Value<Unit> {
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE dbPushRegistration (
            | registrationId TEXT NOT NULL PRIMARY KEY,
            | userId TEXT NOT NULL,
            | isDirty INTEGER NOT NULL,
            | token TEXT NOT NULL,
            | restUrl TEXT NOT NULL,
            | lastActivityDate TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }

      // The table is dropped and rebuilt rather than altered, so existing registration rows are
      // discarded, and the new layout adds the NOT NULL privateUrl column.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |DROP TABLE dbPushRegistration
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbPushRegistration (
            | registrationId TEXT NOT NULL PRIMARY KEY,
            | userId TEXT NOT NULL,
            | isDirty INTEGER NOT NULL,
            | token TEXT NOT NULL,
            | restUrl TEXT NOT NULL,
            | lastActivityDate TEXT NOT NULL,
            | privateUrl TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }

      // This block and the next share one condition and run in order, adding the network table and
      // then the analytic table, each followed by its index.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbDebuggerNetwork (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    method TEXT,
            |    statusCode INTEGER,
            |    dbHttpCallRecord TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX debugger_index ON dbDebuggerNetwork(id)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS dbDebuggerAnalytic (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    action TEXT NOT NULL,
            |    eventType TEXT NOT NULL,
            |    actionSubject TEXT NOT NULL,
            |    actionSubjectId TEXT NOT NULL,
            |    source TEXT NOT NULL,
            |     attributes TEXT NOT NULL DEFAULT '{}'
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE INDEX debugger_analytic_index ON dbDebuggerAnalytic(id)
            """.trimMargin(), 0)
      }
      // The last step only adds DummyTable, using the same statement as create.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS DummyTable (
            |    id INTEGER NOT NULL PRIMARY KEY
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    // Example: oldVersion 1, newVersion 5 and one callback with afterVersion 2. First
    // migrateInternal(1, 3) runs the blocks guarded by 1 and 2, then the callback runs and
    // lastVersion becomes 3. Finally migrateInternal(3, 5) runs the remaining blocks.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion
    ): QueryResult.Value<Unit> {
      // Tracks the version the schema has reached so far, so each migrateInternal call starts
      // where the previous one stopped.
      var lastVersion = oldVersion
      // The until range keeps callbacks from oldVersion up to newVersion minus one. A callback at
      // newVersion or above, or below oldVersion, is dropped without running.
      callbacks.filter {
          it.afterVersion in oldVersion until newVersion
      }
      .sortedBy { it.afterVersion }
      .forEach { callback ->
        migrateInternal(driver, lastVersion, callback.afterVersion + 1)
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }
      // Covers the versions above the last callback, or the whole range when no callback applies.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}
