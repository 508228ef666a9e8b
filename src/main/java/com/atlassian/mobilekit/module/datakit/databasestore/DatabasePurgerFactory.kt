/*
 * Builds a database purger bound to a given Room database.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import androidx.room.RoomDatabase

interface DatabasePurgerFactory {
    fun create(database: RoomDatabase): DatabasePurger
}
