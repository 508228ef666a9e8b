/*
 * Gets the notifications database for an atlassianId, cloudId and databaseName and returns either
 * its DAO or a purger that the given factory builds from it. Both helpers call getInstance with
 * the same arguments, so the client's DAO and purger refer to the same database.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import android.content.Context
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.NotificationsDao
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.NotificationsDatabase
import com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurger
import com.atlassian.mobilekit.module.datakit.databasestore.DatabasePurgerFactory

internal fun obtainNotificationsDao(
    context: Context,
    atlassianId: String,
    cloudId: String?,
    databaseName: String?,
): NotificationsDao {
    return NotificationsDatabase.getInstance(context, atlassianId, cloudId, databaseName).notificationsDao()
}

internal fun createDatabasePurger(
    context: Context,
    atlassianId: String,
    cloudId: String?,
    databaseName: String?,
    databasePurgerFactory: DatabasePurgerFactory,
): DatabasePurger {
    return NotificationsDatabase.getInstance(context, atlassianId, cloudId, databaseName).let(databasePurgerFactory::create)
}
