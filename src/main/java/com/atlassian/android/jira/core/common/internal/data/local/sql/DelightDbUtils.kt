/*
 * Holds the query that lists application table names and the file name of the unauthenticated
 * database.
 */
package com.atlassian.android.jira.core.common.internal.data.local.sql

import org.intellij.lang.annotations.Language

internal object DelightDbUtils {
    /**
     * The backslash escapes the underscore, so "_metadata" matches literally rather than as any
     * single character.
     */
    @Language("SQLite")
    const val SQL_QUERY_ALL_NON_SYSTEM_TABLES = "SELECT name FROM sqlite_master " +
            "WHERE type = 'table' AND name NOT LIKE '%sqlite%' AND name NOT LIKE '%\\_metadata%' ESCAPE '\\' " +
            "AND name NOT LIKE '%android%'" +
            "ESCAPE '\\'"

    const val UNAUTHENTICATED_DB_NAME = "delight-jira-db"
}
