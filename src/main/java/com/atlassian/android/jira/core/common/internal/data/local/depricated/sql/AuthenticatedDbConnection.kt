package com.atlassian.android.jira.core.common.internal.data.local.depricated.sql

/**
 * A [DbConnection] for all database migrations and CRUD operations on the authenticated database.
 */
interface AuthenticatedDbConnection : DbConnection {
    /**
     * Clear out any [PersonallyIdentifiableInformation] that might exist for a user.
     */
    fun clearPersonallyIdentifiableInformation()
}
