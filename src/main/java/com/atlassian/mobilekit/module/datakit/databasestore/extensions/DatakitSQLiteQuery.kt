package com.atlassian.mobilekit.module.datakit.databasestore.extensions

class DatakitSQLiteQuery {

    /**
     * Builds a query that deletes expired records from the specified table.
     *
     * If expirationMillis param is not provided, it will generate a query that uses timeToLiveMillis column, otherwise,
     * it will generate query that uses creationTimeMillis column and own internal logic to define if specific node expired.
     *
     * @param tableName The name of the table from which expired records will be deleted.
     * @param expirationMillis The expiration period in milliseconds (optional).
     * @return The generated SQL delete query.
     */
    fun deleteExpired(tableName: String, expirationMillis: Long? = null): String {
        // A given period overrides any per-row lifetime. A row is deleted once creation plus
        // period is strictly before now, e.g. 1000 + 500 < 1600.
        return if (expirationMillis != null) {
            val currentTimeMs = System.currentTimeMillis()

            "DELETE from $tableName WHERE (creationTimeMillis + $expirationMillis < $currentTimeMs)"
        } else {
            "DELETE from $tableName WHERE (creationTimeMillis + timeToLiveMillis < ${System.currentTimeMillis()})"
        }
    }

    /**
     * Yields one row per column, with the column's name in the name field.
     */
    fun tableInfo(tableName: String): String = "pragma table_info($tableName)"

    /**
     * SQLite's own bookkeeping tables are left out, so the purger never sees them.
     */
    fun selectTableNames() =
        """
        SELECT name
        FROM   sqlite_master
        WHERE  type IN ( 'table' ) AND NAME NOT IN ( 'sqlite_master', 'sqlite_sequence' )
        """.trimIndent()

    companion object
}
