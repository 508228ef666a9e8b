/*
 * Defines the schema and the implementation behind the unauthenticated database, and keeps the
 * implementation class private to this file. DelightDatabaseImpl passes its single driver to its
 * transaction support and to both query holders, so all of them run statements through that same
 * driver. Schema reports version 1. Its create builds three tables, and its migrate runs no
 * statements. The two KClass extensions at the end are how the companion in DelightDatabase
 * reaches the private class and its schema.
 */
package com.atlassian.android.jira.core.base.data.unauthenticated.base

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries

import kotlin.reflect.KClass

private class DelightDatabaseImpl(
    driver: SqlDriver
) : TransacterImpl(driver), DelightDatabase {
    /**
     * Both query holders are built once, when the database object is constructed, and are reused
     * for its whole lifetime.
     */
    override val dbAppInteractionQueries: DbAppInteractionQueries = DbAppInteractionQueries(driver)
    override val dbPushRegistrationQueries: DbPushRegistrationQueries = DbPushRegistrationQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        // The three CREATE TABLE statements have no IF NOT EXISTS clause, so SQLite rejects them
        // if any of these tables already exists; create is only meant for an empty database.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(
                null,
                """
          |CREATE TABLE dbAppInteraction (
          | interaction_key TEXT NOT NULL PRIMARY KEY,
          | count INTEGER NOT NULL
          |)
          """.trimMargin(),
                0
            )
            driver.execute(
                null,
                """
          |CREATE TABLE dbAppInteractionPrompt (
          | prompt_key TEXT NOT NULL PRIMARY KEY,
          | last_seen_version INTEGER NOT NULL
          |)
          """.trimMargin(),
                0
            )
            driver.execute(
                null,
                """
          |CREATE TABLE dbPushRegistration (
          | registrationId TEXT NOT NULL PRIMARY KEY,
          | userId TEXT NOT NULL,
          | isDirty INTEGER NOT NULL,
          | token TEXT NOT NULL,
          | restUrl TEXT NOT NULL,
          | lastActivityDate TEXT NOT NULL,
          | privateUrl TEXT NOT NULL
          |)
          """.trimMargin(),
                0
            )
            return QueryResult.Unit
        }

        // Returns Unit for every oldVersion and newVersion pair without running SQL and without
        // invoking any of the AfterVersion callbacks.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}

internal val KClass<DelightDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = DelightDatabaseImpl.Schema

/**
 * Each call builds a new DelightDatabaseImpl, so callers that want one shared database must keep
 * the returned instance.
 */
internal fun KClass<DelightDatabase>.newInstance(driver: SqlDriver): DelightDatabase =
    DelightDatabaseImpl(driver)
