package com.atlassian.android.jira.core.common.internal.data.local.sql

import app.cash.sqldelight.db.SqlDriver

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.base.di.authenticated.AuthenticatedSqlDriver

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes all rows in the [AuthenticatedDelightDatabase] that is currently configured.
 */
internal class DelightDbWipeDataUseCaseImpl @Inject constructor(
    @AuthenticatedSqlDriver private val sqlDriver: SqlDriver,
    private val authenticatedDelightDatabase: AuthenticatedDelightDatabase
) : DelightDbWipeDataUseCase {

    override suspend fun execute() {
        withContext(Dispatchers.IO) {
            // Deferring foreign key constraints until the outer transaction is committed enables
            // us to delete from database without dropping the tables.
            authenticatedDelightDatabase.transaction {
                // defer_foreign_keys resets when the transaction ends, so it is set inside it.
                // Deleting tables in any order then fails only if violations remain at commit.
                sqlDriver.execute(null, "PRAGMA defer_foreign_keys = TRUE", 0)
                sqlDriver.iterateOverNonSystemTables { tableName ->
                    sqlDriver.execute(null, "DELETE FROM $tableName", 0)
                }
            }
            // VACUUM cannot run inside a transaction, so it runs after the commit to shrink the
            // file.
            sqlDriver.execute(null, "VACUUM", 0)
        }
    }
}
