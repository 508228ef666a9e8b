/*
 * Default factory that wraps the given Room database in a RoomDatabasePurger.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import androidx.room.RoomDatabase
import com.atlassian.mobilekit.module.datakit.databasestore.room.RoomDatabasePurger

class DefaultDatabasePurgerFactory : DatabasePurgerFactory {
    override fun create(database: RoomDatabase): DatabasePurger {
        // Each call returns a new purger instance.
        return RoomDatabasePurger(database)
    }
}
