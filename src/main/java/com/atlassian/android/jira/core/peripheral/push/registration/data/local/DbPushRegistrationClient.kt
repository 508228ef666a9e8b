/*
 * Contract for local storage of push registrations. It reads, saves and deletes them, and sets a
 * dirty flag by registration id, by user and REST URL, or on rows whose token differs.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local

import org.joda.time.DateTime

interface DbPushRegistrationClient {

    fun getRegistrations(): List<DbPushRegistration>

    fun save(pushRegistration: DbPushRegistration)

    fun setDirty(registrationId: String, isDirty: Boolean)

    fun setDirty(userId: String, restUrl: String, isDirty: Boolean)

    fun updateLastActivityDate(registrationId: String, dateTime: DateTime)

    fun getRegistration(registrationId: String): DbPushRegistration

    fun delete(registrationId: String)

    fun markNonMatchingTokenAsDirty(token: String)
}
