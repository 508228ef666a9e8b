/*
 * Connects the public interface's companion to the internal implementation: extensions on the
 * interface's class return the Schema object and build a new implementation around a driver.
 */
@file:JvmName("DelightDatabaseImplKt")

package com.atlassian.android.jira.core.data.unauthenticated.impl

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.atlassian.android.jira.core.data.unauthenticated.DelightDatabase
import kotlin.reflect.KClass

internal fun KClass<DelightDatabase>.getSchema(): SqlSchema<QueryResult.Value<Unit>> = DelightDatabaseImpl.Schema

internal fun KClass<DelightDatabase>.newInstance(driver: SqlDriver): DelightDatabase = DelightDatabaseImpl(driver)
