package com.atlassian.android.jira.core.base.data.unauthenticated

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.atlassian.android.jira.core.base.data.unauthenticated.base.newInstance
import com.atlassian.android.jira.core.base.data.unauthenticated.base.schema
import com.atlassian.android.jira.core.features.discovery.data.local.DbAppInteractionQueries
import com.atlassian.android.jira.core.peripheral.push.registration.data.local.DbPushRegistrationQueries

/**
 * NOTE: this database is initialised outside of any user context, this means that the state table/query
 * we put here cannot directly pertain to any one authenticated user, because if we imagine two logged in
 * users when we perform some query it is not guaranteed that the operation applied to user1 is left untouched
 * by the query operation for user2, since they are both stored in the same database.
 */
interface DelightDatabase : Transacter {
    val dbAppInteractionQueries: DbAppInteractionQueries
    val dbPushRegistrationQueries: DbPushRegistrationQueries

    companion object {
        /**
         * Both members delegate to extensions declared beside the private implementation class,
         * because that class cannot be named from here.
         */
        val Schema: SqlSchema<QueryResult.Value<Unit>>
            get() = DelightDatabase::class.schema

        /**
         * Allows callers to write DelightDatabase(driver). Each call builds a new instance over
         * the given driver, so keep one instance per driver.
         */
        operator fun invoke(driver: SqlDriver): DelightDatabase =
            DelightDatabase::class.newInstance(driver)
    }
}
