/*
 * Implements the registration repository by handing each call to one DbPushRegistrationQueries
 * query, with no caching or extra logic in between.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local

import javax.inject.Inject
import org.joda.time.DateTime

internal class DbPushRegistrationRepositoryImpl @Inject constructor(private val queries: DbPushRegistrationQueries) :
    DbPushRegistrationRepository {

    override fun getRegistrations(): List<DbPushRegistration> {
        return queries.getAllPushRegistrations().executeAsList()
    }

    /**
     * When no row has this id, the lookup throws NoSuchElementException instead of returning null,
     * so callers must catch it or check first.
     */
    override fun getRegistration(registrationId: String): DbPushRegistration =
        queries.getRegistration(registrationId).executeAsOneOrNull() ?: throw NoSuchElementException()

    override fun save(pushRegistration: DbPushRegistration) {
        queries.writePushRegistration(pushRegistration)
    }

    override fun setDirty(registrationId: String, isDirty: Boolean) {
        queries.updateDirtyByRegistrationId(isDirty, registrationId)
    }

    override fun setDirty(userId: String, restUrl: String, isDirty: Boolean) {
        queries.updateDirtyByUserIdAndUrl(isDirty, userId, restUrl)
    }

    override fun updateLastActivityDate(registrationId: String, dateTime: DateTime) {
        // The time is stored as the DateTime's string form, which Joda writes in ISO-8601, so
        // anything reading the column must parse that format back.
        queries.updateLastActivityDate(dateTime.toString(), registrationId)
    }

    override fun delete(registrationId: String) {
        queries.delete(registrationId)
    }

    override fun markNonMatchingTokenAsDirty(token: String) {
        queries.markNonMatchingTokensAsDirty(token)
    }
}
