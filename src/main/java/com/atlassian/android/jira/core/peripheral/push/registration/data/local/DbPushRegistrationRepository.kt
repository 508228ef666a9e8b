/*
 * Declares the storage operations for device push registrations: listing, fetching, saving and
 * deleting them, flagging them dirty by registration id or by user and server URL, and recording
 * last activity.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.data.local

import org.joda.time.DateTime

interface DbPushRegistrationRepository {

    fun getRegistrations(): List<DbPushRegistration>

    fun getRegistration(registrationId: String): DbPushRegistration

    fun save(pushRegistration: DbPushRegistration)

    fun setDirty(registrationId: String, isDirty: Boolean)

    fun setDirty(userId: String, restUrl: String, isDirty: Boolean)

    fun updateLastActivityDate(registrationId: String, dateTime: DateTime)

    fun delete(registrationId: String)

    fun markNonMatchingTokenAsDirty(token: String)
}
