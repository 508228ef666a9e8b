package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql.upgrade

import android.database.sqlite.SQLiteDatabase

/**
 * Removes the received_date, groups and application_roles columns from the accounts table.
 */
fun accountRemoveGroupsAndRolesMigration(db: SQLiteDatabase) {
    // create temp table
    db.execSQL(
        "CREATE TEMPORARY TABLE accounts_temp ( " +
            "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "unique_id TEXT NOT NULL UNIQUE, " +
            "local_auth_id TEXT NOT NULL, " +
            "is_current SHORT DEFAULT 0, " +
            "account_id TEXT NOT NULL, " +
            "cloud_id TEXT NOT NULL)"
    )

    // copy data to temp table
    db.execSQL(
        "INSERT INTO accounts_temp " +
            "SELECT " +
            "_id, " +
            "unique_id, " +
            "local_auth_id, " +
            "is_current, " +
            "account_id, " +
            "cloud_id " +
            "FROM accounts"
    )

    // remove old table
    db.execSQL("DROP TABLE accounts")

    // create new table without removal columns
    db.execSQL(
        "CREATE TABLE accounts ( " +
            "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "unique_id TEXT NOT NULL UNIQUE, " +
            "local_auth_id TEXT NOT NULL, " +
            "is_current SHORT DEFAULT 0, " +
            "account_id TEXT NOT NULL, " +
            "cloud_id TEXT NOT NULL)"
    )

    // insert into new table
    db.execSQL(
        "INSERT INTO accounts " +
            "SELECT " +
            "_id, " +
            "unique_id, " +
            "local_auth_id, " +
            "is_current, " +
            "account_id, " +
            "cloud_id " +
            "FROM accounts_temp"
    )

    // drop temp table
    db.execSQL("DROP TABLE accounts_temp")
}
