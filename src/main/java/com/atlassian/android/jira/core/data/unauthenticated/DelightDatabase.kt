/*
 * Defines the database entry point: one interface joins SQLDelight's Transacter with two other
 * DelightDatabase interfaces, and its companion gets the schema and builds instances through
 * extension functions on the interface's own class, so callers never name the implementation.
 */
package com.atlassian.android.jira.core.data.unauthenticated

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import com.atlassian.android.jira.core.data.unauthenticated.impl.getSchema
import com.atlassian.android.jira.core.data.unauthenticated.impl.newInstance

interface DelightDatabase:
    Transacter,
    com.atlassian.android.jira.core.base.data.unauthenticated.DelightDatabase,
    com.atlassian.jira.feature.debugger.impl.DelightDatabase {
        public override fun transaction(noEnclosing: Boolean, body: TransactionWithoutReturn.() -> Unit) 
        public override fun <R> transactionWithResult(noEnclosing: Boolean, bodyWithReturn: TransactionWithReturn<R>.() -> R): R 
      companion object {
        public val Schema: SqlSchema<QueryResult.Value<Unit>>
          get() = DelightDatabase::class.getSchema()

        /**
         * Each call builds a new implementation object around the given driver, and nothing is
         * cached here.
         */
        public operator fun invoke(driver: SqlDriver): DelightDatabase =  DelightDatabase::class.newInstance(driver)
      }
    }
